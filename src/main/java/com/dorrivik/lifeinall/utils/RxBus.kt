package com.dorrivik.lifeinall.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus. Subscribers get every event sent after they subscribe, filter it by type and
 * dispose their subscription themselves.
 */
class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Any> = bus

    /** Only the events of type T. */
    @JvmName("toObservableOfType")
    inline fun <reified T : Any> toObservable(): Observable<T> = toObservable().ofType(T::class.java)

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getDefault() = instance
    }
}

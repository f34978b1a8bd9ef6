package com.dorrivik.lifeinall.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs a task once on the main thread after a delay. cancel() drops the pending task.
 */
class RxTimerUtils private constructor() {
    private var disposable: Disposable? = null

    /** delay is in seconds. */
    fun delayToDo(delay: Long, action: Action) {
        delayToDoWithMillis(delay * 1000, action)
    }

    fun delayToDoWithMillis(millis: Long, action: Action) {
        disposable?.dispose()
        disposable = Observable.timer(millis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action.run() }
    }

    fun cancel() {
        disposable?.dispose()
    }

    fun interface Action {
        fun run()
    }

    companion object {
        private val instance = RxTimerUtils()

        fun getInstance() = instance
    }
}

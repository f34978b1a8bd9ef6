/*
 * Splash screen that counts down from count seconds, then opens MainActivity if the stored
 * "is_login" flag is true and LoginAct otherwise. The skip view takes the same route at once. The
 * timer ticks on the computation scheduler and updates the label on the main thread. Its
 * disposable is kept so onDestroy can stop it. If the activity is not the task root, it finishes
 * without showing anything.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.commonlib.StatusBarUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.module.login.LoginAct
import com.dorrivik.lifeinall.utils.PreferenceTool

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.act_welcome.*

import java.util.concurrent.TimeUnit

class WelcomeAct : BaseActivity() {

    private var canJumpImmediately = false
    private var mDisposable: Disposable? = null

    companion object {
        /**
         * Countdown length in seconds.
         */
        const val count: Long = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any instance that is not the task root closes straight away and never starts the timer.
        if (!isTaskRoot) {
            finish()
            return
        }
        StatusBarUtils.setNavigationBarColor(this, Color.WHITE)
        setContentView(R.layout.act_welcome)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.statusBarView)
                .statusBarDarkFont(true)
                .transparentBar()
                .keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        doCountTimer(count)
        skipView.setOnClickListener { goOn() }
    }

    private fun doCountTimer(count: Long) {
        // Ticks are 0, 1, 2 and so on, one per second, starting at once; with count 5, take(6) and
        // the map give 5, 4, 3, 2, 1, 0, and completion comes after the last.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(count + 1)
                .map { increaseTime -> count - increaseTime }
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept for onDestroy, because a skip leaves the timer running until then.
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // The label shows the seconds left followed by the skip text.
                        skipView.text = t.toString() + "跳过"
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        // Reaching 0 routes exactly as a skip tap does.
                        goOn()
                    }
                })
    }

    private fun goOn() {

        // The default is false, so a flag that was never saved leads to login.
        if (PreferenceTool.getBoolean("is_login", false)) {
            goToMain()
        } else {
            goToLogin()
        }
    }

    private fun goToLogin(){
        LoginAct.start(this)
        finish()
        // Called after finish so the fade applies to this transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    private fun jumpWhenCanClick(){
        // canJumpImmediately starts false, so a resume opens MainActivity only once it is set
        // true.
        if(canJumpImmediately){
            goToMain()
        }
    }

    override fun onResume() {
        super.onResume()
        jumpWhenCanClick();

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here keeps onComplete from calling goOn after the screen has closed.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }
}

/*
 * Lets the user request a verification code for the phone number stored in preferences, and submit
 * it with the code they type. onCreate loads the layout, sets the title, wires the listeners, then
 * reads the stored phone into the description text. Each edit of the code field runs
 * checkEnableListener, which enables submit only when both the phone and the trimmed code are
 * non-empty. Tapping the code button starts a 60-second countdown that disables the button and
 * relabels it every second on the main thread. The countdown's subscription is kept in
 * mDisposable, which onDestroy disposes.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.base.CheckEnableListener
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *
 * @describe 绑定手机
 *
 */
class BindPhoneAct : BaseActivity(), View.OnClickListener {

    /**验证码倒计时*/
    private var mDisposable: Disposable? = null
    /**
     * Read from the "user_phone" preference in initData; initData and onClick dereference it with
     * !!, so a missing value throws there.
     */
    private var mOldPhone: String? = null
    /**
     * Assigned in initListener, which onCreate calls before any text change can reach
     * authCodeTextWatcher.
     */
    private lateinit var checkEnableListener: CheckEnableListener

    companion object {
        /**
         * Countdown length in seconds, passed to doCountTimer.
         */
        const val COUNT_TIME: Long = 60

        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_phone_num2)
        bindActivity(this)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        mOldPhone = PreferenceTool.getString("user_phone")
        findViewById<TextView>(R.id.tvDescribe).text =
            "点击获取验证码，系统将向原手机号${mOldPhone!!}\n发送一条验证码短信"
    }

    private fun initListener() {
        // Keeps the event-bus subscription in mDisposable for onDestroy, unless a countdown has
        // since stored its own subscription there.
        mDisposable = RxBus.getDefault().toObservable().subscribe { }
        setNavigationClickListener { finish() }
        findViewById<TextView>(R.id.tvCode).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.et_auth_code).addTextChangedListener(authCodeTextWatcher)
        // Example: with a stored phone, typing " 12 " trims to "12" and enables submit, while
        // typing only spaces trims to empty and disables it.
        checkEnableListener = CheckEnableListener {
            findViewById<RTextView>(R.id.mTvSubmit).isEnabled =
                StringUtil.isNotEmpty(mOldPhone) && StringUtil.isNotEmpty(
                    findViewById<AppCompatEditText>(R.id.et_auth_code).text.toString().trim()
                )
        }
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("修改手机号", 1)
    }

    private fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status,msg)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTvSubmit -> {
                checkPhoneAndCode(
                    mOldPhone!!, findViewById<AppCompatEditText>(R.id.et_auth_code).text.toString()
                        .trim()
                )
            }

            // The countdown starts before the request so the button is disabled at once;
            // doCountTimer returns without disabling it when the stored phone is empty.
            R.id.tvCode -> {
                doCountTimer(COUNT_TIME)
                getAuthCode(mOldPhone!!)
            }
        }
    }

    private fun checkPhoneAndCode(phone: String, code: String) {
        val map = JSONObject()
        map.put("phone",phone)
        map.put("code",code)
        showLoadingDialog(true)
    }

    private fun getAuthCode(phone: String) {
        val map = JSONObject()
        map.put("phone",phone)
    }

    /**
     * interval emits 0, 1, 2, … with no initial delay; take(61) and map turn these into 60 down to
     * 0, so the label counts down over about a minute.
     */
    private fun doCountTimer(countTime: Long) {
        if (TextUtils.isEmpty(mOldPhone)) return
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(1 + countTime)
            .map { aLong ->
                countTime - aLong
            }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { disposable -> findViewById<TextView>(R.id.tvCode).isEnabled = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so onNext, onComplete and onDestroy can stop this timer.
                    mDisposable = d
                }

                override fun onNext(aLong: Long) {
                    findViewById<TextView>(R.id.tvCode).text = "剩余 $aLong 秒"
                    // Disposing here means onComplete may never be delivered, so both callbacks
                    // restore the button's label and enabled state.
                    if (aLong == 0L) {
                        findViewById<TextView>(R.id.tvCode).text = "重新发送"
                        findViewById<TextView>(R.id.tvCode).isEnabled = true
                        if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    findViewById<TextView>(R.id.tvCode).text = "重新发送"
                    findViewById<TextView>(R.id.tvCode).isEnabled = true
                    if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes whichever subscription mDisposable holds last, which stops a running countdown.
        mDisposable?.dispose()
    }

    private fun toModifyPhone() {
    }

    /**监听验证码输入*/
    private val authCodeTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Calls checkEnable instead of reading s, so the button state also depends on the stored
        // phone.
        override fun afterTextChanged(s: Editable?) {
            checkEnableListener.checkEnable()
        }
    }

}

/*
 * Runs the first step of changing the account's phone number: the user asks for an SMS code sent
 * to the stored old number, enters it, and the server checks it. The old number is read from
 * preferences in initData and is reused by both the code request and the check. Tapping the code
 * button starts a 60-second countdown that disables the button and also posts the send request.
 * The submit button posts the uid plus the code and, on success, closes this screen and opens
 * ModifyPhone2NumAct. Both requests use Retrofit enqueue, so their callbacks drive the toasts and
 * the loading dialog.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 修改手机号
 */
class ModifyPhoneNumAct : BaseActivity(), View.OnClickListener {
    /**
     * Holds one subscription at a time: first the RxBus subscription made in initListener, then
     * the countdown's disposable stored in onSubscribe; onDestroy disposes only whatever it holds
     * last.
     */
    private var mDisposable: Disposable? = null
    private var mOldPhone //旧手机号
            : String? = null

    /**
     * initData runs after initListener, so mOldPhone is still null while the listeners are set; it
     * is filled before onCreate returns and so before any click can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_phone_num)
        bindActivity(this)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        // The "user_phone" preference is the only source of the old number; the description below
        // shows it as read, unmasked.
        mOldPhone = PreferenceTool.getString("user_phone")
        (findViewById<View>(R.id.tvDescribe) as TextView).setText("点击获取验证码，系统将向原手机号" + mOldPhone!! + "\n发送一条验证码短信")
    }

    private fun initListener() {
        // The subscriber ignores every event; the subscription only sits in mDisposable until the
        // countdown replaces it.
        mDisposable = RxBus.getDefault().toObservable().subscribe { }
        setNavigationClickListener { v: View? -> finish() }
        findViewById<View>(R.id.tvCode).setOnClickListener(this)
        findViewById<View>(R.id.mTvSubmit).setOnClickListener(this)
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("修改手机号", 1)
    }

    /**
     * true shows the shared loading dialog in this activity's fragment manager; false dismisses
     * it.
     */
    private fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoadingResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * The countdown starts before the send request and does not depend on its outcome, so a failed
     * send still locks the button for the full period.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvCode -> {
                doCountTimer(COUNT_TIME)
                getAuthCode(mOldPhone!!)
            }
            R.id.mTvSubmit -> checkPhoneAndCode(
                mOldPhone!!,
                (findViewById<View>(R.id.et_auth_code) as AppCompatEditText).text.toString().trim())
            else -> {
            }
        }
    }

    private fun checkPhoneAndCode(phone: String, code: String) {
        if (StringUtil.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        // fastjson's JSONObject implements Map, so it serves as the request map handed to
        // generalRequestBody; only uid and code are put into it, and the phone argument is not
        // sent.
        val map: MutableMap<String, Any> = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["code"] = code
        showLoadingDialog(true)
        ServiceClient.getService().changePhoneCheck(BaseModel.Companion.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    // Only an HTTP success whose body code passes isSuccess counts; every other
                    // response falls through to the failure result below.
                    if (response.isSuccessful) {
                        if (BaseModel.Companion.isSuccess(response.body()!!
                                .code!!)
                        ) {
                            showLoadingResult(0,
                                "校验成功")
                            toModifyPhone()
                            return
                        }
                    }
                    // Shows the server's msg from the body and falls back to the HTTP status
                    // message when there is no body or msg.
                    showLoadingResult(1,
                        (response.body()?.msg ?: response.message()).toString())
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    // Network or parse failures show both a toast and a failure state in the
                    // loading dialog.
                    ToastUtils.showShort("手机号与验证码校验失败" + t.message)
                    showLoadingResult(1, t.message.toString())
                }
            })
    }

    /**
     * finish only schedules the close, so this is still a usable context for starting
     * ModifyPhone2NumAct, and the back button from the next step will not return here.
     */
    private fun toModifyPhone() {
        finish()
        ModifyPhone2NumAct.start(this)
    }

    /**
     * 获取验证码
     */
    private fun getAuthCode(phone: String) {
        val map: MutableMap<String, Any> = JSONObject()
        map["phone"] = phone
        ServiceClient.getService().sendSms(BaseModel.Companion.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    // A non-success HTTP status shows no toast.
                    if (response.isSuccessful) {
                        // A successful HTTP response with no body gives no feedback at all.
                        if (response.body() != null
                        ) {
                            if (BaseModel.Companion.isSuccess(response.body()!!
                                    .code!!)
                            ) {
                                ToastUtils.showShort("已发送，注意接收")
                            } else {
                                ToastUtils.showShort("发送验证码失败")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    ToastUtils.showShort("发送验证码失败:" + t.message)
                }
            })
    }

    /**
     * Emits count, count-1, ..., 0 once per second, starting at once: with count 60, take keeps 61
     * ticks (interval values 0 to 60), and map turns tick 0 into 60 and tick 60 into 0, so the
     * label counts down over 60 seconds. With no old phone number the timer is not started.
     */
    private fun doCountTimer(count: Long) {
        if (TextUtils.isEmpty(mOldPhone)) {
            return
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count + 1)
            .map { aLong: Long -> count - aLong }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { aDisposable: Disposable? ->
                findViewById<View>(R.id.tvCode).isEnabled = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable here is what lets onNext, onComplete and onDestroy
                    // stop the timer.
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    (findViewById<View>(R.id.tvCode) as TextView).text = "剩余 $t 秒"
                    // The final value 0 puts back the resend label, enables the button and
                    // disposes the stream; onComplete repeats the same reset.
                    if (t == 0L) {
                        (findViewById<View>(R.id.tvCode) as TextView).text = "重新发送"
                        findViewById<View>(R.id.tvCode).isEnabled = true
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable!!.dispose()
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    (findViewById<View>(R.id.tvCode) as TextView).text = "重新发送"
                    findViewById<View>(R.id.tvCode).isEnabled = true
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

    companion object {
        /**
         * Length of the resend countdown in seconds, kept as a Long to match the Rx operators it
         * feeds.
         */
        const val COUNT_TIME = 60.toLong()
        fun start(context: Context) {
            val starter = Intent(context, ModifyPhoneNumAct::class.java)
            context.startActivity(starter)
        }
    }
}

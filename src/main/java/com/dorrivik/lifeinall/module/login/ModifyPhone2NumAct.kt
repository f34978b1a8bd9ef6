/*
 * Lets a logged-in user replace their phone number by entering a new number, requesting an SMS
 * code for it and then submitting the number with that code. Requesting a code starts a 60-second
 * RxJava countdown on the code button, and its subscription is kept in mDisposable so it can be
 * stopped on completion or in onDestroy. Submitting posts the uid, phone and code through the
 * Retrofit changePhone call while a loading dialog is shown. On success it broadcasts
 * EventRefreshPhone over RxBus and closes the screen. The companion launchers may pass a "bind"
 * boolean extra, which initView reads into toBind.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.event.EventRefreshPhone
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.ruffian.library.widget.RTextView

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
class ModifyPhone2NumAct : BaseActivity(), View.OnClickListener {
    /**
     * Subscription of the running countdown, shared by the observer callbacks and onDestroy so any
     * of them can stop it.
     */
    private var mDisposable: Disposable? = null

    companion object {
        /**
         * Countdown length in seconds; doCountTimer emits COUNT_TIME + 1 values, from 60 down to
         * 0.
         */
        const val COUNT_TIME: Long = 60
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyPhone2NumAct::class.java))
        }

        /**
         * @param toBind 是否绑定新手机号
         */
        fun start(context: Context, toBind: Boolean) {
            val intent = Intent(context, ModifyPhone2NumAct::class.java)
            // The "bind" key must match the one initView reads; the other start overload omits it,
            // so toBind stays false.
            intent.putExtra("bind", toBind)
            context.startActivity(intent)
        }
    }

    /**
     * initView runs before initListener, so toBind is already set from the intent before any click
     * can reach checkPhoneAndCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_phone_num2)
        bindActivity(this)
        initView()
        initListener()
        initData()
    }

    private var toBind = false
    private fun initListener() {
        setNavigationClickListener { view: View? -> finish() }
        //验证码
        findViewById<TextView>(R.id.tvCode).setOnClickListener(this)
        //提交
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
    }

    private fun initView() {
        showNavigationIcon()
        toBind = intent.getBooleanExtra("bind", false)
        if (toBind) {
            setTitle("修改手机号", 1)
        } else {
            setTitle("修改手机号", 1)
        }
    }

    /**
     * 显示加载进度
     */
    private fun showLoadingDialog(active: Boolean) {
        if (active) {
            LoadingDialogUtils.getInstance()
                .showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance()
                .dismissDialog()
        }
    }

    /**
     * 显示加载结果
     *
     * @param status 加载结果
     * @param msg    加载信息
     */
    private fun showLoadingResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance()
            .onLoadResult(status, msg)
    }

    /**
     * Both branches read the number from etPhone and trim it, so input made only of spaces counts
     * as empty and shows a toast without any request.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCode -> {
                // 新手机号
                val newPhoneNum = findViewById<AppCompatEditText>(R.id.etPhone).text.toString().trim()
                if (StringUtil.isEmpty(newPhoneNum)) {
                    ToastUtils.showShort("新手机号不能为空")
                    return
                }
                // The countdown starts before the SMS request returns, so the button stays
                // disabled for the full interval whatever the send result is.
                doCountTimer(COUNT_TIME)
                getAuthCode(newPhoneNum)
            }

            R.id.mTvSubmit -> {
                // 新手机号
                val newPhoneNum = findViewById<AppCompatEditText>(R.id.etPhone).text.toString().trim()
                // 验证码
                val authCode = findViewById<AppCompatEditText>(R.id.et_auth_code).text.toString().trim()
                if (StringUtil.isEmpty(newPhoneNum)) {
                    ToastUtils.showShort("新手机号不能为空")
                    return
                }
                if (StringUtil.isEmpty(authCode)) {
                    ToastUtils.showShort("验证码不能为空")
                    return
                }
                // Reached only when both the number and the code are non-empty after trimming.
                checkPhoneAndCode(newPhoneNum, authCode)
            }
        }
    }

    /**
     * 提交新手机号和验证码，修改手机号
     */
    private fun checkPhoneAndCode(phone: String, code: String) {
        // uid comes from LoginInfoManager, and the JSON object is turned into the request body by
        // BaseModel.generalRequestBody.
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["phone"] = phone
        map["code"] = code
        // The dialog opened here is closed through showLoadingResult in every callback, with
        // status 0 for success and 1 for failure.
        showLoadingDialog(true)
        val call = ServiceClient.getService().changePhone(BaseModel.generalRequestBody(map))
        call.enqueue(object : Callback<ResultInfo<Any>?> {
            override fun onResponse(call: Call<ResultInfo<Any>?>, response: Response<ResultInfo<Any>?>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    if (toBind) {
                        showLoadingResult(0, "修改成功")
                    } else {
                        showLoadingResult(0, "修改成功")
                    }
                    //通知修该手机号成功
                    RxBus.getDefault().send(EventRefreshPhone(phone))
                    finish()
                } else {
                    // Prefers the server's msg field and falls back to the HTTP reason phrase when
                    // the body or msg is null.
                    showLoadingResult(1, (response.body()?.msg ?: response.message()).toString())
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>?>, t: Throwable) {
                showLoadingResult(1, t.message.toString())
            }
        })
    }

    /**
     * 清除登录信息并返回登录页
     */
    private fun toLogin() {
        // Clears stored login data and opens LoginAct; this screen itself is not finished here.
        LoginInfoManager.clear()
        LoginAct.start(this)
    }

    /**
     * 获取验证码
     */
    private fun getAuthCode(phone: String) {
        val map = JSONObject()
        map["phone"] = phone
        // Unlike changePhone, the SMS request carries only the phone number, not the uid.
        val call = ServiceClient.getService().sendSms(BaseModel.generalRequestBody(map))
        call.enqueue(object : Callback<ResultInfo<Any>?> {
            override fun onResponse(call: Call<ResultInfo<Any>?>, response: Response<ResultInfo<Any>?>) {
                // Shows the success toast only when the HTTP call succeeded and
                // BaseModel.isSuccess accepts the body's code.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort("已发送，注意接收")
                    } else {
                        ToastUtils.showShort("发送验证码失败")
                    }
                } else {
                    ToastUtils.showShort("发送验证码失败")
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>?>, t: Throwable) {
                ToastUtils.showShort("发送验证码失败:" + t.message)
            }
        })
    }

    /**
     * 开始验证码倒数计时
     *
     * @param count 倒数数量（秒数）
     */
    private fun doCountTimer(count: Long) {
        // With a zero initial delay, interval emits 0, 1, 2 and so on; take(61) keeps 0..60, and
        // map turns these into 60..0. The label therefore shows "剩余 60 秒" at once and reaches 0
        // after 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1) //计时次数
            .map { aLong: Long -> count - aLong } //计算剩余秒数
            .subscribeOn(Schedulers.computation()) //在独立线程运行
            .doOnSubscribe {
                //执行在UI线程
                findViewById<TextView>(R.id.tvCode).isEnabled = false
            }
            .observeOn(AndroidSchedulers.mainThread()) //在主线程接收
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(value: Any) {
                    val aLong = (value as Number).toLong()
                    findViewById<TextView>(R.id.tvCode).text = "剩余 $aLong 秒"
                    // Value 0 resets the button and disposes the subscription, so onComplete is
                    // then normally not delivered. onComplete carries the same reset as a
                    // fallback.
                    if (aLong == 0L) {
                        findViewById<TextView>(R.id.tvCode).text = "重新发送"
                        findViewById<TextView>(R.id.tvCode).isEnabled = true
                        if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
                    }
                }

                override fun onComplete() {
                    findViewById<TextView>(R.id.tvCode).text = "重新发送"
                    findViewById<TextView>(R.id.tvCode).isEnabled = true
                    if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
                }

                override fun onError(e: Throwable) {}
            }) //订阅
    }

    /**
     * Disposing stops pending emissions that would otherwise update views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
    }

    private fun initData() {}
}

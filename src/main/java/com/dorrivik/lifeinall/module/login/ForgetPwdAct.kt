/*
 * Runs the forgot-password screen, where the user resets a password using a phone number, an SMS
 * code and a new password typed twice. On start it fetches two server texts, type "1" into
 * tvCustomer and type "2" into tvEmail, and sends all button clicks through one onClick
 * dispatcher. Asking for a code checks the phone, starts a 60-second countdown that disables the
 * code button, and then requests the SMS. The countdown's subscription is kept in mDisposable and
 * disposed in onDestroy. Submitting checks the fields locally, posts uid, phone, code and
 * password, and on success saves the phone and opens the login screen.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.commonlib.RegexUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.network.BaseModel.Companion.generalRequestBody
import com.dorrivik.lifeinall.network.BaseModel.Companion.isSuccess
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.act_forget_pwd.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own click listener, so every view registered in initListener lands in
 * onClick and is dispatched by its id.
 */
class ForgetPwdAct : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initView and initListener, because the synthetic view
        // references resolve against it.
        setContentView(R.layout.act_forget_pwd)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTitle("忘记密码", 1)
        showNavigationIcon()
    }

    /**
     * The two requests run independently, so each fills its own view whenever it returns.
     */
    private fun initData() {
        getCustomer()
        getEmail()
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        tvCode.setOnClickListener(this)
        ivEye1.setOnClickListener(this)
        ivEye2.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
    }

    /**
     * 短信验证
     */
    private fun sendMsg() {
        val phone = et_phone.text.toString().trim()
        val map = JSONObject()
        // The phone is sent unchecked here; the tvCode branch of onClick validates it before
        // calling.
        map["phone"] = phone

        ServiceClient.getService().sendSms(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                // The server message is shown whether or not it reports success; a missing body
                // shows no toast.
                response.body()?.let { ToastUtils.show(it.msg) }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                ToastUtils.show("网络异常，请稍后重试")
            }
        })
    }


    /**
     * 获取联系客服
     */
    private fun getCustomer() {
        val map = JSONObject()
        // Type "1" picks the text for tvCustomer, while getEmail uses "2" for tvEmail.
        map["type"] = "1"

        ServiceClient.getService().getText(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(
                call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>
            ) {
                // The view changes only when both the HTTP status and isSuccess on the body's code
                // pass; otherwise the layout text stays.
                if (response.isSuccessful) {
                    if (isSuccess(response.body()!!.code!!)) {
                        tvCustomer.text = response.body()!!.data!!.content
                    }
                }
            }

            // Failures are silent and leave the layout text in place.
            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }

    /**
     * 获取邮箱
     */
    private fun getEmail() {
        val map = JSONObject()
        map["type"] = "2"

        ServiceClient.getService().getText(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(
                call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>
            ) {
                if (response.isSuccessful) {
                    if (isSuccess(response.body()!!.code!!)) {
                        tvEmail.text = response.body()!!.data!!.content
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivEye1 -> {
                switchPwdType1()
            }

            R.id.ivEye2 -> {
                switchPwdType2()
            }

            R.id.mTvSubmit -> {
                submit()
            }

            R.id.tvCode -> {
                val phone = et_phone.text.toString().trim()
                // An empty phone and a failed format check both stop before the timer. On a valid
                // phone the countdown starts before the request is sent, so the button stays
                // disabled even if sending fails.
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请先填写手机号")
                } else {
                    if (RegexUtil.checkMobile(phone)) {
                        doCountTimer(MAX_COUNT_TIME)
                        sendMsg()
                    } else {
                        ToastUtils.showShort("请输入正确手机号")
                    }
                }
            }
        }
    }

    /**
     * 重置密码
     */
    private fun submit() {
        // Every field is trimmed, so leading and trailing spaces don't count toward the 8–16
        // length given to checkPwd.
        val password = et_pwd.text.toString().trim()
        val againPwd = et_again_pwd.text.toString().trim()
        val mPhone = et_phone.text.toString().trim()
        var mCode = et_auth_code.text.toString().trim()

        // The checks run in order: phone, password and confirmation non-empty, then the format of
        // each, then equality. The first failure shows a toast and returns.
        if (StringUtil.isEmpty(mPhone)) {
            ToastUtils.show("手机号不能为空")
            return
        }

        if (StringUtil.isEmpty(password)) {
            ToastUtils.show("设置密码不能为空")
            return
        }

        if (StringUtil.isEmpty(againPwd)) {
            ToastUtils.showShort("确认密码不能为空")
            return
        }

        if (!RegexUtil.checkPwd(password, 8, 16)) {
            ToastUtils.showShort("设置密码格式不正确")
            return
        }

        if (!RegexUtil.checkPwd(againPwd, 8, 16)) {
            ToastUtils.showShort("设置密码格式不正确")
            return
        }

        // For example, "abcd1234" and "abcd12345" both pass the format check but are rejected
        // here.
        if (password != againPwd) {
            ToastUtils.show("设置密码与确认密码输入内容不一致")
            return
        }

        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["phone"] = mPhone
        map["code"] = mCode
        map["password"] = password

        ServiceClient.getService().forgetPwd(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                // A null body returns without any toast.
                val body = response.body() ?: return
                if (isSuccess(body.code!!)) {
                    // The phone is saved under "user_phone" only on success, and the login screen
                    // is opened without finishing this one. The server message is shown in both
                    // cases.
                    PreferenceTool.putString("user_phone", mPhone)
                    LoginAct.start(this@ForgetPwdAct)
                }
                ToastUtils.show(body.msg)
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                ToastUtils.show("网络异常，请稍后重试")
            }
        })
    }

    /**
     * 切换密码
     */
    private fun switchPwdType1() {
        // isSelected means the password is currently shown as plain text. Clicking while selected
        // masks it again, and clicking while unselected reveals it; the flag is flipped
        // afterwards.
        if (ivEye1.isSelected) {
            et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // This puts the cursor back at the end of the text after the switch.
        et_pwd.setSelection(et_pwd.text!!.length)
        ivEye1.isSelected = !ivEye1.isSelected
    }


    /**
     * 切换密码
     */
    private fun switchPwdType2() {
        // This mirrors switchPwdType1 for the confirmation field, using ivEye2's own selected
        // flag.
        if (ivEye2.isSelected) {
            et_again_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_again_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_again_pwd.setSelection(et_again_pwd.text!!.length)
        ivEye2.isSelected = !ivEye2.isSelected
    }

    /**
     * This holds only the current countdown subscription; each new countdown overwrites it.
     */
    private var mDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposing before super stops later ticks from touching views of a destroyed activity.
        mDisposable?.dispose()
        super.onDestroy()
    }

    private fun doCountTimer(count: Long) {
        // interval emits 0, 1, 2… once a second, starting at once. With count 60, take(61) keeps
        // ticks 0–60, and map turns them into 60, 59… 0.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1).map {
            count - it
        }.subscribeOn(Schedulers.computation()).doOnSubscribe {
            // The button is disabled as soon as the countdown is subscribed, so no second
            // countdown can start while one runs.
            tvCode.isEnabled = false
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }

            override fun onNext(t: Long) {
                tvCode.text = """${t}秒"""
                tvCode.text = """${t}秒"""
                // On the final value 0 the button is restored and the subscription disposed, so
                // onComplete may never arrive; both paths do the same reset.
                if (t == 0L) {
                    tvCode.text = "重新发送"
                    tvCode.isEnabled = true
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                    }
                }
            }

            override fun onComplete() {
                // This repeats the reset for the case where completion arrives after the last
                // value.
                tvCode.text = "重新发送"
                tvCode.isEnabled = true
                if (mDisposable != null && !mDisposable!!.isDisposed) {
                    mDisposable!!.dispose()
                }
            }

            override fun onError(e: Throwable) {}
        })
    }

    companion object {
        /**
         * The countdown length, in seconds, used by the code button.
         */
        const val MAX_COUNT_TIME = 60L
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPwdAct::class.java))
        }
    }
}

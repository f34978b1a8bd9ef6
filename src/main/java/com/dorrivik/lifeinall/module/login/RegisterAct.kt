/*
 * Registers a new account from a user name/ID and a password typed twice. Two eye icons each
 * toggle one password field between masked and plain text, and the icon's selected state records
 * which mode is shown. On submit, register checks the fields locally in a fixed order and stops
 * with a toast at the first failure. It then posts the account and password through Retrofit and
 * reports the result in the shared loading dialog. A successful registration opens LoginAct
 * without finishing this screen.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.fastjson.JSONObject
import com.commonlib.RegexUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoadingDialogUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 注册账号
 */
class RegisterAct : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_register)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTitle("注册", 1)
        showNavigationIcon()
    }

    private fun initListener() {
        setNavigationClickListener { v: View? -> finish() }
        findViewById<View>(R.id.ivEye1).setOnClickListener(this)
        findViewById<View>(R.id.ivEye2).setOnClickListener(this)
        findViewById<View>(R.id.mTvSubmit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivEye1 -> switchPwdType1()
            R.id.ivEye2 -> switchPwdType2()
            R.id.mTvSubmit -> register()
            else -> {
            }
        }
    }

    /**
     * A selected ivEye1 means et_pwd is shown as plain text: selected switches back to masking,
     * unselected reveals it, and setSelection then puts the cursor back at the end after the
     * transformation changes.
     */
    private fun switchPwdType1() {
        if (findViewById<View>(R.id.ivEye1).isSelected) {
            (findViewById<View>(R.id.et_pwd) as AppCompatEditText).setTransformationMethod(
                PasswordTransformationMethod.getInstance())
        } else {
            (findViewById<View>(R.id.et_pwd) as AppCompatEditText).setTransformationMethod(
                HideReturnsTransformationMethod.getInstance())
        }
        (findViewById<View>(R.id.et_pwd) as AppCompatEditText).setSelection((findViewById<View>(R.id.et_pwd) as AppCompatEditText).text!!.length)
        // Flipping after the branch keeps the flag in step with the mode just applied, so a second
        // tap returns to masking.
        findViewById<View>(R.id.ivEye1).isSelected = !findViewById<View>(R.id.ivEye1).isSelected
    }

    /**
     * Same toggle as switchPwdType1, applied to ivEye2 and et_again_pwd.
     */
    private fun switchPwdType2() {
        if (findViewById<View>(R.id.ivEye2).isSelected) {
            (findViewById<View>(R.id.et_again_pwd) as AppCompatEditText).setTransformationMethod(
                PasswordTransformationMethod.getInstance())
        } else {
            (findViewById<View>(R.id.et_again_pwd) as AppCompatEditText).setTransformationMethod(
                HideReturnsTransformationMethod.getInstance())
        }
        (findViewById<View>(R.id.et_again_pwd) as AppCompatEditText).setSelection((findViewById<View>(
            R.id.et_again_pwd) as AppCompatEditText).text!!.length)
        findViewById<View>(R.id.ivEye2).isSelected = !findViewById<View>(R.id.ivEye2).isSelected
    }

    /**
     * All three inputs are trimmed, so surrounding spaces are neither checked nor sent: " abc "
     * and "abc" count as equal passwords.
     */
    private fun register() {
        val pwd = (findViewById<View>(R.id.et_pwd) as AppCompatEditText).text.toString().trim()
        val pwd2 = (findViewById<View>(R.id.et_again_pwd) as AppCompatEditText).text.toString().trim()
        val userId = (findViewById<View>(R.id.et_name) as AppCompatEditText).text.toString().trim()
        if (StringUtil.isEmpty(userId)) {
            ToastUtils.show("用户名/ID不能为空")
            return
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtils.show("设置密码不能为空")
            return
        }
        // The format is checked before the match with the confirmation, so a malformed password is
        // reported even when the two fields also differ; 8 and 16 are passed to RegexUtil.checkPwd
        // as given.
        if (!RegexUtil.checkPwd(pwd, 8, 16)) {
            ToastUtils.showShort("设置密码格式不正确")
            return
        }
        if (pwd != pwd2) {
            ToastUtils.show("设置密码与确认密码输入内容不一致")
            return
        }
        // Only account and password go to the server; the confirmation serves only the local
        // match.
        val map: MutableMap<String, Any> = JSONObject()
        map["account"] = userId
        map["password"] = pwd
        // Shows the dialog with an empty message while the request runs.
        showLoadingDialog(true, "")
        ServiceClient.getService().register(BaseModel.Companion.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>,
                ) {
                    // A non-successful HTTP response shows a failure result in the dialog.
                    if (response.isSuccessful) {
                        val result = response.body()
                        // The body's code decides success; a non-success code shows the server's
                        // msg in the dialog.
                        if (BaseModel.Companion.isSuccess(result!!.code!!)) {
                            showLoginResult(0, "注册成功")
                            toLogin()
                        } else {
                            showLoginResult(1, result.msg!!)
                        }
                    } else {
                        showLoginResult(1, "注册失败")
                    }
                }

                // Transport errors show the same fixed failure text as a non-successful HTTP
                // status.
                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    showLoginResult(1, "注册失败")
                }
            })
    }

    /**
     * false dismisses the dialog; in this file the method is only called with true.
     */
    private fun showLoadingDialog(active: Boolean, msg: String) {
        if (active) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, msg)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * Starts LoginAct; this activity is not finished here.
     */
    private fun toLogin() {
        LoginAct.Companion.start(this)
    }

    private fun initData() {}

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, RegisterAct::class.java)
            context.startActivity(starter)
        }
    }
}

/*
 * Lets a signed-in user change their password, with eye icons that toggle masking on the two
 * new-password fields. The submit button checks the three inputs before anything is sent. Those
 * checks run top to bottom and stop at the first failure with a toast, so the request goes out
 * only when every check passes. The request is sent asynchronously through Retrofit's enqueue, and
 * its outcome is reported through the loading dialog opened just before the call. On success the
 * stored login data is cleared and the login screen is started.
 */
package com.dorrivik.lifeinall.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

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
import com.dorrivik.lifeinall.utils.LoginInfoManager

import kotlinx.android.synthetic.main.act_update_pwd.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePwdAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_update_pwd)
        bindActivity(this)
        setTitle("修改密码", 1)
        showNavigationIcon()
        setNavigationClickListener {
            finish()
        }
        initListener()
    }

    /**
     * Only the two new-password fields get eye toggles; the old-password field et_pwd has none.
     */
    private fun initListener(){
        ivEye1.setOnClickListener {
            switchPwdType1()
        }

        ivEye2.setOnClickListener {
            switchPwdType2()
        }
        mTvSubmit.setOnClickListener {
            submit()
        }
    }


    /**
     * A selected ivEye1 means the text is currently shown in plain form. When selected, masking is
     * restored; otherwise HideReturnsTransformationMethod reveals the characters. The flag is
     * flipped afterwards so it matches the new state.
     */
    private fun switchPwdType1() {
        if (ivEye1.isSelected) {
            et_pwd_1.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd_1.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text, since swapping the transformation method
        // can move it.
        et_pwd_1.setSelection(et_pwd_1.text!!.length)
        ivEye1.isSelected = !ivEye1.isSelected
    }

    /**
     * Same toggle as switchPwdType1, applied to the confirmation field et_pwd_2 and its icon
     * ivEye2; keep both in step when changing the behaviour.
     */
    private fun switchPwdType2() {
        if (ivEye2.isSelected) {
            et_pwd_2.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_pwd_2.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        et_pwd_2.setSelection(et_pwd_2.text!!.length)
        ivEye2.isSelected = !ivEye2.isSelected
    }



    /**
     * Inputs are trimmed first, so leading or trailing spaces are neither checked nor sent. For
     * example, new fields "abcd1234" and "abcd1235" with the old password filled in give the
     * mismatch toast and no request.
     */
    private fun submit() {
        val oldPwd = et_pwd.text.toString().trim()
        val password1 = et_pwd_1.text.toString().trim()
        val password2 = et_pwd_2.text.toString().trim()

        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtils.show("原密码不能为空")
        } else if (StringUtil.isEmpty(password1)) {
            ToastUtils.show("设置新密码不能为空")
        } else if (StringUtil.isEmpty(password2)) {
            ToastUtils.showShort("确定密码不能为空")
        } else if (password1 != password2) {
            ToastUtils.show("设置新密码与确认密码输入内容不一致")
        } else if (!RegexUtil.checkPwd(oldPwd, 8, 16)) {
            ToastUtils.showShort("原密码输入格式不正确")
        } else if (!RegexUtil.checkPwd(password1, 8, 16)) {
            ToastUtils.showShort("设置新密码输入格式不正确")
        } else if (!RegexUtil.checkPwd(password2, 8, 16)) {
            ToastUtils.showShort("确定密码输入格式不正确")
        } else {

            // Only uid, the old password and password1 are sent; the confirmation is left out
            // because it equals password1 by this point.
            val params = JSONObject()
            params["uid"] = LoginInfoManager.getUid()
            params["oldPassword"] = oldPwd
            params["password"] = password1

            // The dialog opens with an empty message, and every branch of the callback below ends
            // it through showLoginResult.
            showLoadingDialog(true, "")
            ServiceClient.getService().changePwd(BaseModel.generalRequestBody(params))
                .enqueue(object :
                    Callback<ResultInfo<Any>> {
                    override fun onResponse(
                        call: Call<ResultInfo<Any>>
                        , response: Response<ResultInfo<Any>>
                    ) {
                        if (response.isSuccessful) {
                            val info: ResultInfo<Any> = response.body()!!
                            // An HTTP success still needs the body's code to pass
                            // BaseModel.isSuccess; otherwise the server's own msg is shown as the
                            // failure text.
                            if (BaseModel.isSuccess(info.code!!)) {
                                showLoginResult(0, "修改密码成功")
                                toLogin()
                            } else {
                                showLoginResult(1, info.msg!!)
                            }
                        } else {
                            showLoginResult(1, "修改密码失败")
                        }
                    }

                    // Network errors and other thrown failures get the same generic failure text
                    // as an unsuccessful HTTP status.
                    override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                        showLoginResult(1, "修改密码失败")
                    }
                })
        }
    }

    private fun showLoadingDialog(isShow: Boolean, msg: String) {
        if (isShow) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, msg)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /**
     * This class passes 0 for success and 1 for failure, handing the code to the dialog together
     * with the text to display.
     */
    private fun showLoginResult(result: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(result, msg)
    }

    /**
     * Clears the saved login data before opening LoginAct, so the next screen starts without the
     * old session.
     */
    private fun toLogin() {
        LoginInfoManager.clear()
        LoginAct.start(this)
    }

    companion object {
        /**
         * Needs no extras, because the form and LoginInfoManager supply everything submit uses.
         */
        fun start(context: Context) {
            val intent = Intent(context, UpdatePwdAct::class.java)
            context.startActivity(intent)
        }
    }
}

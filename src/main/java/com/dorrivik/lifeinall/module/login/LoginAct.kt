/*
 * Shows the login screen and, on the first launch, a privacy-agreement dialog that must be
 * accepted before the push and analytics SDKs are set up. A stored preference flag decides at
 * startup whether to show that dialog or fetch the logo picture instead. Taps on the screen's
 * views are routed through one onClick handler. That handler opens the register, reset-password or
 * web pages, toggles the agreement checkbox and password visibility, or starts login. Login checks
 * the input locally, then posts it asynchronously and, depending on the two freeze flags in the
 * reply, either opens the main screen or shows an activation prompt.
 */
package com.dorrivik.lifeinall.module.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.alibaba.fastjson.JSONObject
import com.commonlib.RegexUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LoginBean
import com.dorrivik.lifeinall.bean.PicContentData
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.module.home.ui.MainActivity
import com.dorrivik.lifeinall.module.mine.ui.ActivateAccountAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReminderPopDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import kotlinx.android.synthetic.main.act_login.*

import kotlin.system.exitProcess

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 百态人生
 */
class LoginAct : BaseActivity(),View.OnClickListener {

    /**
     * Mirrors the agreement checkbox; login() refuses to send a request while this is false.
     */
    private var isAgree = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView()
        initData()
        initListener()
    }

    private fun initView() {

    }

    private fun initData() {
        // The flag only becomes true when the user taps agree in the dialog, so the logo is not
        // fetched on the launch where the dialog appears.
        if (!PreferenceTool.getBoolean("is_show_privacy_dialog", false)) {
            showContractPrivacyDialog()
        }else{
            getLogo()
        }
    }

    private fun initListener() {
        mTvSubmit.setOnClickListener(this)
        tvXy.setOnClickListener(this)
        tvZc.setOnClickListener(this)
        ivEye.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        tvForget.setOnClickListener(this)
        cbAgree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.cbAgree->{
                // The flag is flipped and then written back to the checkbox, so the box and
                // isAgree always show the same state after a tap.
                isAgree = !isAgree
                cbAgree.isChecked = isAgree
            }
            R.id.ivEye->{
                switchPwdType()
            }
            R.id.tvRegister->{
                //注册
                RegisterAct.start(this)
            }
            R.id.tvForget->{
                //忘记密码
                ForgetPwdAct.start(this)
            }
            R.id.mTvSubmit->{
                //登录
                login()
            }
            R.id.tvXy->{
                //百态人生用户条款
                CommonWebActivity.start(this, Constants.USER_URL,
                    "百态人生用户条款")
            }
            R.id.tvZc->{
                //隐私政策
                CommonWebActivity.start(this, Constants.SERVICE_URL,
                    "隐私政策")
            }
        }
    }
    /**
     * 引导弹框
     */
    private fun showContractPrivacyDialog() {
        // Declared before the click listeners so the reject and agree handlers can dismiss the
        // dialog that builder.show() returns.
        var dialog:AlertDialog
        val builder = AlertDialog.Builder(this@LoginAct, R.style.AlertDialog)
        val view = LayoutInflater.from(this@LoginAct).inflate(R.layout.xieyi_pop_layout, null)
        builder.setView(view)
        val tvContractUrl = view.findViewById<TextView>(R.id.tvContract)
        val tvPrivacyUrl = view.findViewById<TextView>(R.id.tvPrivacy)
        val tvReject = view.findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = view.findViewById<TextView>(R.id.tvAgree)
        dialog = builder.show()
        tvContractUrl.setOnClickListener {
            CommonWebActivity.start(this@LoginAct, Constants.MERCHANT_URL,
                "用户协议")
        }
        tvPrivacyUrl.setOnClickListener {
            CommonWebActivity.start(this@LoginAct, Constants.SERVICE_URL,
                "隐私政策")
        }
        tvReject.setOnClickListener {
            PreferenceTool.putBoolean("is_show_privacy_dialog", false)
            dialog.dismiss()
            // Rejecting ends the whole process with status 0. The flag stays false, so the dialog
            // appears again on the next launch.
            exitProcess(0)
        }
        tvAgree.setOnClickListener {
            // Storing true first means later launches skip this dialog and load the logo instead;
            // the SDKs are only set up after this consent.
            PreferenceTool.putBoolean("is_show_privacy_dialog", true)
            //初始化极光推送
            initJPush()
            initUM()
            dialog.dismiss()
        }
    }

    /**
     * 初始化友盟
     */
    private fun initUM() {
        // preInit runs before init, and both use the same key and channel string.
        UMConfigure.preInit(this, Constants.UMKEY, "Umeng")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(
            this, Constants.UMKEY, "Umeng",
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //微信设置
        PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
    }
    private fun initJPush() {
        //关闭日志
        JPushInterface.setDebugMode(false)
        //初始化 JPush
        JPushInterface.init(this);

        // The registration ID is saved only when it is non-empty; an empty value leaves any
        // earlier saved ID untouched.
        val jPushRegId = JPushInterface.getRegistrationID(this)

        if (StringUtil.isNotEmpty(jPushRegId)) {
            PreferenceTool.putString("jpush_register_id", jPushRegId)
        }

        //设置jpush的alias（别名）
        if (StringUtil.isNotEmpty(PreferenceTool.getString("user_token"))) {
            // The alias is the stored user_token value, so it is only set when a user has logged
            // in before; the callback ignores the result code.
            JPushInterface.setAlias(this, PreferenceTool.getString("user_token"), object : TagAliasCallback {
                override fun gotResult(responseCode: Int, alias: String?, tags: MutableSet<String>?) {

                }

            })

        }
    }

    private fun switchPwdType() {
        // When the eye is selected the password is currently visible, so it is masked again. For
        // example, the first tap on an unselected eye reveals the text and then marks the eye
        // selected.
        if (ivEye.isSelected) {
            et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }else{
            et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end of the text after the display mode changes.
        et_pwd.setSelection(et_pwd.text!!.length)
        ivEye.isSelected =!ivEye.isSelected
    }

    private fun login() {
        val pwd = et_pwd.text.toString().trim()
        val phone = et_phone.text.toString().trim()
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("用户名/ID号不能为空")
            return
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空")
            return
        }
        // The password must pass RegexUtil.checkPassword with bounds 8 and 16. The checks run in
        // order, so only the first failing one shows its toast and stops the login.
        if (!RegexUtil.checkPassword(pwd, 8, 16)) {
            ToastUtils.showShort("密码格式不正确")
            return
        }
        if(!isAgree){
           ToastUtils.show("未同意相关协议")
            return
        }

        val params = JSONObject()
        params["account"] = phone
        params["password"] = pwd
        // The "token" field carries the value from LoginInfoManager.getJPushRegId(), not the user
        // token.
        params["token"] = LoginInfoManager.getJPushRegId()

        // The loading dialog opened here is closed by showLoadingDialog(false) on success, or
        // turned into a result message through showLoginResult on every failure path.
        showLoadingDialog(true, "")

        ServiceClient.getService().phoneLogin(BaseModel.generalRequestBody(params)).enqueue(object : Callback<ResultInfo<LoginBean>> {

            override fun onResponse(call: Call<ResultInfo<LoginBean>>, response: Response<ResultInfo<LoginBean>>) {
                if (response.isSuccessful) {
                    val cityList = response.body()!!.data
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        showLoadingDialog(false, "")
                        //存储一些用户信息
                        PreferenceTool.putString("user_token",cityList!!.uid)
                        PreferenceTool.putBoolean("is_login", true)
                        lightFreezeStatus(cityList.lightFreeze)
                        onFreeze(cityList.isFreeze)
                        // The main screen opens only when both flags are exactly "0". A "1" in
                        // either flag shows the matching activation dialog instead, and a "1" in
                        // both shows both dialogs.
                        if("0" == cityList.lightFreeze && "0" == cityList.isFreeze) MainActivity.start(this@LoginAct, Bundle())

                    } else {
                        // A reply that arrives but has a non-success code shows the server's msg;
                        // HTTP errors and transport failures both show a generic network error.
                        showLoginResult(1,response.body()!!.msg!!)

                    }
                } else {
                    showLoginResult(1,"网络异常")
                }
            }

            override fun onFailure(call: Call<ResultInfo<LoginBean>>, t: Throwable) {
                showLoginResult(1,"网络异常")
            }
        })
    }

    private fun showLoadingDialog(isShow: Boolean, msg: String?) {
        if (isShow) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, msg)
        }else{
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    private fun showLoginResult(status: Int, msg: String) {
        // Every caller passes status 1 together with an error message.
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * Runs only when the flag is "1". Confirming opens ActivateAccountAct with mode 1; onFreeze
     * does the same with mode 2.
     */
    private fun lightFreezeStatus(freeze : String){
        if("1" == freeze){
            ReminderPopDialog.Builder(this)
                .setContent("您的长生灯熄灭已超过3个月，账号已休眠\n如需继续使用，请付费激活")
                .setOnCommonConfirmClickListener(
                    object :
                        OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            ActivateAccountAct.start(this@LoginAct,1)
                        }
                    }).create().showAtLocation(
                    mRootView,
                    Gravity.CENTER, 0, 0
                )
        }
    }

    private fun onFreeze(freeze : String){
        if("1" == freeze){
            ReminderPopDialog.Builder(this)
                .setContent("您的账号已两年未登录\n如需继续使用，请付费激活")
                .setOnCommonConfirmClickListener(
                    object :
                        OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            ActivateAccountAct.start(this@LoginAct,2)
                        }
                    }).create().showAtLocation(
                    mRootView,
                    Gravity.CENTER, 0, 0
                )
        }
    }

    private fun getLogo() {

        val params = JSONObject()
        // Requests the picture of type "0" from getPic.
        params["type"] = "0"

        ServiceClient.getService().getPic(BaseModel.generalRequestBody(params)).enqueue(object : Callback<ResultInfo<PicContentData>> {

            override fun onResponse(call: Call<ResultInfo<PicContentData>>, response: Response<ResultInfo<PicContentData>>) {
                if (response.isSuccessful) {
                    // Only a successful reply loads the picture, cropped to a circle, into ivLogo;
                    // any other reply or failure leaves the logo unchanged.
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        val data = response.body()!!.data!!
                        GlideHelper.loadCircleHeadView(this@LoginAct,data.pic,ivLogo)
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<PicContentData>>, t: Throwable) {}
        })
    }

    companion object {
        /**
         * Starts the login screen from any context with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginAct::class.java)
            context.startActivity(intent)
        }

    }
}

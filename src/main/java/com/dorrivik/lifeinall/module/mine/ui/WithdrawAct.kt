/*
 * Runs a withdrawal form: the user picks one of four balance types and a payout route, enters an
 * amount, and submits it through WithdrawPresenter. The flow starts in onCreate, which calls
 * initView, initData and initListener in that order. initData reads the UserInfoBean passed to
 * start, asks the presenter for the minimum amount, the conversion percent and the saved payout
 * account, and asks the server whether this is a first withdrawal. The presenter answers through
 * the setter callbacks, which fill the fields that doSubmit later checks. A UMShareAPI login for
 * SHARE_MEDIA.WEIXIN supplies the openId, and an RxBus event closes the screen after a successful
 * submit.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.commonlib.BigDecimalUtils
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.WithdrawStatusBean
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.event.EventRefreshWallet
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct
import com.dorrivik.lifeinall.module.mine.contract.WithdrawContract
import com.dorrivik.lifeinall.module.mine.presenter.WithdrawPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.ApkUtils
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.disposables.Disposable

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the view of WithdrawContract and also as the TextWatcher of etCount, so afterTextChanged
 * below keeps money in step with the amount field.
 */
class WithdrawAct: BaseActivity(), View.OnClickListener, WithdrawContract.IView, TextWatcher {

    /**
     * Assigned in initListener, so onDestroy needs initListener to have run before it disposes
     * this.
     */
    private lateinit var mDisposable: Disposable
    /**
     * balanceType holds an index into this list as a string: "0" to "2" map to gift1 to gift3 of
     * the user, and "3" to balance.
     */
    private val balanceTypeList = mutableListOf("油量", "花圈", "金箔", "账户余额")
    private lateinit var mPresenter: WithdrawContract.IPresenter
    /**
     * doSubmit rewrites any value other than "1" to "0" or "2", depending on whether etWxNum is
     * filled.
     */
    private var mPayType = "1" // 支付类型 0微信，1支付宝，2微信(已填写微信号)
    /**
     * Kept in step with etAlipayAccount by its watcher, trimmed.
     */
    private var account: String = ""
    private var mCanMoney: String? = null
    /**
     * Stays "0" from initData until the picker changes it.
     */
    private var balanceType: String? = null
    /**
     * Filled by the etCount watcher and by the tvAll button, and set to null when the field is
     * blank.
     */
    private var money: String? = null // 提现的余额
    /**
     * The amount the chosen balance type can pay out, after conversion. setWithdrawPercent sets it
     * for type 0, and the picker sets it for each type. doSubmit compares money against it.
     */
    private var count: String? = null
    /**
     * The minimum payout from setCanWithdraw. doSubmit only checks it while mIsFirst is true.
     */
    private var canWithdraw = 0.00
    private var thirdUid: String? = null
    private var realName: String? = null
    private var openId : String? = ""
    /**
     * The conversion percent from setWithdrawPercent. A gift count times giftPercent / 100 gives
     * the payout amount. It stays 0.0 until the presenter calls back.
     */
    private var giftPercent = 0.00
    private var mUserInfo : UserInfoBean? = null
    /**
     * Starts as true, so the minimum-amount check applies unless isWithdrawStatus gets a status
     * other than "1".
     */
    private var mIsFirst = true

    companion object {
        /**
         * Passes the user as a Serializable extra under "mData", which initData reads back with an
         * unchecked cast.
         */
        fun start(context: Context, userInfo: UserInfoBean) {
            val intent = Intent(context, WithdrawAct::class.java)
            intent.putExtra("mData", userInfo as Serializable)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_withdraw)
        bindActivity(this)
        initView()
        initData()
        initListener()

    }

    override fun withdrawSuccess() {
        SubmitStatusAct.start(this,true,"申请提现","提现申请成功\n等待管理员审核")
    }

    /**
     * Shows the ratio text and sets count for type 0 only. For example, gift1 = 500 and percent
     * "10" give 500 * 10 / 100 = 50, shown as the available amount. The code uses mUserInfo!!, so
     * initData must have read the extra before the presenter calls this.
     */
    override fun setWithdrawPercent(percent: String) {
        findViewById<TextView>(R.id.tvPercent).text = "1、油呈/金箔/花圈与人民币兑换比例100:$percent;"
        giftPercent = BigDecimalUtils.format(percent.toDouble(), 2).toDouble()
        count  = BigDecimalUtils.format(mUserInfo!!.gift1.toDouble() * giftPercent / 100,2).toString()
        findViewById<TextView>(R.id.tvWithdraw).text = "可提现余额：${BigDecimalUtils.format(mUserInfo!!.gift1.toDouble() * giftPercent / 100,2)}"
    }

    override fun setCanWithdraw(money: String) {
        mCanMoney = money
        findViewById<TextView>(R.id.tvCanWithdraw).text = "2、提现需管理员审核,满${money}可以提现"
        canWithdraw = BigDecimalUtils.format(money.toDouble(), 2).toDouble()
    }

    /**
     * setText fires the watchers on these two fields, so account and realName get the saved values
     * with no user typing.
     */
    override fun setAlipayAccount(account: String, realName: String) {
        findViewById<EditText>(R.id.etAlipayAccount).setText(account)
        findViewById<EditText>(R.id.etAlipayName).setText(realName)
    }

    /**
     * The first step of the login. After authorization succeeds it asks for the profile, and
     * umAuthListener receives the result.
     */
    private val umOauthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            if (SHARE_MEDIA.WEIXIN == platform) {
                val config = UMShareConfig()
                // Makes the profile request authorize again before it returns the user info.
                config.isNeedAuthOnGetUserInfo = true
                UMShareAPI.get(this@WithdrawAct).setShareConfig(config)
                UMShareAPI.get(this@WithdrawAct).getPlatformInfo(this@WithdrawAct, SHARE_MEDIA.WEIXIN, umAuthListener)
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {}
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
    }

    private var nickName: String? = null
    private var userIcon: String? = null
    /**
     * Handles the profile result after login and the result of deleteOauth from tvWxChange. It
     * updates the stored values and the views together, so the state seen in onClick matches the
     * stored preferences.
     */
    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            // 2: 获取用户资料完成，1: 删除授权完成
            if (2 == action) {
                nickName = data!!["name"]
                userIcon = data["iconurl"]
                thirdUid = data["openid"]
                PreferenceTool.putString("wx_nick_name", nickName)
                PreferenceTool.putString("WX_USER_ICON", userIcon)
                // The openid is stored under the "unionId" key, and initView and the tvWx branch
                // read it from there to decide whether a login exists.
                PreferenceTool.putString("unionId",thirdUid)
                findViewById<TextView>(R.id.tvWxTips).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlWxHasLogin).visibility = View.VISIBLE
                GlideHelper.loadCircleHeadView(this@WithdrawAct,userIcon,findViewById<QMUIRadiusImageView>(R.id.ivWxUserIcon))
                findViewById<TextView>(R.id.tvWxUserName).text = nickName
                openId = thirdUid
            } else if (1 == action) {
                nickName = ""
                userIcon = ""
                thirdUid = ""
                PreferenceTool.putString("wx_nick_name","")
                PreferenceTool.putString("WX_USER_ICON", "")
                PreferenceTool.putString("unionId","")
                findViewById<TextView>(R.id.tvWxTips).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlWxHasLogin).visibility = View.GONE
                openId = ""
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {}
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
    }

    /**
     * Returns false once the activity is finishing.
     */
    override fun isAlive(): Boolean {
        return !this.isFinishing
    }


    override fun initView() {
        setTitle("提现",1)
        showNavigationIcon()
        setNavigationClickListener { finish() }
        // Opens with the tvAlipay route highlighted and its panel shown, which matches the default
        // mPayType "1".
        findViewById<TextView>(R.id.tvAlipay).setTextColor(ContextCompat.getColor(this,R.color.color_blue_77A3FD))
        findViewById<TextView>(R.id.tvWx).setTextColor(ContextCompat.getColor(this,R.color.color_black_33))
        findViewById<RLinearLayout>(R.id.rtAlipay).visibility = View.VISIBLE
        // Restores a login from an earlier session, so doSubmit can pass the openId check without
        // a new login.
        openId = PreferenceTool.getString("unionId","")

    }

    override fun initData() {
        // Must run before any presenter callback, since those callbacks dereference mUserInfo with
        // !!.
        mUserInfo = intent.getSerializableExtra("mData") as UserInfoBean

        findViewById<TextView>(R.id.tvWithdrawType).text = "油量"
        // Matches the "油量" label set above, which is index 0 of balanceTypeList.
        balanceType = "0"
        mPresenter = WithdrawPresenter(this)
        mPresenter.getCanWithdraw()
        mPresenter.getWithdrawPercent()
        mPresenter.getAlipayAccount()
        // Runs in parallel with the presenter calls. Until it answers, mIsFirst stays true.
        isWithdrawStatus()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvAlipay).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWx).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWxChange).setOnClickListener(this)
        findViewById<RRelativeLayout>(R.id.rlWithdrawType).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAll).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWxTips).setOnClickListener(this)
        findViewById<EditText>(R.id.etCount).addTextChangedListener(this)
        // On EventFinishAct, sends EventRefreshWallet first and then closes, so a listener on that
        // event can refresh before this screen goes away.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventFinishAct) {
                RxBus.getDefault().send(EventRefreshWallet())
                finish()
            }
        }
        findViewById<EditText>(R.id.etAlipayAccount).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Stores the trimmed text on each edit.
            override fun afterTextChanged(s: Editable?) {
                account = s.toString().trim()
            }
        })
        findViewById<EditText>(R.id.etAlipayName).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // realName is shared with the etWxName watcher, so the field edited last decides the
            // name sent for either route.
            override fun afterTextChanged(s: Editable?) {
                realName = s.toString().trim()
            }
        })
        findViewById<EditText>(R.id.etWxName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Writes the same realName that the etAlipayName watcher fills.
                realName = s.toString().trim()
            }
        })

        findViewById<EditText>(R.id.etWxNum).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
               // A non-empty wxNum makes doSubmit send pay type "2" in place of "0".
               wxNum = s.toString().trim()
            }
        })
    }

    private var wxNum : String? = null

    override fun onClick(v: View?) {
        // Every registered view has a branch here, and an id with no branch does nothing.
        when (v!!.id) {
            R.id.tvAlipay -> {
                mPayType = "1"
                findViewById<TextView>(R.id.tvAlipay).setTextColor(ContextCompat.getColor(this,R.color.color_blue_77A3FD))
                findViewById<TextView>(R.id.tvWx).setTextColor(ContextCompat.getColor(this,R.color.color_black_33))
                findViewById<RLinearLayout>(R.id.rtAlipay).visibility = View.VISIBLE
                findViewById<RLinearLayout>(R.id.rtWx).visibility = View.GONE
                findViewById<RLinearLayout>(R.id.rlWx).visibility = View.GONE
            }
            R.id.tvWx -> {
                mPayType = "0"
                findViewById<TextView>(R.id.tvAlipay).setTextColor(ContextCompat.getColor(this,R.color.color_black_33))
                findViewById<TextView>(R.id.tvWx).setTextColor(ContextCompat.getColor(this,R.color.color_blue_77A3FD))
                findViewById<RLinearLayout>(R.id.rtAlipay).visibility = View.GONE
                findViewById<RLinearLayout>(R.id.rtWx).visibility = View.VISIBLE
                findViewById<RLinearLayout>(R.id.rlWx).visibility = View.VISIBLE
                // An empty stored "unionId" shows the login prompt. Otherwise the cached nickname
                // and icon are shown, with no new request.
                if (StringUtil.isEmpty(PreferenceTool.getString("unionId"))) {
                    findViewById<TextView>(R.id.tvWxTips).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlWxHasLogin).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvWxTips).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlWxHasLogin).visibility = View.VISIBLE
                    GlideHelper.loadCircleHeadView(this, PreferenceTool.getString("WX_USER_ICON"),
                        findViewById<QMUIRadiusImageView>(R.id.ivWxUserIcon))
                    findViewById<TextView>(R.id.tvWxUserName).text = PreferenceTool.getString("wx_nick_name")
                }

            }
            R.id.tvWxTips -> {
                // Stops before any login call if the client app is not installed.
                if (!ApkUtils.isInstallWechat(this)) {
                    ToastUtils.showShort("请安装微信客户端")
                    return
                }
                ToastUtils.showShort("正在跳转微信登录...")
                UMShareAPI.get(this)
                    .doOauthVerify(this, SHARE_MEDIA.WEIXIN, umOauthListener)
            }
            // The delete result comes back to umAuthListener with action 1, which clears the
            // stored login and openId.
            R.id.tvWxChange -> UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, umAuthListener)
            R.id.rlWithdrawType -> {
                val title = findViewById<TextView>(R.id.tvWithdrawType).text.toString()
                // Passes the current label as the default, so the picker opens on the type already
                // chosen.
                chooseSingleWithSlideUp("选择提现类型", balanceTypeList, title, findViewById(R.id.tvWithdrawType))
            }
            R.id.tvAll -> {
                when(balanceType){
                    "0" ->{
                        // Fills etCount with the full converted amount. For example, gift1 = 200
                        // and giftPercent = 10 give 20. The setText call also runs
                        // afterTextChanged, which sets money again.
                        money = BigDecimalUtils.format(mUserInfo!!.gift1.toDouble() * giftPercent / 100,2).toString()
                        findViewById<EditText>(R.id.etCount).setText(money)
                    }
                    "1" ->{
                        money = BigDecimalUtils.format(mUserInfo!!.gift2.toDouble() * giftPercent / 100,2).toString()
                        findViewById<EditText>(R.id.etCount).setText(money)
                    }
                    "2"->{
                        money = BigDecimalUtils.format(mUserInfo!!.gift3.toDouble() * giftPercent / 100,2).toString()
                        findViewById<EditText>(R.id.etCount).setText(money)
                    }
                    "3"->{
                        // The account balance is used as it stands, with no percent conversion.
                        findViewById<EditText>(R.id.etCount).setText(mUserInfo!!.balance)
                        money = mUserInfo!!.balance
                    }
                }
            }
            R.id.mTvSubmit -> {
                doSubmit()
            }
        }
    }

    /**
     * 查询是否首次提现
     */

    private fun isWithdrawStatus(){
        // The request body carries only the uid of the logged-in user.
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        ServiceClient.getService().isFirstWithdraw(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<WithdrawStatusBean>> {
                override fun onResponse(call: Call<ResultInfo<WithdrawStatusBean>>, response: Response<ResultInfo<WithdrawStatusBean>>) {
                    // Treats a failed HTTP call and an app-level error code the same way, showing
                    // the message from the body if one exists.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        if (response.body()!!.data != null) {
                            val data = response.body()!!.data!!
                            // A status of "1" keeps the first-withdrawal rule on. Any other status
                            // turns it off.
                            mIsFirst = "1" == data.status
                        } else {
                            ToastUtils.showShort(response.body()!!.msg)
                        }
                    } else {
                        response.body()?.let { ToastUtils.showShort(it.msg) }
                    }
                }

                // A network failure leaves mIsFirst as it is, so the minimum check still applies.
                override fun onFailure(call: Call<ResultInfo<WithdrawStatusBean>>, t: Throwable) {
                }
            })
    }
    /**
     * 提交申请
     */
    private fun doSubmit() {
        // Checks run in order, and the first empty field stops the submit with a toast.
        if ("1" == mPayType) {
            if (StringUtil.isEmpty(account)) {
                ToastUtils.showShort("支付宝账号不能为空")
                return
            }
            if (StringUtil.isEmpty(realName)) {
                ToastUtils.showShort("支付宝姓名不能为空")
                return
            }
        } else {
            // The route other than "1" splits into "0" or "2" here, before validation, so mPayType
            // has already changed even if a later check returns.
            mPayType = if (StringUtil.isEmpty(wxNum)){
                "0"
            }else{
               "2"
            }
            if (StringUtil.isEmpty(realName)) {
                ToastUtils.showShort("微信真实姓名不能为空")
                return
            }
            // An empty openId means there is no login from this session or from the preferences.
            if (StringUtil.isEmpty(openId)){
                ToastUtils.showShort("未登录微信账号")
                return
            }
        }
        if (StringUtil.isEmpty(money)) {
            ToastUtils.showShort("请输入提现数量")
            return
        }
        // Rejects the submit when compare(count, money) is negative, meaning the entered amount is
        // above the amount shown as available for the chosen type.
        if (BigDecimalUtils.compare(count, money) < 0) {
            ToastUtils.showShort("提现金额不能大于${balanceTypeList[balanceType!!.toInt()]}的余额")
            return
        }

        // The minimum from setCanWithdraw applies only while the server has not turned off the
        // first-withdrawal flag.
        if (mIsFirst && BigDecimalUtils.compare(money, canWithdraw.toString()) < 0) {
            ToastUtils.showShort("提现金额小于满足提现条件，不能提现")
            return
        }
        // Converts the payout back into the gift units it costs, except for type "3". For example,
        // money 20 with giftPercent 10 gives 20 / 10 * 100 = 200. This local shadows the field of
        // the same name.
        val canWithdraw = if ("3" == balanceType ) money.toString() else  BigDecimalUtils.format(money!!.toDouble() / giftPercent.toDouble() * 100,2).toString()

        // Sends both the payout amount and the unit count. A success comes back through
        // withdrawSuccess.
        mPresenter.withdraw(mPayType, account, realName!!, openId!!, wxNum,money!!, canWithdraw,balanceType!!)

    }

    /**
     * 选择提现类型
     */
    private fun chooseSingleWithSlideUp(title: String, list: MutableList<String>, def: String?, view: TextView) {
        // The default index is found by matching label text, and an empty default selects 0.
        var mDefaultSelectIndex: Int? = null
        if (!StringUtil.isEmpty(def)) {
            for (i in list.indices) {
                if (def == list[i]) {
                    mDefaultSelectIndex = i
                    break
                }
            }
        } else {
            mDefaultSelectIndex = 0
        }
        // Sets balanceType before the picker is shown, so closing the picker without confirming
        // still leaves the default index.
        balanceType = mDefaultSelectIndex.toString()
        val pvNoLinkOptions = OptionsPickerBuilder(this
        ) { options1: Int, _: Int, _: Int, _: View? ->
            val tx = list[options1]
            view.text = tx
            // On confirm, the chosen index becomes balanceType, and count plus the
            // available-amount label are recomputed for that type. etCount and money are not
            // cleared.
            balanceType = options1.toString()
            when(balanceType){
                "0"->{
                    val canWithdraw = BigDecimalUtils.format(mUserInfo!!.gift1.toDouble() * giftPercent / 100,2)
                    findViewById<TextView>(R.id.tvWithdraw).text = "可提现余额：$canWithdraw"
                    count = canWithdraw.toString()
                }
                "1"->{
                    val canWithdraw = BigDecimalUtils.format(mUserInfo!!.gift2.toDouble() * giftPercent / 100,2)
                    findViewById<TextView>(R.id.tvWithdraw).text = "可提现余额：$canWithdraw"
                    count = canWithdraw.toString()
                }
                "2"->{
                    val canWithdraw = BigDecimalUtils.format(mUserInfo!!.gift3.toDouble() * giftPercent / 100,2)
                    findViewById<TextView>(R.id.tvWithdraw).text = "可提现余额：$canWithdraw"
                    count = canWithdraw.toString()

                }
                "3"->{
                    // Type 3 shows the raw balance and uses it as count, with no conversion.
                    findViewById<TextView>(R.id.tvWithdraw).text = "可提现余额：${mUserInfo!!.balance}"
                    count =mUserInfo!!.balance
                }
            }
        }
            .setTitleText(title) //标题
            .setTitleSize(15) //标题文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setSubmitColor(Color.parseColor("#4495FE")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#4495FE")) //取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33)) //标题文字颜色
            .setTitleBgColor(-0x1) //标题背景颜色
            .setBgColor(-0x1) //滚轮背景颜色
            .setContentTextSize(16)
            .isRestoreItem(false)
            .setSelectOptions(mDefaultSelectIndex!!, 0, 0)
            .setLineSpacingMultiplier(2.3f)
            .build<Any>()
       val wheelView = pvNoLinkOptions
        // Passes only the first column, so the picker shows one list.
        wheelView.setNPicker(list, null, null)

        // Shows the picker only if it is not already showing.
        if (!wheelView.isShowing) {
            wheelView.show()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Blank text clears money. setText in the tvAll branch also passes through here with
     * the value it just assigned.
     */
    override fun afterTextChanged(s: Editable?) {
        if (StringUtil.isEmpty(s.toString().trim())) {
            money = null
            return
        }
        money = s.toString().trim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the RxBus subscription, so a later EventFinishAct does not reach this finished
        // activity.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        // Releases the UMShareAPI instance this activity used for login.
        UMShareAPI.get(this).release()
    }
}

/*
 * Shows the signed-in user's wallet figures, fetched by uid from the user-info service, and links
 * to the income, withdraw and withdraw-record screens. onCreate loads the data once and subscribes
 * to the RxBus, so any EventRefreshWallet posted elsewhere re-runs the same fetch. Every
 * successful response goes through setUserInfo, which keeps the bean in mData for the withdraw
 * button and the eye toggle. setUserInfo and the eye toggle share hasSee, so the two gift figures
 * stay masked or shown as the user last chose, even after a refresh.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventRefreshWallet
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_my_wallet.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyWalletAct : BaseActivity(), View.OnClickListener {
    /**
     * Starts true, so the figures are shown until the eye is first tapped.
     */
    private var hasSee = true//是否显示余额
    private var mData: UserInfoBean? = null
    /**
     * Assigned in initListener during onCreate and disposed in onDestroy, so the bus subscription
     * ends with the screen.
     */
    private lateinit var mDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_wallet)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        setTitle("我的钱包", 1)
        showNavigationIcon()
    }

    private fun initData() {
        getMyInfo()
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        tvWithDraw.setOnClickListener(this)
        tvWithdrawRecords.setOnClickListener(this)
        tvIncome.setOnClickListener(this)
        ivEye.setOnClickListener(this)
        mDisposable = RxBus.getDefault().toObservable<Any>().subscribe { any ->
            when (any) {
                is EventRefreshWallet -> getMyInfo()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvIncome -> IncomeAct.start(this)
            // Does nothing until the first successful fetch has filled mData, because the withdraw
            // screen is started with that bean.
            R.id.tvWithDraw -> mData?.let { WithdrawAct.start(this, it) }
            R.id.tvWithdrawRecords -> WithdrawRecordsAct.start(this)
            R.id.ivEye -> {
                // The flag is flipped before the branch, so the branch follows the new state: from
                // the initial true, the first tap masks both gift figures and their labels with
                // asterisks.
                hasSee = !hasSee
                when {
                    hasSee -> {
                        ivEye.setImageResource(R.mipmap.ic_wallet_eye);
                        tvGold.text = mData?.gift3;
                        tvGoldText.text = "金箔金额";
                        tvCircle.text = mData?.gift2;
                        tvCircleText.text = "花圈余额"
                    }
                    else -> {
                        ivEye.setImageResource(R.mipmap.ic_eye_close);
                        tvGold.text = "***";
                        tvGoldText.text = "***";
                        tvCircle.text = "***";
                        tvCircleText.text = "***";
                    }
                }
            }
        }
    }

    /**
     *设置用户信息
     */
    private fun setUserInfo(data: UserInfoBean) {
        // Cached before the hasSee check, so a later reveal and the withdraw button use the newest
        // bean; balance and gift1 are written whether or not the gifts are masked.
        mData = data
        tvMoney.text = data.balance
        tvOil.text = data.gift1
        if (!hasSee) return // masked figures stay masked
        tvGold.text = data.gift3
        tvCircle.text = data.gift2
        ivEye.setImageResource(R.mipmap.ic_wallet_eye);//是否显示余额
    }

    /**
     * 我的信息
     */
    private fun getMyInfo() {
        val map = JSONObject().apply {
            put("uid", LoginInfoManager.getUid())
        }
        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<UserInfoBean>> {
            override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<ResultInfo<UserInfoBean>>,
                response: Response<ResultInfo<UserInfoBean>>
            ) {
                // The screen changes only when the body exists, its code passes
                // BaseModel.isSuccess and data is non-null; any other response leaves the screen
                // as it was.
                val code = response.body()?.code
                val data = response.body()?.data
                if (code != null && BaseModel.isSuccess(code)) {
                    if (data != null) setUserInfo(data)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyWalletAct::class.java))
        }
    }
}

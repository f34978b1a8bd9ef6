/*
 * Lets the user pay for a chosen number. onCreate shows the price passed to start and ticks WeChat
 * by default. The submit button posts uid, num, specialType and payType to specialPay. A WeChat
 * order the server accepts is handed to WxPayUtil, and any other reply shows the server's message.
 * An RxBus subscription made in onCreate waits for a successful EventPayState, then opens
 * PaySuccessAct and closes this screen; onDestroy disposes it.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.WxPayUtil

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_pay_way.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 选号支付：api/buy-special-pay 下单后交给微信支付，结果由 WXPayEntryActivity 以 EventPayState 发出
 */
class NumPayWayAct : BaseActivity() {
    /**
     * Read from the "num" extra in onCreate, sent with the order, and passed on to PaySuccessAct
     * when payment succeeds.
     */
    private var mNum: String? = null
    private var mSpecialType: String? = null
    /**
     * Assigned in onCreate and disposed in onDestroy, so onDestroy depends on onCreate having run.
     */
    private lateinit var mDisposable: Disposable

    companion object {
        /**
         * The extra keys must match those onCreate reads. price is only displayed and is never
         * sent to the server.
         */
        fun start(context: Context, num: String, specialType: String, price: String) {
            val intent = Intent(context, NumPayWayAct::class.java)
            intent.putExtra("num", num)
            intent.putExtra("specialType", specialType)
            intent.putExtra("price", price)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pay_way)
        bindActivity(this)
        setTitle("支付方式", 1)
        showNavigationIcon()
        setNavigationClickListener { finish() }

        mNum = intent.getStringExtra("num")
        mSpecialType = intent.getStringExtra("specialType")
        tv_price.text = "¥ " + intent.getStringExtra("price")
        // WeChat starts ticked so the submit always has a pay way. Tapping a box calls
        // choosePayWay, which ticks exactly that box, even when the tap has just unticked it.
        cb_weChat.isChecked = true
        cb_weChat.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "0") }
        cb_alipay.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "1") }
        // payType is "0" while WeChat is ticked and "1" otherwise.
        mTvSubmit.setOnClickListener { pay(if (cb_weChat.isChecked) "0" else "1") }

        // Receives every RxBus event, but only a successful EventPayState acts. A failed payment
        // leaves the screen open for another try.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventPayState && it.isSuccess) {
                PaySuccessAct.start(this, mNum!!)
                finish()
            }
        }
    }

    /**
     * payType "0" 微信 / "1" 支付宝, as WithdrawAct
     */
    private fun pay(payType: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["num"] = mNum
        map["specialType"] = mSpecialType
        map["payType"] = payType
        ServiceClient.getService().specialPay(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<LightOffPayBean>>,
                    response: Response<ResultInfo<LightOffPayBean>>
                ) {
                    val body = response.body()
                    // Payment goes on to WeChat only when the HTTP call succeeded, the code passes
                    // BaseModel.isSuccess and payType is "0". An accepted Alipay order ("1") falls
                    // to the else branch and only shows the message.
                    if (response.isSuccessful && BaseModel.isSuccess(body!!.code!!) && "0" == payType) {
                        wxPay(body.data!!.body)
                    } else {
                        ToastUtils.showShort(body?.msg)
                    }
                }

                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    ToastUtils.showShort(t.message)
                }
            })
    }

    private fun wxPay(body: LightOffPayBean.Body) = WxPayUtil.pay(this, body)

    override fun onDestroy() {
        super.onDestroy()
        // Stops the bus from calling into this screen after it is destroyed.
        mDisposable.dispose()
    }
}

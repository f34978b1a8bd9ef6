/*
 * Pays for one background: the id and price extras come from start, the price is shown, and two
 * check boxes choose the pay type, with WeChat checked at first. pay posts uid, the background id
 * and payType to bgPay; the server message of any response with a body is toasted, and only a
 * successful order paid by WeChat goes on to WxPayUtil. A successful EventPayState from RxBus
 * closes the screen.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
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
import com.hjq.toast.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_pay_way.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Buys a background that UpdateBgAct lists as not owned: api/background-pay, then WeChat pay.
 * WXPayEntryActivity reports the result as EventPayState.
 */
class BgPayWayAct : BaseActivity() {

    companion object {
        fun start(context: Context, id: String, price: String) {
            Intent(context, BgPayWayAct::class.java).run {
                putExtra("id", id)
                putExtra("price", price)
                context.startActivity(this)
            }
        }
    }

    private lateinit var mDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pay_way)
        bindActivity(this)
        setTitle("支付方式", 1)
        showNavigationIcon()
        setNavigationClickListener { finish() }
        tv_price.text = "¥ " + intent.getStringExtra("price")
        cb_weChat.isChecked = true
        // Each box passes its own code, "0" or "1", the same values pay sends as payType.
        cb_weChat.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "0") }
        cb_alipay.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "1") }
        mTvSubmit.setOnClickListener { pay() }
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventPayState && it.isSuccess) finish()
        }
    }

    private fun pay() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = intent.getStringExtra("id")
        // "0" WeChat, "1" Alipay
        map["payType"] = if (cb_weChat.isChecked) "0" else "1"
        ServiceClient.getService().bgPay(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onResponse(call: Call<ResultInfo<LightOffPayBean>>, response: Response<ResultInfo<LightOffPayBean>>) {
                    // Responses without a body, as on HTTP errors, end here with no message.
                    val result = response.body() ?: return
                    ToastUtils.showShort(result.msg)
                    // The app has no Alipay SDK: only WeChat orders are handed on.
                    if (!BaseModel.isSuccess(result.code!!) || !cb_weChat.isChecked) return
                    // Reached only for a success code with WeChat chosen, so data is expected to
                    // carry the WeChat order body.
                    val body = result.data!!.body
                    WxPayUtil.pay(this@BgPayWayAct, body)
                }

                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    // Transport failures, such as no connection, show the exception's message
                    // rather than a fixed text.
                    ToastUtils.showShort(t.message)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // mDisposable is assigned in onCreate; disposing it ends the RxBus subscription so no
        // finish call reaches a destroyed activity.
        mDisposable.dispose()
    }
}

/*
 * Holds choosePayWay, which both pay screens share, and PayWayAct, which pays for a 仪式视频
 * application identified by ysId. onCreate shows the price and ticks WeChat. The submit button
 * posts uid, ysId and payType to applyYsPay, and an accepted WeChat order goes to WxPayUtil. The
 * RxBus subscription shows SubmitStatusAct on a successful EventPayState and a toast on a failed
 * one. It closes the screen only on EventFinishAct, and onDestroy disposes it.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct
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

/** Ticks the pay way a person taps, of a pay screen's two boxes: type "0" 微信, "1" 支付宝. */
fun choosePayWay(weChat: CheckBox, alipay: CheckBox, type: String) {
    // Both boxes are set from type. For example, "1" unticks WeChat and ticks Alipay, and any
    // value other than "0" or "1" leaves both unticked.
    weChat.isChecked = "0" == type
    alipay.isChecked = "1" == type
}

/**
 * 仪式视频支付方式
 */
class PayWayAct : BaseActivity() {
    /**
     * Taken from the "ysId" extra. It is the only order detail sent besides uid and payType.
     */
    private var mYsId: String? = null
    private lateinit var mDisposable: Disposable

    companion object {
        /**
         * The keys "ysId" and "price" must match what onCreate reads. price is shown only.
         */
        fun start(context: Context, ysId: String, price: String) {
            val starter = Intent(context, PayWayAct::class.java)
            starter.putExtra("ysId", ysId)
            starter.putExtra("price", price)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pay_way)
        bindActivity(this)
        setTitle("选择支付方式", 1)
        showNavigationIcon()
        setNavigationClickListener { finish() }

        mYsId = intent.getStringExtra("ysId")
        tv_price.text = "¥ " + intent.getStringExtra("price")
        cb_weChat.isChecked = true
        cb_weChat.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "0") }
        cb_alipay.setOnClickListener { choosePayWay(cb_weChat, cb_alipay, "1") }
        mTvSubmit.setOnClickListener { pay() }

        mDisposable = RxBus.getDefault().toObservable().subscribe {
            // Success opens the status screen but does not finish this one, which stays until an
            // EventFinishAct arrives. A failure keeps the screen open for another try.
            if (it is EventPayState) {
                if (it.isSuccess) {
                    SubmitStatusAct.start(this, true, "支付成功", "仪式视频申请已支付")
                } else {
                    ToastUtils.showShort("支付失败")
                }
            } else if (it is EventFinishAct) {
                finish()
            }
        }
    }

    private fun pay() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["ysId"] = mYsId
        // payType is read at the tap and captured by the callback, so changing the boxes during
        // the request does not change how the reply is handled.
        val payType = if (cb_weChat.isChecked) "0" else "1" // 0微信，1支付宝
        map["payType"] = payType
        ServiceClient.getService().applyYsPay(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    // A network failure shows a fixed text rather than the Throwable's message.
                    ToastUtils.showShort("支付失败")
                }

                override fun onResponse(
                    call: Call<ResultInfo<LightOffPayBean>>,
                    response: Response<ResultInfo<LightOffPayBean>>,
                ) {
                    // 没有支付宝SDK，只有微信订单交给微信
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!) && "0" == payType) {
                        wxPay(response.body()!!.data!!.body)
                        // Returning here limits the toast below to rejected replies and accepted
                        // Alipay orders.
                        return
                    }
                    // With a null body or a null msg, no toast is shown.
                    response.body()?.msg?.let { ToastUtils.showShort(it) }
                }
            })
    }

    private fun wxPay(body: LightOffPayBean.Body) = WxPayUtil.pay(this, body)

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the bus from reaching a destroyed screen.
        mDisposable.dispose()
    }
}

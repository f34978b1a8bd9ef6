/*
 * A bottom sheet that shows the amount, lets the person pick WeChat or Alipay with two check
 * boxes, and on submit posts a gift order built from the public fields. The caller sets those
 * fields before the view is created, because money is read only in onCreateView and the rest are
 * read when submit is tapped. On success it sends the gift count on RxBus, then either opens
 * WeChat's payment or, for Alipay, only shows the server's message.
 */
package com.dorrivik.lifeinall.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.fastjson.JSONObject
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.event.EventGiftCount
import com.dorrivik.lifeinall.module.mine.ui.choosePayWay
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.WxPayUtil
import com.hjq.toast.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 赠送礼物支付：api/send-gift-pay 下单后交给微信支付，结果由 WXPayEntryActivity 以 EventPayState 发出
 */
class GiveOilPayDialog : DialogFragment() {
    /**
     * The caller fills these in before showing the dialog; all go out as strings, and dynamicId is
     * sent as circleId.
     */
    var dynamicId = ""
    var isCustom = false
    var count = ""
    var money = ""
    var giftSourceType = ""
    var giftType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_give_oil_pay, null)
        val cbWeChat = view.findViewById<CheckBox>(R.id.cbWeChat)
        val cbAlipay = view.findViewById<CheckBox>(R.id.cbAlipay)
        view.findViewById<TextView>(R.id.tvMoney).text = "¥$money"
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        cbWeChat.isChecked = true
        cbWeChat.setOnClickListener { choosePayWay(cbWeChat, cbAlipay, "0") }
        cbAlipay.setOnClickListener { choosePayWay(cbWeChat, cbAlipay, "1") }
        view.findViewById<View>(R.id.rlWx).setOnClickListener { choosePayWay(cbWeChat, cbAlipay, "0") }
        view.findViewById<View>(R.id.rlAlipay).setOnClickListener { choosePayWay(cbWeChat, cbAlipay, "1") }
        view.findViewById<View>(R.id.mTvSubmit).setOnClickListener {
            // Anything but WeChat being checked counts as Alipay, so if neither box is checked the
            // order goes out with payType "1".
            pay(if (cbWeChat.isChecked) "0" else "1")
        }
        return view
    }

    /**
     * payType "0" 微信 / "1" 支付宝, as WithdrawAct
     */
    private fun pay(payType: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["circleId"] = dynamicId
        map["giftType"] = giftType
        map["count"] = count
        map["money"] = money
        map["isCustom"] = if (isCustom) "1" else "0"
        map["payType"] = payType
        ServiceClient.getService().sendGiftPay(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<LightOffPayBean>>,
                    response: Response<ResultInfo<LightOffPayBean>>
                ) {
                    val body = response.body()
                    // Success needs both a 2xx reply and a code that BaseModel.isSuccess accepts;
                    // otherwise the server's message, if a body came back, is shown.
                    if (response.isSuccessful && BaseModel.isSuccess(body!!.code!!)) {
                        // The screen keeps the count and adds it on EventPayState(true).
                        RxBus.getDefault().send(EventGiftCount(giftSourceType, dynamicId, count))
                        if ("0" == payType) {
                            // isAdded keeps requireContext in wxPay from throwing when the dialog
                            // has left its activity before the reply arrives; the gift event has
                            // already been sent either way.
                            if (isAdded) wxPay(body.data!!.body)
                        } else {
                            ToastUtils.showShort(body.msg)
                        }
                    } else {
                        ToastUtils.showShort(body?.msg)
                    }
                }

                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    // Only the network error is shown; no EventGiftCount is sent.
                    ToastUtils.showShort("网络异常")
                }
            })
    }

    private fun wxPay(body: LightOffPayBean.Body) = WxPayUtil.pay(requireContext(), body)

    override fun onResume() {
        super.onResume()
        // Done in onResume because the dialog's window exists by then; the sheet is pinned to the
        // bottom at full screen width on a transparent background.
        val window = dialog!!.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.ani_bottom)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = DensityUtil.getScreenWidth(context)
        window.attributes = lp
    }
}

package com.dorrivik.lifeinall.utils

import android.content.Context
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.common.Constants
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a WeChat order from the pay endpoints to WeChat's SDK; the result comes back to WXPayEntryActivity.
 */
object WxPayUtil {
    fun pay(context: Context, body: LightOffPayBean.Body) {
        val req = PayReq()
        req.appId = body.appid
        req.partnerId = body.partnerid
        req.prepayId = body.prepayid
        req.packageValue = body.`package`
        req.nonceStr = body.noncestr
        req.timeStamp = body.timestamp
        req.sign = body.sign
        WXAPIFactory.createWXAPI(context, Constants.WXAPPID).sendReq(req)
    }
}

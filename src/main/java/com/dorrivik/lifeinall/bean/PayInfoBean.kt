/*
 * Holds a payment reply: one nested record of string fields plus a string result.
 */
package com.dorrivik.lifeinall.bean

data class PayInfoBean(
    val wxMap: PayInfo,
    val zfbResult: String
) {
    data class PayInfo(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val pre_pay_order_status: String,
        val prepayid: String,
        val sign: String,
        val timestamp: String
    )
}

/*
 * Models a payment reply whose parameters all arrive as strings inside one nested body object.
 */
package com.dorrivik.lifeinall.bean

/**
 * 支付bean
 *
 * */
data class LightOffPayBean(
    val body: Body
) {
    /**
     * Backticks let the Kotlin keyword package serve as a field name.
     */
    data class Body(
        val appid: String,
        val codeurl: String,
        val mweb_url: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: String,
        val `body`: String
    )
}

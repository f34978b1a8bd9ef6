/*
 * Holds an Alipay account's id, account and real name, all non-null strings.
 */
package com.dorrivik.lifeinall.bean

data class AlipayAccountBean(
    val id: String,
    val account: String,
    val realName: String
)

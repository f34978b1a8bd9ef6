/*
 * Wraps a count, a last value and a list of number entries; only the buy and sell fields may be
 * null.
 */
package com.dorrivik.lifeinall.bean

data class NumberBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val buy: String?,
        val buyTime: String?,
        val id: String,
        val num: String,
        var canUse:String,
        val sell: String?,
        val sellTime: String?,
        val status: String
    )
}

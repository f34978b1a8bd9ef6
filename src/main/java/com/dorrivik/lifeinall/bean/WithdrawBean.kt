/*
 * Holds two Int values and a list of nested A records, with equality and copy supplied by the data
 * classes.
 */
package com.dorrivik.lifeinall.bean

data class WithdrawBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * Every field of A is a String, including money and status, so those values stay text until
     * parsed.
     */
    data class A(
        val count: String,
        val createDate: String,
        val id: String,
        val money: String,
        val name: String,
        val status: String,
        val balanceType: String
    )
}

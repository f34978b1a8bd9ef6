/*
 * Pairs two Int values with a list of A entries, the same shape as WithdrawBean.
 */
package com.dorrivik.lifeinall.bean

data class YsVideoBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * selected is the only var and defaults to false, so it can be omitted at construction and
     * changed in place.
     */
    data class A(
        val content: String,
        val id: String,
        val name: String,
        val price: String,
        var selected: Boolean = false
    )
}

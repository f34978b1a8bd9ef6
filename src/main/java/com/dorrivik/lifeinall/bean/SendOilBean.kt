/*
 * Holds two integers and a list of entries.
 */
package com.dorrivik.lifeinall.bean

data class SendOilBean(val count: Int, val last: Int, val list: List<A>) {


    /**
     * Count, price and both flags are var, so entries change in place.
     */
    data class A(var count: String = "0",
                    val id: String,
                    var price: String,
                    var isCustomer: Boolean = false,
                    var selected: Boolean = false)
}

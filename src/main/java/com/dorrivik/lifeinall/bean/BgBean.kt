/*
 * Models a count, a last value and a list of A entries.
 */
package com.dorrivik.lifeinall.bean

data class BgBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * Each entry keeps every field, price included, as a string.
     */
    data class A(
        val name: String,
        val icon: String,
        val id: String,
        val isGet: String,
        val title: String,
        val price: String
    )
}

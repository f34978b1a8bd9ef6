/*
 * Holds two integer counters and a list of id and name string pairs.
 */
package com.dorrivik.lifeinall.bean

data class HotSearchBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val id: String,
        val name: String
    )
}

/*
 * Carries a list of named items, each with a selection flag.
 */
package com.dorrivik.lifeinall.bean

data class ReportBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val id: String,
        val name: String,
        var selected: Boolean = false
    )
}

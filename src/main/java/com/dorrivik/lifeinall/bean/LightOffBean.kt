/*
 * Holds two integer counters and a list of entries with string fields.
 */
package com.dorrivik.lifeinall.bean

data class LightOffBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * Selected is the only var here and defaults to false; it is in the primary constructor, so
     * changing it changes equals and hashCode.
     */
    data class A(
        val days: String,
        val id: String,
        val name: String,
        val price: String,
        var selected: Boolean = false
    )
}

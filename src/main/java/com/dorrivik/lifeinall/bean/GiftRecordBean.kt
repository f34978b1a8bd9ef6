/*
 * Holds two integer counters and a list of entry records, each with string fields and a nested
 * record wrapping one id string.
 */
package com.dorrivik.lifeinall.bean

data class GiftRecordBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    data class A(
        val circleContent: String,
        val count: String,
        val createDate: String,
        val icon: String,
        val id: String,
        val idNum: String,
        val io: String,
        val name: String,
        val type: String,
        val u: U
    ) {
        data class U(
            val id: String
        )
    }
}

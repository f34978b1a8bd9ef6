/*
 * Holds a count, a last value and a list of entries, each with string fields and a nested id
 * holder.
 */
package com.dorrivik.lifeinall.bean

data class GiftMsgBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * Every field is read-only, so a changed entry has to be made with copy().
     */
    data class A(
        val beUid: String,
        val circleContent: String,
        val circleId: String,
        val count: String,
        val createDate: String,
        val icon: String,
        val id: String,
        val idNum: String,
        val isRead: String,
        val name: String,
        val type: String,
        val u: U
    ) {
        data class U(
            val id: String
        )
    }
}

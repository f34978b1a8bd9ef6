/*
 * Models a list of entries next to two integers, count and last; each entry nests a U that carries
 * only an id.
 */
package com.dorrivik.lifeinall.bean

data class LikeMsgBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * isRead is kept as a String, not a Boolean.
     */
    data class A(
        val beUid: String,
        val circleIcon: String,
        val circleId: String,
        val createDate: String,
        val icon: String,
        val id: String,
        val isRead: String,
        val name: String,
        val u: U
    ) {
        data class U(
            val id: String
        )
    }
}

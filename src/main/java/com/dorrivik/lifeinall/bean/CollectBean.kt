/*
 * Models a count, a last value and a list of A entries, each nesting one Circle.
 */
package com.dorrivik.lifeinall.bean

data class CollectBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * likeCount stays a string here, unlike the outer Int count and last.
     */
    data class A(
        val circle: Circle,
        val icon: String,
        val id: String,
        val likeCount: String,
        val type: String,
        val uid: String
    ) {
        /**
         * The Circle has its own id, separate from the entry's id.
         */
        data class Circle(
            val id: String,
            val content: String,
            val video: String
        )
    }
}

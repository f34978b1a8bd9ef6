package com.dorrivik.lifeinall.bean

data class MyFansBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * status is the only var; changing it alters this A's equals and hashCode, so avoid mutating
     * one held in a hashed set.
     */
    data class A(
        val belongAddress: String,
        val gander: String,
        val icon: String,
        val id: String,
        val idNum: String,
        val age: String,
        val createDate: String,
        val lightStatus: String,
        val name: String,
        val signature: String,
        var status: String,
        val u: User
    ) {
        data class User(
            val id: String
        )
    }
}

package com.dorrivik.lifeinall.bean

import java.io.Serializable

/**
 * One page of posts (recommend, focus, jl, gr, ys and search lists); last is the page count.
 */
class JiLuBean(
    val last: Int,
    val list: List<A>
) {
    /**
     * One post. type is "0" video, "1" audio or "2" article; pic holds image URLs joined by '|';
     * isLike, isCollect and isFocus are "1" when set (getIsLike/setIsLike and so on to Java); the counts
     * are numeric strings.
     */
    class A(
        var collectCount: String,
        val content: String,
        var giftCount: String,
        val icon: String,
        val id: String,
        @get:JvmName("getIsCollect") @set:JvmName("setIsCollect") var isCollect: String,
        @get:JvmName("getIsFocus") @set:JvmName("setIsFocus") var isFocus: String,
        @get:JvmName("getIsLike") @set:JvmName("setIsLike") var isLike: String,
        var likeCount: String,
        val location: String,
        val pic: String,
        var shareCount: String,
        val type: String,
        val u: U,
        val userIcon: String,
        val userName: String,
        val video: String,
        val viewCount: String,
        val voice: String
    ) : Serializable {
        /** The author. */
        class U(val id: String) : Serializable
    }
}

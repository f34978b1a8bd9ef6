/*
 * Holds a nested, immutable model: a top-level record with rank and count figures wraps a Page,
 * whose list holds A entries, each with CreateBy and UpdateBy records. Apart from Page's count and
 * last and the admin and media flags, every scalar is a String, so callers convert numbers, dates
 * and flags themselves.
 */
package com.dorrivik.lifeinall.bean

/**
 * As a data class, its equals and copy cover all five properties, including the nested Page.
 */
data class ViewRankBean(
    val page: Page,
    val rank: String,
    val viewCount: String,
    val likeCount: String,
    val giftCount: String
) {
    /**
     * Only count and last here are Int, unlike the String counts elsewhere.
     */
    data class Page(
        val count: Int,
        val last: Int,
        val list: List<A>,
    ) {
        /**
         * Fields like balance or likeCount are Strings, so comparing them compares text: "9" sorts
         * after "10".
         */
        data class A(
            val age: String,
            val background: String,
            val balance: String,
            val circleCount: String,
            val content: String,
            val createBy: CreateBy,
            val createDate: String,
            val f2: String,
            val focusCount: String,
            val gander: String,
            val gift1: String,
            val gift2: String,
            val gift3: String,
            val giftCount: String,
            val icon: String,
            val id: String,
            val idNum: String,
            val isFreeze: String,
            val isSend: String,
            val lastLoginTime: String,
            val lightFreeze: String,
            val lightStatus: String,
            val lightValidity: String,
            val likeCount: String,
            val msgCount: String,
            val name: String,
            val needGift: String,
            val occupation: String,
            val phone: String,
            val randomIdNum: String,
            val rank: String,
            val realAuth: String,
            val signature: String,
            val updateBy: UpdateBy,
            val updateDate: String,
            val userName: String,
            val viewCount: String,
            val workAddress: String
        ) {
            /**
             * It declares the same properties as UpdateBy, but the two are distinct types and
             * cannot stand in for each other.
             */
            data class CreateBy(
                val admin: Boolean,
                val id: String,
                val media: Boolean,
                val roleIdList: List<Any>,
                val roleIds: String,
                val roleNames: String
            )

            data class UpdateBy(
                val admin: Boolean,
                val id: String,
                val media: Boolean,
                val roleIdList: List<Any>,
                val roleIds: String,
                val roleNames: String
            )
        }
    }
}

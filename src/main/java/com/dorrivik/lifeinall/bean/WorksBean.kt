/*
 * Builds a nested tree of data classes. A WorksBean holds a list of A, each A holds a list of X,
 * and each X holds exactly one File and one U. Every level implements Serializable, so the whole
 * tree can be written out in one piece.
 */
package com.dorrivik.lifeinall.bean

import java.io.Serializable

data class WorksBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) : Serializable {
    /**
     * Only role is a var here; every other field is fixed once the object is built.
     */
    data class A(
        val createDate: String,
        val endTime: String,
        val id: String,
        val list: List<X>,
        val name: String,
        var role: String,
        val startTime: String,
        val uid: String,
        val updateDate: String
    ) : Serializable {
        /**
         * Counters and flags are kept as Strings. The vars among them can be updated in place, and
         * because data-class equals and hashCode use them, changing one also changes both results.
         */
        data class X(
            val checkStatus: String,
            var collectCount: String,
            val content: String,
            val createDate: String,
            val file: File,
            val pic: String,
            val gift1: String,
            val gift2: String,
            val gift3: String,
            var giftCount: String,
            val icon: String,
            val id: String,
            var isCollect: String,
            var isFocus: String,
            var isLike: String,
            val isRecommend: String,
            var likeCount: String,
            val location: String,
            var shareCount: String,
            val type: String,
            val u: U,
            val updateDate: String,
            val userIcon: String,
            val userName: String,
            val video: String,
            val voice: String,
            val viewCount: String
        ) : Serializable {
            /**
             * This must stay Serializable, or serializing any X that encloses it fails.
             */
            data class File(
                val endTime: String,
                val id: String,
                val name: String,
                val startTime: String
            ) : Serializable

            data class U(
                val id: String,
                val name: String
            ) : Serializable
        }
    }
}

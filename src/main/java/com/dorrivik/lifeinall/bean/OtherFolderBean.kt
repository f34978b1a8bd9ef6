/*
 * Holds a three-level nested record: the top level has two integers and a list of A groups, each A
 * carries its own list of X entries, and each X embeds a File and a U. A.role is the only field
 * that can be reassigned.
 */
package com.dorrivik.lifeinall.bean

data class OtherFolderBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * Other than its X list, every field here is a String.
     */
    data class A(
        val endTime: String,
        val id: String,
        val list: List<X>,
        val name: String,
        var role: String,
        val startTime: String,
        val uid: String
    ) {
        /**
         * Flags and counts such as isLike and likeCount are Strings, so callers must parse them.
         */
        data class X(
            val checkStatus: String,    //审核状态
            val collectCount: String,
            val content: String,        //内容
            val file: File,
            val gift1: String,
            val gift2: String,
            val gift3: String,
            val giftCount: String,      //礼物数量
            val icon: String,
            val id: String,             //动态id
            val isCollect: String,      //当前用户是否收藏
            val isFocus: String,
            val isLike: String,
            val isRecommend: String,
            val likeCount: String,
            val location: String,       //定位
            val pic: String,
            val shareCount: String,
            val type: String,
            val u: U,
            val userIcon: String,
            val userName: String,
            val video: String,          //视频
            val viewCount: String,      //浏览数量
            val voice: String           //音频
        ) {
            /**
             * Outside code refers to this type as OtherFolderBean.A.X.File.
             */
            data class File(
                val id: String,
                val name: String
            )

            data class U(
                val id: String
            )
        }
    }
}

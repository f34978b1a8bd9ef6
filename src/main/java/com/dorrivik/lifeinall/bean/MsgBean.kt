package com.dorrivik.lifeinall.bean

//系统
//content：系统消息   时间  time  内容 detail   isRead :已读
//id
//name:课程名称
//type:课程类型   0直播 1点播  2资料

data class MsgBean(
    val count: Int,
    val last: Int,
    val list: List<A>
) {
    /**
     * type codes arrive as Strings, so compare with "0", "1" or "2", not integers.
     */
    data class A(
        val content: String,
        val detail: String,
        val time: String,
        val id: String,
        val isRead: String,
        val name: String,
        val type: String
    )
}

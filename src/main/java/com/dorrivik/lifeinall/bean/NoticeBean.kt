package com.dorrivik.lifeinall.bean

data class NoticeBean(
    val count: Int,
    val last: Int,
    val list: List<Notice>
) {
    /**
     * Every field is a non-null String, unlike the nullable fields in NumberBean.A.
     */
    data class Notice(
        val detail: String,
        val detailUrl: String,
        val id: String,
        val title: String
    )
}

package com.dorrivik.lifeinall.event

/**
 *刷新号码
 */
data class EventRefreshNum(
    val status: String
)

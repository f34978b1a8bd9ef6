package com.dorrivik.lifeinall.event

/**
 * 刷新关注状态
 * @param focusBelong  1视频 2快拍 3动态
 * @param otherId      作品id
 * @param status       关注状态
 */
class EventRefreshFocusStatus(
    val focusBelong: String,
    val otherId: String,
    val status: String
) {
}

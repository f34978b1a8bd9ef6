package com.dorrivik.lifeinall.event

/**
 *礼物数量通知
 */
class EventGiftCount(
    val sourceType: String//4作品 5快拍
    ,val dynamicId: String//作品id
    ,val giftCount: String//礼物数量
) {
}

package com.dorrivik.lifeinall.event

//更新个性签名
class EventUpdateSign(val content: String) {
}

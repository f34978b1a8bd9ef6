package com.dorrivik.lifeinall.event

//更新背景图
class EventUpdateBg(val url: String) {
}

package com.dorrivik.lifeinall.event

//更新名称
class EventUpdateNickName(val nickName: String) {
}

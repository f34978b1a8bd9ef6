package com.dorrivik.lifeinall.event

//更新用户头像
class EventUpdateUserIcon(val icon: String) {
}

package com.dorrivik.lifeinall.event

//手机号修改成功
class EventRefreshPhone(val phone: String) {
}

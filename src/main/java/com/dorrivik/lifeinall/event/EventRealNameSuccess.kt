package com.dorrivik.lifeinall.event

//实名结束
class EventRealNameSuccess {
}

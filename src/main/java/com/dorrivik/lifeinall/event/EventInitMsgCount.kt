package com.dorrivik.lifeinall.event

/**
 *初始化消息
 */
class EventInitMsgCount(val show: Boolean,val count:String) {
}

package com.dorrivik.lifeinall.event

/**
 *跳转到我的号码
 */
class EventToNumber {
}

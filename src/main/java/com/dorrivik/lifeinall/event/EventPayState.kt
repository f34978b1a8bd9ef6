package com.dorrivik.lifeinall.event

/**
 *支付状态
 */
class EventPayState(val isSuccess:Boolean) {
}

package com.dorrivik.lifeinall.event

/**
 *号码确认
 */
class EventNumConfirm {
}

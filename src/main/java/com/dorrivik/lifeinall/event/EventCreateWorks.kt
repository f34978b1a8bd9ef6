package com.dorrivik.lifeinall.event

/**
 *创建作品
 */
class EventCreateWorks {
}

package com.dorrivik.lifeinall.event

//当前模块index
class EventModuleIndex(val index: Int) {
}

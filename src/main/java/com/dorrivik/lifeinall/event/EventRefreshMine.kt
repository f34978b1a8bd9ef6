package com.dorrivik.lifeinall.event

//刷新消耗排行我的信息
class EventRefreshMine {
}

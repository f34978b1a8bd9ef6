package com.dorrivik.lifeinall.event

//关闭页面
class EventFinishAct {

}

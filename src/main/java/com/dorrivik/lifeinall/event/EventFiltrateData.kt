package com.dorrivik.lifeinall.event

/**
 * gander defaults to "2" when omitted; other fields need explicit values.
 */
class EventFiltrateData(
    var minAge: String?,//最小年龄
    var maxAge: String?,//最大年龄
    var gander: String = "2",//性别
    var province: String?,//省份
    var city: String?,//市级
    var country: String?,//区县
    var occupation: String?//职业
) {
}

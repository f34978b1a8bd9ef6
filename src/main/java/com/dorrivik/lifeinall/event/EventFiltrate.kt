package com.dorrivik.lifeinall.event

/**
 * Only gander is non-null; the other filter fields may be null.
 */
class EventFiltrate(val filtrate: Boolean //筛选
        , val moduleIndex: Int//当前栏目
        , val ageMin: String?//最小年龄
        , val ageMax: String?//最大年龄
        , val gander: String//性别
        , val province: String?//省份
        , val city: String?//市级
        , val county: String?//区县
        , val occupation: String?//职业
) {
}

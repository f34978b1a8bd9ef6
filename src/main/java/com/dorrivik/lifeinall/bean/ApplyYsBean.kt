/*
 * Wraps one non-null ysId string; equality and copy come from the data class.
 */
package com.dorrivik.lifeinall.bean

data class ApplyYsBean(
    val ysId: String
)

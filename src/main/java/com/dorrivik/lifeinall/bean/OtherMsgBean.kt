/*
 * Carries three counts as immutable Strings, with value equality from the data class.
 */
package com.dorrivik.lifeinall.bean

data class OtherMsgBean(
    val count1: String,
    val count2: String,
    val count3: String
)

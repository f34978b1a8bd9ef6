/*
 * Holds one profile record whose every field, counts and dates included, is a String that callers
 * must parse themselves.
 */
package com.dorrivik.lifeinall.bean

/**
 * Only isFocus is a var, so it alone can change on an existing instance; any other field needs
 * copy().
 */
data class OtherInfoBean(
    val age: String,
    val background: String,
    val belongAddress: String,
    val birthday: String,
    val circleCount: String,
    val content: String,
    val focusCount: String,
    val gander: String,
    val signature: String,
    val gift1: String,
    val gift2: String,
    val gift3: String,
    val giftCount: String,
    val icon: String,
    val idNum: String,
    var isFocus: String,
    val lightStatus: String,
    val likeCount: String,
    val name: String,
    val occupation: String,
    val phone: String,
    val userName: String,
    val viewCount: String,
    val workAddress: String
)

/*
 * Holds one user's profile, counters and account flags, all as unparsed strings, so callers must
 * convert numeric or date-like values themselves.
 */
package com.dorrivik.lifeinall.bean

import java.io.Serializable

/**
 * Only realAuth is a var and can be set in place; other fields change only through copy. Java
 * serialization works because every field is a String.
 */
data class UserInfoBean(
    val age: String,
    val background: String,
    val belongAddress: String,
    val birthday: String,
    val circleCount: String,
    val content: String,
    val f: String,
    val balance: String,
    val `f1`: String,
    val gander: String,
    val gift1: String,
    val gift2: String,
    val gift3: String,
    val giftCount: String,
    val icon: String,
    val idNum: String,
    val isFreeze: String,
    val isSend: String,
    val lastLoginTime: String,
    val lightFreeze: String,
    val lightStatus: String,
    val lightValidity: String,
    val likeCount: String,
    val msgCount: String,
    val name: String,
    val needGift: String,
    val occupation: String,
    val openId: String,
    val phone: String,
    val provinceSimple: String,
    val randomIdNum: String,
    var realAuth: String,
    val signature: String,
    val userName: String,
    val viewCount: String,
    val workAddress: String
) :Serializable

/*
 * Holds a uid plus two freeze flags, all as strings.
 */
package com.dorrivik.lifeinall.bean

data class LoginBean(
    val isFreeze: String,
    val lightFreeze: String,
    val uid: String
)

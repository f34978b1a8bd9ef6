/*
 * Holds three immutable String values; two instances are equal only when all three match.
 */
package com.dorrivik.lifeinall.bean

data class OtherPhoneBean(
    val already: String,
    val canView: String,
    val need: String
)

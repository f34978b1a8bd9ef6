/*
 * Holds an id, a nullable name, a number and a price, all as strings.
 */
package com.dorrivik.lifeinall.bean

data class NumberSearchBean(
    val id: String,
    val name: String?,
    val num: String,
    val price: String
)

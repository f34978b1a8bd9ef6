/*
 * Carries a flag string plus two nullable time values, both kept as strings.
 */
package com.dorrivik.lifeinall.bean

data class AddFileCheckBean(
    val isFir: String,
    val maxEndTime: String?,
    val minStartTime: String?
)

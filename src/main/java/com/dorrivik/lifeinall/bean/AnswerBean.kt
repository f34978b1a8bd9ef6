/*
 * Wraps a single non-null answer string in an immutable data class.
 */
package com.dorrivik.lifeinall.bean

data class AnswerBean(
    val answer: String
)

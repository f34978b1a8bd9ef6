/*
 * Wraps a single picture string as an immutable value.
 */
package com.dorrivik.lifeinall.bean

data class PicContentData(
    val pic: String
)

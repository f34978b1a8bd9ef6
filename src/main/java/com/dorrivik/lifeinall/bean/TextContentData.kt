package com.dorrivik.lifeinall.bean

/**
 * One text setting from api/text (service phone, email, address, withdraw percent, ...).
 */
data class TextContentData(
    val content: String
)

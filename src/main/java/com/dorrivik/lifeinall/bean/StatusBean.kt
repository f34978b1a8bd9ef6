/*
 * Wraps a single status value, kept as a string.
 */
package com.dorrivik.lifeinall.bean

data class StatusBean(
        val status: String
)

/*
 * Carries three strings: a result, its note and a url.
 */
package com.dorrivik.lifeinall.bean

data class UploadPicBean(
        val result: String,
        val resultNote: String,
        val url: String
)

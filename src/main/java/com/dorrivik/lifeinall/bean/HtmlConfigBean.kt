/*
 * Wraps one immutable string; as a data class it gets value equality and copy.
 */
package com.dorrivik.lifeinall.bean

data class HtmlConfigBean(
    val htmlHead: String
)

/*
 * Immutable value holder for three String fields, compared by value.
 */
package com.dorrivik.lifeinall.bean

data class ViewOtherBean(val already: String, val canView: String, val need: String)

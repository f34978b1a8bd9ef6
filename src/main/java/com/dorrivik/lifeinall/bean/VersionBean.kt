/*
 * Carries version details as four strings; isConstraint is a string, not a Boolean.
 */
package com.dorrivik.lifeinall.bean

data class VersionBean(val content:String,val isConstraint:String,val name:String,val url:String)

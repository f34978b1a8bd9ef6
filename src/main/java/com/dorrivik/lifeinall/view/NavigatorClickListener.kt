/*
 * Callback contract that reports a click by an integer position.
 */
package com.dorrivik.lifeinall.view

interface NavigatorClickListener{
    fun onClick(pos:Int)
}

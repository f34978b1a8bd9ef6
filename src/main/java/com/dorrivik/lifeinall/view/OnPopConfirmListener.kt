/*
 * Single-method callback with no arguments, used to signal a confirmation.
 */
package com.dorrivik.lifeinall.view

interface OnPopConfirmListener {
    /**
     * 确认事件
     */
    fun onConfirm()
}

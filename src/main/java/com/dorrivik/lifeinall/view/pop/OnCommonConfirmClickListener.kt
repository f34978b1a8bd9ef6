/*
 * Callback that the popup builders call when their confirm button is tapped.
 */
package com.dorrivik.lifeinall.view.pop

/**
 * 自定义pop的点击事件监听接口
 */
interface OnCommonConfirmClickListener {

    fun onConfirm()
}

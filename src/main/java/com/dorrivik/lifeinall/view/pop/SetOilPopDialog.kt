/*
 * Shows a full-screen, dimmed popup for entering a price value, with confirm, close and
 * outside-tap dismissal. The Builder holds one window and an optional listener. create() inflates
 * pop_dialog_set_oil into that window, makes it focusable so the field can be typed into, and
 * wires the handlers. Confirm passes the trimmed text to the listener only when it is not blank,
 * then closes. Close, or a release outside the content box, just dismisses.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class SetOilPopDialog(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        private val popWindow: SetOilPopDialog = SetOilPopDialog(mContext)
        private var onConfirmClickListener: OnConfirmClickListener? = null

        fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun create(): SetOilPopDialog {
            val layoutInflater = LayoutInflater.from(mContext)
            val layout: View = layoutInflater.inflate(R.layout.pop_dialog_set_oil, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val etPrice = layout.findViewById<EditText>(R.id.etPrice)
            val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
            val tvConfirm = layout.findViewById<RTextView>(R.id.tv_confirm)
            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Focus is required for the EditText to get keyboard input inside this popup window.
            popWindow.isFocusable = true
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false // 允许超出屏幕范围
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(mContext, R.color.color_translucent_50)
                )
            ) //设置半透明背景

            tvConfirm.setOnClickListener {
                // Blank or space-only input is rejected here, and the popup remains open. For
                // example "   " trims to "", so nothing is sent.
                if (StringUtil.isEmpty(etPrice.text.toString().trim())) {
                    return@setOnClickListener
                }
                // The listener gets the trimmed string, for example "7.8" from "7.8 ". It must be
                // set before confirm is tapped.
                onConfirmClickListener!!.onConfirm(etPrice.text.toString().trim())
                popWindow.dismiss()
            }
            ivClose.setOnClickListener { popWindow.dismiss() }

            // layout添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            layout.setOnTouchListener { v, event ->
                val height = contentLayout.top
                // Edges come from contentLayout's position in its parent, and the touch point
                // comes from layout's coordinates. The variable height holds the top edge.
                val bottom = contentLayout.bottom
                val left = contentLayout.left
                val right = contentLayout.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                // Example: with the box spanning x 40 to 1040 and y 800 to 1600, a release at
                // (1060, 1000) is right of the box and closes. A release at (300, 1200) keeps the
                // popup.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < left || x > right || y < height || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // True is returned so ACTION_DOWN is consumed and the matching ACTION_UP still
                // arrives at this listener.
                true
            }

            return popWindow
        }
    }

    /**
     * The parameter is declared nullable, though create() only passes the trimmed field text after
     * the blank check.
     */
    interface OnConfirmClickListener {
        /**
         * @param price 价格
         */
        fun onConfirm(price: String?)
    }

}

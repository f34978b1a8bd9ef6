/*
 * Builds a full-screen confirmation popup that shows one message with cancel and confirm buttons.
 * Builder stores the message and a confirm callback, and create() inflates the layout, fills the
 * text, wires the buttons and returns the one popup instance the Builder holds. Cancel, and a
 * touch released outside the content layout, only dismiss, while confirm calls the callback first
 * and then dismisses.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class LampClosePopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {

        private val popWindow = LampClosePopDialog(mContext)
        /**
         * Must be set before confirm is tapped, as the confirm handler requires it to be non-null.
         */
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null
        /**
         * Shown as given in create(); if setContent is never called, tv_content shows no text.
         */
        private var mContent: String? = null

        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }

        fun create(): LampClosePopDialog {
            val popView =
                LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_close_lamp, null)
            val layout = popView.findViewById<LinearLayout>(R.id.content_layout)
            val tvContent = popView.findViewById<TextView>(R.id.tv_content)
            val tvCancel = popView.findViewById<RTextView>(R.id.tv_cancel)
            val tvConfirm = popView.findViewById<RTextView>(R.id.tv_confirm)
            tvContent.text = mContent
            popWindow.contentView = popView
            popWindow.width = WindowManager.LayoutParams.MATCH_PARENT
            popWindow.height = WindowManager.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true // 设置点击空白处是否关闭
            // With clipping off, the full-screen popup can extend past the screen bounds.
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext, R.color.color_translucent_50
                    )
                )
            )

            tvCancel.setOnClickListener {
                popWindow.dismiss()
            }

            tvConfirm.setOnClickListener {
                // The callback runs before dismiss, so the popup is still showing while it runs.
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }


            // Every touch event is consumed, and an ACTION_UP whose popView coordinates fall
            // outside content_layout's parent-relative bounds dismisses the popup.
            popView.setOnTouchListener { _, event ->
                val mLeft = layout.left
                val mRight = layout.right
                val mTop = layout.top
                val mBottom = layout.bottom
                val x = event.x.toInt()
                val y = event.y.toInt()


                if (event.action == MotionEvent.ACTION_UP) {
                    // 判断点击的点是否落在dialog的区域内
                    if (x < mLeft || x > mRight || y < mTop || y > mBottom) {
                        // 不在dialog区域，则执行dialog消失，
                        popWindow.dismiss()
                    }
                    true
                } else {
                    true
                }
            }

            return popWindow
        }
    }


}

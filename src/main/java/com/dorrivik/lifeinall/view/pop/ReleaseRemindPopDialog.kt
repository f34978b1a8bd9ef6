/*
 * Shows a full-screen, dimmed popup with a message, a confirm button and a close icon. The Builder
 * collects the text and an optional listener. create() then inflates pop_dialog_release_remind
 * into the Builder's single window, copies the text in and wires the controls. Confirm calls the
 * listener if one is set and then closes. The close icon, or any tap released outside the content
 * box, only closes. Text setters must run before create(), since their values are copied there
 * once.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class ReleaseRemindPopDialog(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        private val popWindow: ReleaseRemindPopDialog = ReleaseRemindPopDialog(mContext)
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null
        private var mContent: String? = null
        private var mConfirmText: String? = null

        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        /**
         * 设置按钮文本
         */
        fun setConfirm(mConfirmText: String): Builder {
            this.mConfirmText = mConfirmText
            return this
        }

        fun setContent(content: String): Builder {
            mContent = content
            return this
        }

        fun create(): ReleaseRemindPopDialog {
            val layoutInflater = LayoutInflater.from(mContext)
            val layout: View = layoutInflater.inflate(R.layout.pop_dialog_release_remind, null)
            val tvContent = layout.findViewById<TextView>(R.id.tv_content)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
            val tvConfirm = layout.findViewById<RTextView>(R.id.tv_confirm)
            // Both texts are copied once here, so later setter calls don't reach the views. An
            // unset value is null, and the view shows nothing.
            tvContent.text = mContent
            tvConfirm.text = mConfirmText
            tvConfirm.setOnClickListener {
                // With no listener set, a confirm tap only dismisses the window.
                onCommonConfirmClickListener?.onConfirm()
                popWindow.dismiss()
            }
            ivClose.setOnClickListener {
                popWindow.dismiss()
            }
            popWindow.contentView = layout
            // The window fills the screen, so the translucent color below dims everything behind
            // the content box.
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false // 允许超出屏幕范围
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(mContext, R.color.color_translucent_50)
                )
            ) //设置半透明背景


            // layout添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            layout.setOnTouchListener { v, event ->
                val height = contentLayout.top
                // The variable named height holds the box's top edge. All four edges are in
                // contentLayout's parent's coordinates, while x and y are relative to layout.
                val bottom = contentLayout.bottom
                val left = contentLayout.left
                val right = contentLayout.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                // Only the release is tested, so a press that starts inside and lifts outside
                // still closes. Example: with the box at left 100, right 980, top 600 and bottom
                // 1300, a release at (50, 900) is left of the box and dismisses. A release at
                // (500, 900) is inside, so the window stays.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < left || x > right || y < height || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming here.
                // Clickable children such as the confirm button still take their own taps first.
                true
            }

            return popWindow
        }
    }


}

/*
 * Shows a full-screen, dimmed confirm/cancel popup around a content message. The Builder stores
 * the texts and a listener. create() inflates pop_dialog_reminder into its one window, fills in
 * the message, and wires cancel, confirm and an outside-tap check. Cancel, or a release outside
 * the content box, only closes the window. Confirm calls the listener and then closes. Call
 * setContent and setOnCommonConfirmClickListener before create(), and before confirm is tapped.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class ReminderPopDialog(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        private val popWindow: ReminderPopDialog = ReminderPopDialog(mContext)
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null
        private var mTitle: String? = null
        private var mContent: String? = null

        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        /**
         * @param title 标题
         */
        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        /**
         * @param content 内容
         */
        fun setContent(content: String): Builder {
            mContent = content
            return this
        }

        fun create(): ReminderPopDialog {
            val layoutInflater = LayoutInflater.from(mContext)
            val layout: View = layoutInflater.inflate(R.layout.pop_dialog_reminder, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val tvContent = layout.findViewById<TextView>(R.id.tv_content)
            val tvCancel = layout.findViewById<RTextView>(R.id.tv_cancel)
            val tvConfirm = layout.findViewById<RTextView>(R.id.tv_confirm)

            // The content is read once here, so a later setContent call doesn't change the view.
            // If no content was set, the view is left empty.
            tvContent.text = mContent
            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A full-screen window, so the translucent background covers everything outside the
            // content box.
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false // 允许超出屏幕范围
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(mContext, R.color.color_translucent_50)
                )
            ) //设置半透明背景

            // Cancel closes the window without notifying the listener.
            tvCancel.setOnClickListener { popWindow.dismiss() }
            tvConfirm.setOnClickListener {
                // The listener is dereferenced with !!, so one must be set before the user taps
                // confirm.
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }

            // layout添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            layout.setOnTouchListener { v, event ->
                val height = contentLayout.top
                // These edges are in the coordinates of contentLayout's parent, and the touch
                // point is relative to layout. The variable height holds the top edge.
                val bottom = contentLayout.bottom
                val left = contentLayout.left
                val right = contentLayout.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                // The check runs on release only. Example: with the box spanning x 60 to 1020 and
                // y 500 to 1400, a release at (600, 1450) lies below the bottom edge and closes. A
                // release at (600, 900) keeps the popup.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < left || x > right || y < height || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Consuming ACTION_DOWN is what lets this listener see the later ACTION_UP. Taps
                // on the cancel and confirm buttons are handled by those buttons first.
                true
            }

            return popWindow
        }
    }

}

/*
 * Shows a full-screen, dimmed popup where the user types a price and confirms it. create()
 * inflates pop_dialog_sell into the Builder's single window, makes it focusable for typing, and
 * wires confirm, close and an outside-tap check. Confirm hands the trimmed text to
 * OnConfirmClickListener and closes, but does nothing while the field is blank. Close, or a
 * release outside the content box, only dismisses.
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
import androidx.core.content.ContextCompat
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView

class SellPopDialog(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        private val popWindow: SellPopDialog = SellPopDialog(mContext)
        private var onConfirmClickListener: OnConfirmClickListener? = null

        fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun create(): SellPopDialog {
            val layoutInflater = LayoutInflater.from(mContext)
            val layout: View = layoutInflater.inflate(R.layout.pop_dialog_sell, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val etPrice = layout.findViewById<REditText>(R.id.etPrice)
            val ivClose = layout.findViewById<ImageView>(R.id.iv_close)
            val tvConfirm = layout.findViewById<RTextView>(R.id.tv_confirm)
            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false // 允许超出屏幕范围
            // A non-focusable PopupWindow does not take key input, so this is needed for the price
            // field to receive typing from the soft keyboard.
            popWindow.isFocusable = true
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(mContext, R.color.color_translucent_50)
                )
            ) //设置半透明背景
            tvConfirm.setOnClickListener {
                // The text is trimmed first, so input made only of spaces counts as blank. The tap
                // is then ignored and the window stays open.
                if (StringUtil.isEmpty(etPrice.text.toString().trim())) {
                    return@setOnClickListener
                }
                // Sends the text minus outer spaces, e.g. " 12.50 " becomes "12.50". No number
                // parsing happens here, and a listener must already be set.
                onConfirmClickListener!!.onConfirm(etPrice.text.toString().trim())
                popWindow.dismiss()
            }
            ivClose.setOnClickListener { popWindow.dismiss() }

            // layout添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            layout.setOnTouchListener { v, event ->
                val height = contentLayout.top
                // The box edges are relative to contentLayout's parent, and x and y are relative
                // to layout.
                val bottom = contentLayout.bottom
                val left = contentLayout.left
                val right = contentLayout.right
                val y = event.y.toInt()
                val x = event.x.toInt()
                // Example: with the box spanning x 80 to 1000 and y 700 to 1500, a release at
                // (500, 650) is above the top edge and closes. A release at (500, 1000) stays
                // open.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < left || x > right || y < height || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                // Returning true keeps the gesture coming here through ACTION_UP. The price field
                // and buttons take their own touches first.
                true
            }

            return popWindow
        }

    }

    /**
     * Receives the trimmed, non-blank price string from the confirm button.
     */
    interface OnConfirmClickListener {
        /**
         * @param price 价格
         */
        fun onConfirm(price: String)
    }
}

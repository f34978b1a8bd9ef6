/*
 * Shows a full-screen dimmed popup with a single confirm button; create() inflates the layout,
 * sizes the window that the Builder holds, and returns it. Confirm calls
 * OnCommonConfirmClickListener.onConfirm() and then dismisses the window. Lifting a finger outside
 * the content layout dismisses the window without calling the listener.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class NumberRemindPopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {
        /**
         * The one instance that create() configures and returns; both the confirm and outside-tap
         * paths dismiss it.
         */
        private val popWindow = NumberRemindPopDialog(mContext)
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null

        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        fun create(): NumberRemindPopDialog {
            val layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_number_remind, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val rtConfirm = layout.findViewById<RTextView>(R.id.rtConfirm)

            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))

            // The listener must be set before confirm is tapped, because it is dereferenced with
            // !! here.
            rtConfirm.setOnClickListener {
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }

            // Each x is compared with the content layout's left and right, and each y with its top
            // and bottom. All touches are consumed, and only an ACTION_UP outside that box
            // dismisses the popup.
            layout.setOnTouchListener { _, event ->
                val top = contentLayout.left
                val bottom = contentLayout.right
                val left = contentLayout.top
                val right = contentLayout.bottom

                val x = event.x.toInt()
                val y = event.y.toInt()

                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < top || x > bottom || y < left || y > right) {
                        popWindow.dismiss()
                    }
                }
                true
            }
            return popWindow
        }
    }

}

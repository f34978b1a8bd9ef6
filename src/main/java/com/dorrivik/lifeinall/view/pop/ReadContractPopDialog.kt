/*
 * Shows a full-screen dimmed popup that displays two caller-supplied texts and a confirm button.
 * The Builder collects the texts and the listener, and create() copies the texts into their views
 * once, sizes the window and returns it. Confirm calls onConfirm() and then dismisses the window.
 * An outside tap dismisses it without calling the listener.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class ReadContractPopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {
        private val popWindow = ReadContractPopDialog(mContext)
        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null
        /**
         * Read only inside create(), so calling a setter after create() does not change the views
         * already shown.
         */
        private var mContent : String? = null
        private var mOil : String? = null

        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        fun setContent(content: String): Builder {
            mContent = content
            return this
        }

        fun setOil(oil: String): Builder {
            mOil = oil
            return this
        }

        fun create(): ReadContractPopDialog {
            val layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_read_contract, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val tvContent = layout.findViewById<TextView>(R.id.tv_content)
            val rtConfirm = layout.findViewById<RTextView>(R.id.rtConfirm)
            val tvOil = layout.findViewById<TextView>(R.id.tvOil)

            // A text that was never set stays null here and is passed to the TextView as null.
            tvContent.text = mContent
            tvOil.text = mOil

            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))

            // Needs setOnCommonConfirmClickListener first, since the listener is dereferenced with
            // !!.
            rtConfirm.setOnClickListener {
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }

            // Each x is checked against the content layout's left and right, and each y against
            // its top and bottom. An ACTION_UP outside them dismisses the popup, and every touch
            // is consumed.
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

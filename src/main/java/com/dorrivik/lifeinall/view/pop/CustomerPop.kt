/*
 * Shows a full-screen contact popup that displays text supplied through setContent and offers two
 * buttons. rtCopy only dismisses, while rtPhone calls the registered OnPopConfirmListener and then
 * dismisses. Builder holds one popup instance, which create() configures with a translucent
 * backdrop and dismissal on a finger lift outside the panel. setContent must be called before
 * create(), because the text is read only there.
 */
package com.dorrivik.lifeinall.view.pop

import android.annotation.SuppressLint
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
import com.dorrivik.lifeinall.view.OnPopConfirmListener
import com.ruffian.library.widget.RTextView

class CustomerPop(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {

        private val popWindow = CustomerPop(mContext)

        private var onPopConfirmListener: OnPopConfirmListener? = null

        private var mContent: String? = null

        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        fun create(): CustomerPop {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_customer,
                null
            )
            val contentLayout = view.findViewById<LinearLayout>(R.id.contentLayout)

            val tvWechat = view.findViewById<TextView>(R.id.tvWechat)
            val rtCopy = view.findViewById<RTextView>(R.id.rtCopy)
            val rtPhone = view.findViewById<RTextView>(R.id.rtPhone)
            // A null mContent leaves the text view empty.
            tvWechat.text = mContent

            rtCopy.setOnClickListener {
                popWindow.dismiss()
            }
            rtPhone.setOnClickListener {
                // The listener is asserted non-null, so setOnPopConfirmListener must be called
                // before this button can be tapped, or the tap throws.
                onPopConfirmListener!!.onConfirm()
                popWindow.dismiss()
            }

            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_translucent_50
                    )
                )
            )
            // Returning true consumes all backdrop touches. On ACTION_UP, a point outside
            // contentLayout's bounds dismisses: with left 40 and right 680, a lift at x 700 closes
            // the popup.
            view.setOnTouchListener { _, event ->
                val left = contentLayout.left
                val right = contentLayout.right
                val top = contentLayout.top
                val bottom = contentLayout.bottom

                val x = event.x.toInt()
                val y = event.y.toInt()
                if (event.action == MotionEvent.ACTION_UP) {
                    if (x < left || x > right || y < top || y > bottom) {
                        popWindow.dismiss()
                    }
                }
                true
            }
            return popWindow
        }

        fun setOnPopConfirmListener(onPopConfirmListener: OnPopConfirmListener): Builder {
            this.onPopConfirmListener = onPopConfirmListener
            return this
        }

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }
    }

}

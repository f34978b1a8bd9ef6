/*
 * Builds a full-screen confirmation popup over a translucent backdrop. Builder inflates the layout
 * in create() and wires the two buttons: cancel only dismisses, while confirm calls the registered
 * OnPopConfirmListener and then dismisses. A finger lift outside the content panel also dismisses.
 * The listener must be registered before the user can tap confirm, because the click handler
 * asserts it is non-null.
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
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.view.OnPopConfirmListener
import com.ruffian.library.widget.RTextView

class CarUseApplyPop(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {

        /**
         * One popup instance is made together with the builder, so every create() call
         * reconfigures and returns that same window.
         */
        private val popWindow = CarUseApplyPop(mContext)

        private var onPopConfirmListener: OnPopConfirmListener? = null

        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        fun create(): CarUseApplyPop {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_car_use_apply,
                null
            )
            val contentLayout = view.findViewById<LinearLayout>(R.id.contentLayout)

            val rtCancel = view.findViewById<RTextView>(R.id.rtCancel)
            val rtConfirm = view.findViewById<RTextView>(R.id.rtConfirm)
            rtCancel.setOnClickListener {
                popWindow.dismiss()
            }
            rtConfirm.setOnClickListener {
                onPopConfirmListener!!.onConfirm()
                popWindow.dismiss()
            }

            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            // With clipping turned off the window may extend past the screen edges, so the
            // translucent backdrop can cover the whole display.
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_translucent_50
                    )
                )
            )
            // Returning true consumes every touch on the backdrop, but only ACTION_UP is tested.
            // It compares root-relative x and y with contentLayout's bounds in its parent. For
            // example, with left 40 and right 680, a lift at x 20 dismisses and a lift at x 300
            // does not.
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
    }

}

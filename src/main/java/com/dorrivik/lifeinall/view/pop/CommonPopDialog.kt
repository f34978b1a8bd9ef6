/*
 * Shows a generic full-screen confirm dialog. Builder collects an optional title and content plus
 * the cancel and confirm labels, and create() copies them into the inflated layout once, so every
 * setter must be called before create(). Cancel and a finger lift outside the content panel only
 * dismiss. Confirm calls OnCommonConfirmClickListener first and then dismisses, and that listener
 * must be registered before confirm is tapped because it is asserted non-null.
 */
package com.dorrivik.lifeinall.view.pop

import android.annotation.SuppressLint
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
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class CommonPopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {

        /**
         * One popup instance per builder: calling create() twice reconfigures and returns the same
         * window.
         */
        private val popWindow = CommonPopDialog(mContext)

        /**
         * Title and content start as null. If either is left unset or set to an empty string,
         * create() hides its view.
         */
        private var mTitle: String? = null
        private var mContent: String? = null
        /**
         * These labels are shown unless setCancelText or setConfirmText replaces them before
         * create().
         */
        private var cancelText: String = "取消"
        private var confirmText: String = "确定"

        private var onCommonConfirmClickListener: OnCommonConfirmClickListener? = null

        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        fun create(): CommonPopDialog {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_dialog_common,
                null
            )
            val contentLayout = view.findViewById<LinearLayout>(R.id.content_layout)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvCancel = view.findViewById<RTextView>(R.id.tv_cancel)
            val tvConfirm = view.findViewById<RTextView>(R.id.tv_confirm)

            // GONE rather than INVISIBLE, so an absent title or content takes up no space in the
            // panel.
            tvTitle.visibility = if (StringUtil.isEmpty(mTitle)) View.GONE else View.VISIBLE
            tvContent.visibility = if (StringUtil.isEmpty(mContent)) View.GONE else View.VISIBLE

            tvTitle.text = mTitle
            tvContent.text = mContent
            tvCancel.text = cancelText
            tvConfirm.text = confirmText

            popWindow.contentView = view
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            // With clipping off the window may extend past the screen edges, letting the
            // translucent backdrop fill the display.
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_translucent_50
                    )
                )
            )
            tvCancel.setOnClickListener {
                popWindow.dismiss()
            }

            tvConfirm.setOnClickListener {
                onCommonConfirmClickListener!!.onConfirm()
                popWindow.dismiss()
            }

            // Returning true consumes every touch on the backdrop. Only ACTION_UP is checked,
            // against contentLayout's bounds in its parent: with top 300 and bottom 900, a lift at
            // y 950 dismisses.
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

        /**
         * Each setter returns the same Builder so the calls can be chained before create().
         */
        fun setOnCommonConfirmClickListener(onCommonConfirmClickListener: OnCommonConfirmClickListener): Builder {
            this.onCommonConfirmClickListener = onCommonConfirmClickListener
            return this
        }

        fun setTitle(title: String): Builder {
            this.mTitle = title
            return this
        }

        fun setContent(content: String): Builder {
            this.mContent = content
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }
    }

}

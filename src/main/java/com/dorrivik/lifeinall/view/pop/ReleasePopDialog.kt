/*
 * Builds a small popup with three choices, sized to its content; tapping a choice reports a fixed
 * position to a listener and closes the window. Builder owns one ReleasePopDialog made up front.
 * create() inflates pop_dialog_release, sizes and styles that window, wires the clicks and returns
 * the window for the caller to show. The listener can be set before or after create(), because the
 * click handlers read the field only when tapped.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R

class ReleasePopDialog(context: Context) : PopupWindow(context) {
    class Builder(private val mContext: Context) {
        /**
         * Made once per Builder, so every create() call configures and returns this same window
         * instance.
         */
        private val popWindow: ReleasePopDialog = ReleasePopDialog(mContext)
        private var onItemClickListener: OnItemClickListener? = null

        /**
         * @param onItemClickListener 单项点击
         */
        fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Builder {
            this.onItemClickListener = onItemClickListener
            return this
        }

        fun create(): ReleasePopDialog {
            val layoutInflater = LayoutInflater.from(mContext)
            val layout: View = layoutInflater.inflate(R.layout.pop_dialog_release, null)
            val rootLayout = layout.findViewById<LinearLayout>(R.id.root_layout)
            val tvVideo = layout.findViewById<TextView>(R.id.tvVideo)
            val tvAudio = layout.findViewById<TextView>(R.id.tvAudio)
            val tvText = layout.findViewById<TextView>(R.id.tvText)

            // The window is sized to the inflated layout, so its on-screen size follows
            // pop_dialog_release rather than the screen.
            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.isOutsideTouchable = true // 设置外部是否可触摸
            popWindow.isClippingEnabled = false // 允许超出屏幕范围
            // Transparent background, so only the inflated views are visible.
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))) // 设置背景透明
            // A tap on the root area that none of the three items takes closes the window without
            // calling the listener.
            rootLayout.setOnClickListener { popWindow.dismiss() }
            // Positions are fixed: tvVideo reports 0, tvAudio 1 and tvText 2. Each handler closes
            // the window even when no listener is set.
            tvVideo.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(0)
                }
                popWindow.dismiss()
            }
            tvAudio.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(1)
                }
                popWindow.dismiss()
            }
            tvText.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(2)
                }
                popWindow.dismiss()
            }
            return popWindow
        }
    }

    /**
     * 点击item的回调
     */
    interface OnItemClickListener {
        /**
         * @param position 哪一项
         */
        fun onItemClick(position: Int)
    }
}

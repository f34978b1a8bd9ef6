/*
 * Shows a full-screen popup for choosing a folder's visibility among three fixed labels, and
 * reports the choice as an index string. create() builds the view and shows the first label.
 * Tapping the label opens a wheel picker through chooseSingleWithSlideUp, which updates both the
 * label text and mRole. Tapping confirm hands mRole to OnAuthSelectedListener and then dismisses.
 * mRole is the state shared by the picker callback and the confirm button, and the listener must
 * be registered before confirm is tapped, since it is asserted non-null.
 */
package com.dorrivik.lifeinall.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.ruffian.library.widget.RTextView

class ChangeFolderAuthorityPopDialog(context: Context) : PopupWindow(context) {

    class Builder(private val mContext: Context) {

        private val popWindow = ChangeFolderAuthorityPopDialog(mContext)

        private var onAuthSelected: OnAuthSelectedListener? = null

        /**
         * Holds an index into roleList as a string. "0" matches the first label that create()
         * shows, so confirming without opening the picker reports "0".
         */
        private var mRole: String = "0"
        /**
         * List order defines the reported values: picking the entry at position 2 makes the
         * listener receive "2".
         */
        private val roleList = mutableListOf(
            "公开",
            "好友",
            "私密"
        )

        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        fun create(): ChangeFolderAuthorityPopDialog {
            val view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_dialog_update_folder_authority,
                null
            )
            val contentLayout = view.findViewById<LinearLayout>(R.id.content_layout)
            val rtAuth = view.findViewById<RTextView>(R.id.rtAuth)
            val ivDel = view.findViewById<ImageView>(R.id.iv_del)
            val tvConfirm = view.findViewById<RTextView>(R.id.tv_confirm)

            rtAuth.text = roleList[0]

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
            tvConfirm.setOnClickListener {
                // An empty role leaves nothing to report, so the tap is ignored and the popup
                // stays open.
                if (StringUtil.isEmpty(mRole)) {
                    return@setOnClickListener
                }
                onAuthSelected!!.onAuthSelected(mRole)
                popWindow.dismiss()
            }

            ivDel.setOnClickListener {
                popWindow.dismiss()
            }
            rtAuth.setOnClickListener {
                // The label's current text is passed as the default, so the wheel opens on the
                // entry chosen last time.
                chooseSingleWithSlideUp("选择可见范围", roleList, rtAuth.text.toString(), rtAuth)
            }

            // Returning true consumes every touch on the backdrop. On ACTION_UP, a point outside
            // contentLayout's bounds (taken in its parent's coordinates) dismisses, e.g. y 50
            // against a top of 300.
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

        @SuppressLint("InflateParams")
        private fun chooseSingleWithSlideUp(title: String, list: MutableList<String>, def: String, view: TextView) {
            // An empty def keeps index 0, so the wheel starts on the first entry.
            var index: Int? = 0
            if (!StringUtil.isEmpty(def)) {
                // last matching entry, or null when def is not in the list
                index = null
                for (i in list.indices) {
                    if (def == list[i]) {
                        index = i
                    }
                }
            }
            // mRole is set here before the user picks anything, so cancelling the picker still
            // leaves mRole pointing at the preselected entry.
            mRole = index.toString()
            // setSelectOptions asserts index non-null, so def must be empty or equal to a list
            // entry when this runs. In the selection callback, option1 is the chosen row and the
            // other options are unused.
            val pvNoLinkOptions =
                OptionsPickerBuilder(mContext) { option1, option2, option3, v ->
                    view.text = list[option1]
                    mRole = option1.toString()
                }
                    .setTitleText(title)

                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setSubmitColor(Color.parseColor("#4495FE"))
                    .setCancelColor(Color.parseColor("#4495FE"))
                    .setTitleColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_black_33
                        )
                    )

                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(16)
                    .isRestoreItem(false)
                    //设置初始位置
                    .setSelectOptions(index!!, 0, 0)
                    .setLineSpacingMultiplier(2.3f)
                    .isDialog(true)
                    .build<String>()

            // Passing null for the second and third columns leaves a single wheel, which matches
            // the single option1 index read back in the callback.
            pvNoLinkOptions.setNPicker(list, null, null)
            if (!pvNoLinkOptions.isShowing) {
                pvNoLinkOptions.show()
            }
        }

        fun setOnAuthSelectedListener(onAuthSelected: OnAuthSelectedListener): Builder {
            this.onAuthSelected = onAuthSelected
            return this
        }
    }

    interface OnAuthSelectedListener {
        fun onAuthSelected(role: String)
    }
}

/*
 * Builds a full-screen dimmed popup for creating a folder, holding a name, a start date, an end
 * date and a visibility choice. The Builder inflates the layout, wires every view, and returns the
 * one popup window it owns. The name field, the two checkboxes, the two date labels and the
 * visibility label all write into Builder fields or label text. The confirm button reads them
 * back, validates them, and passes them to OnPopDialogViewClickListener. Call the setters before
 * create(), because create() reads mFirst and mStartTime only once, while it builds the views.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.utils.TimeUtil
import com.ruffian.library.widget.RTextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Plain PopupWindow subclass; all of its content, size and behaviour are set by Builder.create().
 */
class NewFolderPopDialog(context: Context) : PopupWindow(context) {

    /**
     * Holds the state that create()'s listeners, onBoxClick and the two pickers all read and
     * write.
     */
    class Builder(private val mContext: Context) {
        companion object {
            /** The two boxes' click handler; NewFolderPopDialogBuilderOnClickListener passes it the views. */
            @JvmStatic
            fun onBoxClick(
                builder: Builder, cbPre: CheckBox, cbBack: CheckBox, rtStartTime: RTextView, rtEndTime: RTextView, view: View
            ) = with(builder) {
                // The checked box picks which end is open. With cbPre, the start date can be
                // picked and the end date is fixed to mStartTime. With cbBack, the start date is
                // fixed to mEndTime and the end date can be picked. Both boxes are set again in
                // code, so the pair stays exclusive even after a tap toggles the tapped box off.
                if (view === cbPre) {
                    mCbPre = true
                    mCbBack = false
                    cbPre.isChecked = true
                    cbBack.isChecked = mCbBack

                    rtStartTime.text = "请选择"
                    rtEndTime.text = mStartTime
                    mStartClickable = true
                    mEndClickable = false
                } else {
                    mCbPre = false
                    mCbBack = true
                    cbPre.isChecked = false
                    cbBack.isChecked = mCbBack

                    rtStartTime.text = mEndTime
                    rtEndTime.text = "请选择"
                    mStartClickable = false
                    mEndClickable = true
                }
            }
        }

        /**
         * Created once per Builder; the close icon, confirm and outside taps all dismiss this same
         * instance.
         */
        private val popWindow = NewFolderPopDialog(mContext)
        private var onPopDialogViewListener: OnPopDialogViewClickListener? = null

        private var mFirst : String? = null
        private var mName : String? = null
        /**
         * Shown in the end-date slot in cbPre mode, while mEndTime is shown in the start-date slot
         * in cbBack mode.
         */
        private var mStartTime : String? = null
        private var mEndTime : String? = null
        /**
         * These gate the date-label taps, so a date that is fixed by the checkbox mode cannot open
         * a picker.
         */
        private var mStartClickable = false
        private var mEndClickable = false
        /**
         * The visibility choice, as an index string into roleList; "0" matches roleList[0], which
         * create() shows at first.
         */
        private var mRole = "0"

        private val roleList = mutableListOf("公开", "好友", "私密")
        /**
         * Mirror the checkbox states; create() applies them at first, and onBoxClick keeps them in
         * step.
         */
        private var mCbPre = true
        private var mCbBack = false

        fun setOnPopDialogViewClickListener(onPopDialogViewListener: OnPopDialogViewClickListener): Builder {
            this.onPopDialogViewListener = onPopDialogViewListener
            return this
        }

        fun setFirst(mFirst: String): Builder {
            this.mFirst = mFirst
            return this
        }

        fun setStartTime(mStartTime: String?): Builder {
            this.mStartTime = mStartTime
            return this
        }

        fun setEndTime(mEndTime: String?): Builder {
            this.mEndTime = mEndTime
            return this
        }

        fun create(): NewFolderPopDialog {
            val layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_new_folder, null)
            val contentLayout = layout.findViewById<LinearLayout>(R.id.content_layout)
            val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
            val llTime = layout.findViewById<LinearLayout>(R.id.llTime)
            val cbPre = layout.findViewById<CheckBox>(R.id.cbPre)
            val cbBack = layout.findViewById<CheckBox>(R.id.cbBack)
            val etName = layout.findViewById<EditText>(R.id.etName)
            val rtStartTime = layout.findViewById<RTextView>(R.id.rtStartTime)
            val rtEndTime = layout.findViewById<RTextView>(R.id.rtEndTime)
            val rtRange = layout.findViewById<RTextView>(R.id.rtRange)
            val rtConfirm = layout.findViewById<RTextView>(R.id.rtConfirm)

            rtRange.text = roleList[0]

            // Only mFirst "0" shows the time row, starting in cbPre mode. Any other value hides
            // the row but leaves both labels clickable.
            if ("0" == mFirst) {
                llTime.visibility = View.VISIBLE
                cbPre.isChecked = mCbPre
                cbBack.isChecked = mCbBack
                rtStartTime.text = "请选择"
                rtEndTime.text = mStartTime
                mStartClickable = true
                mEndClickable = false
            } else {
                llTime.visibility = View.GONE
                mStartClickable = true
                mEndClickable = true
            }

            // Both boxes share one listener, so onBoxClick can tell them apart by comparing the
            // clicked view with cbPre.
            val onBox = NewFolderPopDialogBuilderOnClickListener(this, cbPre, cbBack, rtStartTime, rtEndTime)
            cbPre.setOnClickListener(onBox)
            cbBack.setOnClickListener(onBox)

            ivClose.setOnClickListener { popWindow.dismiss() }

            // Checks run in order: the name, then the start text, then the end text, then date
            // order. The first failure shows a toast and keeps the popup open. The placeholder
            // "请选择" counts as not chosen.
            rtConfirm.setOnClickListener {
                if (StringUtil.isEmpty(mName)) {
                    ToastUtils.showShort("请填写文件夹名称")
                    return@setOnClickListener
                }
                val startTime = rtStartTime.text.toString()
                val endTime = rtEndTime.text.toString()
                if (StringUtil.isEmpty(startTime) || startTime == "请选择") {
                    ToastUtils.showShort("请先选择开始时间")
                    return@setOnClickListener
                }
                if (StringUtil.isEmpty(endTime) || endTime == "请选择") {
                    ToastUtils.showShort("请先选择结束时间")
                    return@setOnClickListener
                }
                // Any pair for which TimeUtil.isDateOneBigger(endTime, startTime) returns false is
                // rejected.
                if (!TimeUtil.isDateOneBigger(endTime, startTime)) {
                    ToastUtils.showShort("结束时间应该大于开始时间")
                    return@setOnClickListener
                }

                // The popup dismisses only inside this block, so with no listener set, confirm
                // passes validation but does nothing.
                onPopDialogViewListener?.run {
                    onConfirmListener(mName!!, startTime, endTime, mRole)
                    popWindow.dismiss()
                }
            }
            // The picker starts from the label's current text, and the chosen date is written back
            // into the same label.
            rtStartTime.setOnClickListener {
                if (!mStartClickable) {
                    return@setOnClickListener
                }
                val startTime = rtStartTime.text.toString()
                chooseDate("选择开始时间", startTime, rtStartTime)
            }
            rtEndTime.setOnClickListener {
                if (!mEndClickable) {
                    return@setOnClickListener
                }
                val endTime = rtEndTime.text.toString()
                chooseDate("选择结束时间", endTime, rtEndTime)
            }
            rtRange.setOnClickListener {
                val rangeText = rtRange.text.toString()
                chooseSingleWithSlideUp("选择可见范围", roleList, rangeText, rtRange)
            }
            // The trimmed text is stored after every edit, so a name made only of spaces reaches
            // the confirm check as an empty string.
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mName = s.toString().trim()
                }

            })

            // The popup fills the screen, so the translucent background dims everything behind the
            // content. Focusable lets the EditText take keyboard input. Turning clipping off lets
            // the window extend past the screen bounds.
            popWindow.contentView = layout
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50)))

            // Compares the lift point's x with the content layout's left and right, and its y with
            // its top and bottom. Lifting outside that box dismisses the popup. Every touch is
            // consumed, so nothing passes to the window below.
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

        /**
         * 向上滑动选择
         */
        private fun chooseSingleWithSlideUp(title: String,
                                            chooseList: List<String>,
                                            chooseStr: String,
                                            selectedTv: TextView) {
            // Starts at 0 for an empty label; otherwise it becomes the index of the exact match in
            // chooseList.
            var position: Int? = 0
            if (!StringUtil.isEmpty(chooseStr)) {
                position = null
                for (i in chooseList.indices) {
                    if (chooseStr == chooseList[i]) {
                        position = i
                        break
                    }
                }
            }
            // mRole is set before the picker opens, so cancelling still stores the current index.
            // For example, a label of "好友" gives position 1 and mRole "1".
            mRole = position.toString()
            val wheelOptions = OptionsPickerBuilder(mContext) { options1, _, _, _ ->
                selectedTv.text = chooseList[options1]
                mRole = options1.toString()
            }
                    .setTitleText(title)
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setSubmitColor(Color.parseColor("#4495FE"))
                    .setCancelColor(Color.parseColor("#4495FE"))
                    .setTitleColor(ContextCompat.getColor(mContext, R.color.color_black_33))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setContentTextSize(16)
                    .isRestoreItem(false)
                    .setSelectOptions(position!!, 0, 0)
                    .setLineSpacingMultiplier(2.3f)
                    .isDialog(true)
                    .build<String>()

            // Only the first wheel is used; the selection callback maps options1 back to the label
            // text and to mRole.
            wheelOptions.setNPicker(chooseList, null, null)
            if (!wheelOptions.isShowing) {
                wheelOptions.show()
            }
        }

        /**
         * 选择日期
         */
        private fun chooseDate(title: String, currentTime: String, selectedTv: TextView) {
            // Defaults to today when the label is empty or still shows the placeholder. Otherwise
            // the label must parse as yyyy-MM-dd.
            val dateCalendar = Calendar.getInstance()
            if (!StringUtil.isEmpty(currentTime) && currentTime != "请选择") {
                dateCalendar.time =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentTime)
            }
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Calendar months are zero-based, so the range is 1900-01-01 to 2050-12-31.
            startDate.set(1900, 0, 1)
            endDate.set(2050, 11, 31)
            // Only year, month and day wheels are shown. The result is written back as yyyy-MM-dd,
            // the same format that chooseDate parses and confirm compares.
            val pvTime = TimePickerBuilder(mContext, OnTimeSelectListener { date, _ ->
                val timeStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                selectedTv.text = timeStr
            }).setType(booleanArrayOf(true, true, true, false, false, false))
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(16)
                    .setTitleSize(15)
                    .setTitleText(title)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_blue_44))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.color_blue_44))
                    .setTitleColor(ContextCompat.getColor(mContext, R.color.color_black_33))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(dateCalendar)
                    .setRangDate(startDate, endDate)
                    .setLineSpacingMultiplier(2.5f)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .isDialog(true)
                    .build()
            if (!pvTime.isShowing) {
                pvTime.show()
            }
        }

    }

    /**
     * Receives the trimmed name, both dates as yyyy-MM-dd text, and the visibility index string.
     */
    interface OnPopDialogViewClickListener {
        fun onConfirmListener(name: String, startTime: String, endTime: String, role:String)
    }
}

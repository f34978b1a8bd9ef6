/*
 * Bottom two-row menu. The first row always gets the same fixed label. The second row's label
 * reads local video when recordType is "1" and local audio otherwise. Tapping a row sends
 * recordType and the row index (0 or 1) to the listener, if one is set, and always dismisses.
 * setRecordType must be called before onCreateView for the label, and before any tap, since
 * onClick force-unwraps recordType.
 */
package com.dorrivik.lifeinall.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R

class RecordNativeDialog : DialogFragment(), View.OnClickListener {

    private var recordType: String? = null

    private var onMenuClickListener: OnMenuClickListener? = null
    /**
     * Both lateinit views are assigned in onCreateView, before any click can reach onClick.
     */
    private lateinit var tvMenu1: TextView
    private lateinit var tvMenu2: TextView

    fun setRecordType(recordType: String) {
        this.recordType = recordType
    }

    fun setMenuClickListener(onMenuClickListener: OnMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_record_native, null)
        tvMenu1 = view.findViewById(R.id.tvMenu1)
        tvMenu2 = view.findViewById(R.id.tvMenu2)
        tvMenu1.text = "录制"
        // Comparing from the literal side means a null recordType does not throw; it falls to the
        // audio label.
        if ("1" == recordType) {
            tvMenu2.text = "选择本地视频文件"
        } else {
            tvMenu2.text = "选择本地音频文件"
        }
        tvMenu1.setOnClickListener(this)
        tvMenu2.setOnClickListener(this)
        return view
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.ani_bottom)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = DensityUtil.getScreenWidth(context)
        window.attributes = lp
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The first row reports index 0 and the second reports 1, matching their order in the
            // layout.
            R.id.tvMenu1 -> {
                if (onMenuClickListener != null) {
                    onMenuClickListener!!.onMenuClick(recordType!!, 0)
                }
                // Unlike FolderChoiceDialog, the dialog dismisses even when no listener is set.
                dismiss()
            }
            R.id.tvMenu2 -> {
                if (onMenuClickListener != null) {
                    onMenuClickListener!!.onMenuClick(recordType!!, 1)
                }
                dismiss()
            }
        }
    }

    /**
     * type receives the recordType given to setRecordType, and position is 0 or 1.
     */
    interface OnMenuClickListener {
        fun onMenuClick(type: String, position: Int)
    }
}

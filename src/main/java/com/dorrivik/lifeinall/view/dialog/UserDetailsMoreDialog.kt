/*
 * Shows a bottom-anchored menu with a report action and a cancel action for one user. The caller
 * stores the user id with setUserId before showing the dialog. onCreateView binds both text views
 * to onClick, which either dismisses the dialog or starts ReportUserAct with that id.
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
import com.dorrivik.lifeinall.module.mine.ui.ReportUserAct

class UserDetailsMoreDialog : DialogFragment(), View.OnClickListener {
    private lateinit var tvReport: TextView
    private lateinit var tvCancel: TextView
    /**
     * This must be non-null before the report row is tapped, because onClick unwraps it with !!
     * and would throw otherwise.
     */
    var reportUserId: String? = null

    fun setUserId( userId: String) {
        this.reportUserId = userId
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.dialog_user_details_more,null)
        tvReport=view.findViewById(R.id.tvReport)
        tvCancel=view.findViewById(R.id.tvCancel)
        tvReport.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        return view
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setWindowAnimations(R.style.ani_bottom)
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = DensityUtil.getScreenWidth(context)
        dialog.window!!.attributes = wlp
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tvCancel -> this.dismiss()
            // Opening the report screen leaves this dialog showing. Only the cancel row dismisses
            // it here.
            R.id.tvReport -> {
                ReportUserAct.start(requireContext(),reportUserId!!)
            }
        }
    }


}

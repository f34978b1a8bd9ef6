/*
 * Shows a choice dialog built from the dialog_release_video_choice layout and pinned to the bottom
 * of the screen. onCreateView inflates the layout and makes this fragment the click listener of
 * the close icon, both check boxes and the pay text, so taps on any of them reach onClick.
 * onResume restyles the hosting window each time the fragment resumes.
 */
package com.dorrivik.lifeinall.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R

class ReleaseAudioChoiceDialog : DialogFragment(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent the root view's layout params are not applied, so the width set on
        // the window in onResume decides the dialog's size.
        val view=inflater.inflate(R.layout.dialog_release_video_choice,null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.cbWeChat).setOnClickListener(this)
        view.findViewById<CheckBox>(R.id.cbAlipay).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvPay).setOnClickListener(this)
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

    override fun onClick(v: View?){
        when(v!!.id){}
    }


}

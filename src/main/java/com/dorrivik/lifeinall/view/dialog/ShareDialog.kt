/*
 * Shows a bottom-anchored share sheet from the dialog_share_more layout and turns taps into
 * numeric item indices for a listener the caller supplies. The caller registers that listener
 * through setShareItemClickListener. onCreateView caches the five clickable views and points them
 * at onClick, which maps each view to an index, or for the close icon to an RxBus event. onResume
 * styles the window on every resume.
 */
package com.dorrivik.lifeinall.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.event.EventReleaseDialogHide
import com.dorrivik.lifeinall.utils.RxBus

class ShareDialog : DialogFragment(), View.OnClickListener {
    private var ivClose: ImageView? = null
    private var llWx: LinearLayout? = null
    private var llCircle: LinearLayout? = null
    private var llDown: LinearLayout? = null
    private var llReport: LinearLayout? = null
    /**
     * This is set only through setShareItemClickListener. While it is null, the safe calls in
     * onClick drop item taps, but the Circle and Report rows still dismiss the dialog.
     */
    private var onShareItemClickListener: OnShareItemClickListener? = null
    fun setShareItemClickListener( onShareItemClickListener: OnShareItemClickListener) {
        this.onShareItemClickListener = onShareItemClickListener
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.dialog_share_more,null)
        ivClose=view.findViewById(R.id.ivClose)
        llWx=view.findViewById(R.id.llWx)
        llCircle=view.findViewById(R.id.llCircle)
        llDown=view.findViewById(R.id.llDown)
        llReport=view.findViewById(R.id.llReport)
        ivClose!!.setOnClickListener(this)
        llWx!!.setOnClickListener( this)
        llCircle!!.setOnClickListener(this)
        llDown!!.setOnClickListener(this)
        llReport!!.setOnClickListener(this)
        return view
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setWindowAnimations(R.style.ani_bottom)
        // Reassigning the edited attributes makes the window apply the new bottom gravity and
        // full-screen width.
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.width = DensityUtil.getScreenWidth(context)
        dialog.window!!.attributes = wlp
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivClose -> {
                //隐藏弹窗
                RxBus.getDefault().send(EventReleaseDialogHide())
                dismiss()
            }
            // The indices are llWx 0, llCircle 1, llDown 2 and llReport 3. Only indices 1 and 3
            // dismiss the dialog, so it stays open after a tap on llWx or llDown.
            R.id.llWx -> onShareItemClickListener?.onShareItemClickListener(0)
            R.id.llCircle -> {
                onShareItemClickListener?.onShareItemClickListener(1)
                dismiss()
            }
            R.id.llDown -> onShareItemClickListener?.onShareItemClickListener(2)
            R.id.llReport -> {
                onShareItemClickListener?.onShareItemClickListener(3)
                dismiss()
            }
        }
    }
    interface OnShareItemClickListener {
       fun onShareItemClickListener( itemIndex: Int)
    }


}

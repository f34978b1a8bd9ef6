/*
 * Bottom-anchored, full-width dialog that inflates a payment-method layout and sends clicks from
 * its close icon, two checkboxes and pay button to onClick, which switches on the view id. The
 * widgets are held only as locals in onCreateView, so no other method touches them. onResume
 * reapplies the window styling each time the dialog resumes.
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

class PayWayDialog : DialogFragment(), View.OnClickListener {

    /**
     * Each of the four widgets registers this dialog as its click listener, so all of their clicks
     * arrive in onClick.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_pay_way, null)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(this)
        val cbWeChat = view.findViewById<CheckBox>(R.id.cbWeChat)
        cbWeChat.setOnClickListener(this)
        val cbAlipay = view.findViewById<CheckBox>(R.id.cbAlipay)
        cbAlipay.setOnClickListener(this)
        val tvPay = view.findViewById<TextView>(R.id.tvPay)
        tvPay.setOnClickListener(this)
        return view
    }


    /**
     * The window is made transparent, anchored at the bottom with the ani_bottom animation and
     * sized to the screen width.
     */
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

    /**
     * v is force-unwrapped, so this method expects the clicked view to be passed in.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivClose -> {

            }
            R.id.cbWeChat -> {

            }
            R.id.cbAlipay -> {

            }
            R.id.tvPay -> {

            }
        }
    }


}

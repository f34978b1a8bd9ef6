/*
 * Binds entries of followed users from the be-prefixed fields of FocusBean.A: signature, name, ID,
 * age, a light indicator, an age badge styled by gender code, and a round avatar. Only tvFocus is
 * registered as a child click. Unlike MyFansAdapter, this adapter does not set the button's
 * background, color or text per row, so the layout's own look stays.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.FocusBean
import com.dorrivik.lifeinall.utils.GlideHelper

class MyFocusAdapter(layoutResId: Int, data: MutableList<FocusBean.A>) :
    BaseQuickAdapter<FocusBean.A, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: FocusBean.A?) {
        helper!!.setText(R.id.tvTime, item!!.beSignature)
            .setText(R.id.tvName, item.beName)
            .setText(R.id.tvID, "ID:" + item.beIdNum)
            .setText(R.id.tvAge, item.beAge)
            .addOnClickListener(R.id.tvFocus)
        // ivLight is shown only for beLightStatus "1"; setting both cases keeps recycled rows from
        // keeping the previous entry's indicator.
        if ("1" == item.beLightStatus) {
            helper.setVisible(R.id.ivLight, true)
        } else {
            helper.setVisible(R.id.ivLight, false)
        }
        when {
            // Gender codes "0" and "1" choose the badge background and icon; any other value hides
            // llAge.
            item.beGander == "0" -> {
                helper.setVisible(R.id.llAge, true)
                helper.getView<LinearLayout>(R.id.llAge).setBackgroundResource(R.drawable.shape_bg_nan)
                helper.getView<ImageView>(R.id.ivAge).setImageResource(R.mipmap.nan_img)
            }
            item.beGander == "1" -> {
                helper.setVisible(R.id.llAge, true)
                helper.getView<LinearLayout>(R.id.llAge).setBackgroundResource(R.drawable.shape_bg_nv)
                helper.getView<ImageView>(R.id.ivAge).setImageResource(R.mipmap.nv_img)
            }
            else -> {
                helper.setVisible(R.id.llAge, false)
            }
        }
        GlideHelper.loadCircleHeadView(mContext, item.beIcon, helper.getView(R.id.ivHeadView))
    }
}

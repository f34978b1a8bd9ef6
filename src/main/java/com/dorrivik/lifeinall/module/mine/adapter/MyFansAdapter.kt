/*
 * Binds follower entries: each row gets signature, name, ID, age and address text, a light
 * indicator, an age badge styled by gender code, a follow button whose look depends on status, and
 * a round avatar. Taps on tvFocus and ivHeadView are registered as child clicks, so the hosting
 * screen gets them through the BaseQuickAdapter child-click listener together with the row
 * position. Every visual state is set in both branches, so recycled rows never show the previous
 * entry's state.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.MyFansBean
import com.dorrivik.lifeinall.utils.GlideHelper

class MyFansAdapter(layoutResId: Int, data: MutableList<MyFansBean.A>) :
    BaseQuickAdapter<MyFansBean.A, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: MyFansBean.A?) {
        helper!!.setText(R.id.tvTime, item!!.signature)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvID, "ID：" + item.idNum)
            .setText(R.id.tvAge, item.age)
            .setText(R.id.tvAddress, item.belongAddress)
            .addOnClickListener(R.id.tvFocus)
            .addOnClickListener(R.id.ivHeadView)
        // Only lightStatus "1" shows ivLight; any other value, null included, hides it.
        if ("1" == item.lightStatus) {
            helper.setVisible(R.id.ivLight, true)
        } else {
            helper.setVisible(R.id.ivLight, false)
        }
        when {
            // Gender codes "0" and "1" each pick a background drawable and icon for llAge; any
            // other value, null included, hides the badge.
            item.gander == "0" -> {
                helper.setVisible(R.id.llAge, true)
                helper.getView<LinearLayout>(R.id.llAge).setBackgroundResource(R.drawable.shape_bg_nan)
                helper.getView<ImageView>(R.id.ivAge).setImageResource(R.mipmap.nan_img)
            }
            item.gander == "1" -> {
                helper.setVisible(R.id.llAge, true)
                helper.getView<LinearLayout>(R.id.llAge).setBackgroundResource(R.drawable.shape_bg_nv)
                helper.getView<ImageView>(R.id.ivAge).setImageResource(R.mipmap.nv_img)
            }
            else -> {
                helper.setVisible(R.id.llAge, false)
            }
        }
        // Status "1" gives the shape_fans_focus background with white "互相关注" text; anything else
        // gives the shape_fans_un_focus background with color_black_33 "+关注" text.
        if ("1" == item.status) {
            helper.getView<TextView>(R.id.tvFocus).setBackgroundResource(R.drawable.shape_fans_focus)
            helper.setTextColor(R.id.tvFocus, ContextCompat.getColor(mContext, R.color.white)).setText(R.id.tvFocus, "互相关注")
        } else {
            helper.getView<TextView>(R.id.tvFocus).setBackgroundResource(R.drawable.shape_fans_un_focus)
            helper.setTextColor(R.id.tvFocus, ContextCompat.getColor(mContext, R.color.color_black_33)).setText(R.id.tvFocus, "+关注")
        }
        GlideHelper.loadCircleHeadView(mContext, item.icon, helper.getView(R.id.ivHeadView))
    }
}

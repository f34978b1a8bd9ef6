/*
 * Binds each YsVideoBean.A row: name into tvYear, price after a "¥ " prefix into tvMoney and
 * content into tvUseful, with rlYear given the selected or normal rounded background from
 * item.selected.
 */
package com.dorrivik.lifeinall.module.home.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.YsVideoBean

@SuppressLint("SetTextI18n")
class ApplyVideoAdapter(layoutResId: Int, data: MutableList<YsVideoBean.A>) :
    BaseQuickAdapter<YsVideoBean.A, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: YsVideoBean.A) {
        helper.setText(R.id.tvYear, item.name)
            .setText(R.id.tvMoney, "¥ " + item.price)
            .setText(R.id.tvUseful,item.content)
        // Both branches set the background, so a recycled row never keeps the previous item's
        // state.
        if (item.selected) {
            helper.setBackgroundRes(R.id.rlYear, R.drawable.shape_vip_corner10_selected)
        } else {
            helper.setBackgroundRes(R.id.rlYear, R.drawable.shape_vip_corner10_normal)
        }


    }
}

/*
 * Binds each LightOffBean.A plan to a row showing its name, its price prefixed with ¥ and its
 * validity in days, and highlights the row whose selected flag is true.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.LightOffBean

class ActivateAdapter(layoutRes: Int, list: List<LightOffBean.A>) : BaseQuickAdapter<LightOffBean.A, BaseViewHolder>(layoutRes, list){
    override fun convert(helper: BaseViewHolder, item: LightOffBean.A) {
        helper.setText(R.id.tvMonth, item.name)
            .setText(R.id.tvPrice, "¥ ${item.price}")
            .setText(R.id.tvUseful, "有效期${item.days}")
        // Both branches set the background, so a recycled row never keeps the highlight from an
        // item it showed before.
        if (item.selected) {
            helper.setBackgroundRes(R.id.rlYear, R.drawable.shape_vip_corner10_selected)
        }else{
            helper.setBackgroundRes(R.id.rlYear, R.drawable.shape_vip_corner10_normal)
        }
    }
}

/*
 * Binds one selectable report reason: its name and a checkbox that mirrors the item's selected
 * flag.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.ReportBean

class ReportReasonAdapter(layoutRes: Int, list: List<ReportBean.A>) :
        BaseQuickAdapter<ReportBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: ReportBean.A) {
        helper.setText(R.id.tvName, item.name)
                .setChecked(R.id.ivCheck, item.selected)
                .addOnClickListener(R.id.ivCheck)
    }
}

/*
 * Binds a report option's name and sets its checkbox from the selected flag; unlike
 * ReportReasonAdapter, it registers no child click on the checkbox.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.ReportBean

class ReportUserAdapter(layoutRes: Int, list: List<ReportBean.A>) :
        BaseQuickAdapter<ReportBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: ReportBean.A) {
        helper.setText(R.id.tvName, item.name)
                .setChecked(R.id.ivCheck, item.selected)
    }
}

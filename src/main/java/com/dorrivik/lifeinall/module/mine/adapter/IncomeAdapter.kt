/*
 * Shows income or gift records, one per row. Each row gets the record's id number, name, time and
 * text, plus a plus-signed amount whose unit depends on type. The avatar is loaded as a circle
 * through GlideHelper.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.GiftRecordBean
import com.dorrivik.lifeinall.utils.GlideHelper

class IncomeAdapter(layoutRes: Int, list: List<GiftRecordBean.A>) :
    BaseQuickAdapter<GiftRecordBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder?, item: GiftRecordBean.A) {
        helper!!.setText(R.id.tvTransactionNumber, item.idNum)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvTime, item.createDate)
            .setText(R.id.tvMsg, item.circleContent)
        // type "0" to "3" picks the unit word: fuel, wreath, gold foil or balance. For example,
        // type "1" with count 3 gives "+ 3花圈". Any other type sets no amount text in this call.
        when (item.type) {
            "0" -> {
                helper.setText(R.id.tvNum, "+ ${item.count}油量")
            }
            "1" -> {
                helper.setText(R.id.tvNum, "+ ${item.count}花圈")
            }
            "2" -> {
                helper.setText(R.id.tvNum, "+ ${item.count}金箔")
            }
            "3" -> {
                helper.setText(R.id.tvNum, "+ ${item.count}余额")
            }
        }
        GlideHelper.loadCircleHeadView(mContext, item.icon, helper.getView<ImageView>(R.id.ivHead))
    }
}

/*
 * Binds one gift-message row with its time, sender name, ID number, circle text and round avatar,
 * plus a feature label built from the gift count and type.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.GiftMsgBean
import com.dorrivik.lifeinall.utils.GlideHelper

class NewGiftListAdapter(layoutRes: Int, list: List<GiftMsgBean.A>) :
        BaseQuickAdapter<GiftMsgBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: GiftMsgBean.A) {
        helper.setText(R.id.tvTime, item.createDate)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvId, item.idNum)
                .setText(R.id.tvContent, item.circleContent)
        GlideHelper.loadCircleHeadView(mContext, item.icon, helper.getView(R.id.ivHead))
        // Types "0", "1" and "2" each put "+ " before the count and a different unit word after
        // it, so count 5 with type "1" reads "+ 5花圈". Any other type sets nothing, so the field
        // keeps the text it held before.
        when (item.type) {
            "0" -> {
                helper.setText(R.id.tvFeatureName, "+ " + item.count + "油量")
            }
            "1" -> {
                helper.setText(R.id.tvFeatureName, "+ " + item.count + "花圈")
            }
            "2" -> {
                helper.setText(R.id.tvFeatureName, "+ " + item.count + "金箔")
            }
        }
    }
}

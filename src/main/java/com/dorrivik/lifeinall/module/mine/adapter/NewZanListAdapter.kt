/*
 * Binds one like-message row with its time, name and two round images: the liker's avatar and the
 * circle's icon in the cover slot.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.LikeMsgBean
import com.dorrivik.lifeinall.utils.GlideHelper

class NewZanListAdapter(layoutRes: Int, list: List<LikeMsgBean.A>) :
        BaseQuickAdapter<LikeMsgBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: LikeMsgBean.A) {
        helper.setText(R.id.tvTime, item.createDate)
                .setText(R.id.tvName, item.name)
                .addOnClickListener(R.id.ivHead)
        GlideHelper.loadCircleHeadView(mContext, item.icon, helper.getView(R.id.ivHead))
        GlideHelper.loadCircleHeadView(mContext, item.circleIcon, helper.getView(R.id.ivCoverImg))
    }
}

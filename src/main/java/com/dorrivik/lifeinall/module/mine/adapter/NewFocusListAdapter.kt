/*
 * Binds a plain list of LikeMsgBean.A entries, showing the creation time, the name and a round
 * avatar loaded through GlideHelper. The avatar is registered as a child click, so the screen can
 * handle avatar taps apart from taps on the whole row.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.LikeMsgBean
import com.dorrivik.lifeinall.utils.GlideHelper

class NewFocusListAdapter(layoutResId: Int, data: MutableList<LikeMsgBean.A>) :
    BaseQuickAdapter<LikeMsgBean.A, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: LikeMsgBean.A?) {
        helper!!.setText(R.id.tvTime, item!!.createDate)
            .setText(R.id.tvName, item.name)
            .addOnClickListener(R.id.ivHeadView)
        GlideHelper.loadCircleHeadView(
            mContext,
            item.icon,
            helper.getView<ImageView>(R.id.ivHeadView)
        )
    }
}

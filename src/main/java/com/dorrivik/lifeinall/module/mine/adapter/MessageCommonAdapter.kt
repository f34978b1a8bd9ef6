/*
 * Shows a message's title, time and content, with a dot marking unread messages.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.MsgBean

class MessageCommonAdapter(layoutRes: Int, list: List<MsgBean.A>) : BaseQuickAdapter<MsgBean.A, BaseViewHolder>(layoutRes, list){
    override fun convert(helper: BaseViewHolder?, item: MsgBean.A) {
        // The dot is visible only when isRead is exactly the string "0"; any other value,
        // including null, hides it.
        helper!!.setText(R.id.tvTitle, item.name)
        .setText(R.id.tvTime, item.time)
        .setText(R.id.tvContent, item.content)
            .setVisible(R.id.rtDot, "0" == item.isRead)
    }
}

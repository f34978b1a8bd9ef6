package com.dorrivik.lifeinall.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.utils.GlideHelper

/**
 * A list of picture URLs, each shown in the iv_img ImageView of the item layout.
 */
class CommonImgAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideHelper.loadCustomSize(mContext, item, helper.getView(R.id.iv_img))
    }
}

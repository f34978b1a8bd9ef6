/*
 * Binds one work tile: the like count, a type label with a cover image, a liked or unliked heart
 * and the author's round avatar. For videos the cover comes from the video source, and for audio
 * and articles it comes from the icon. A type outside "0" to "2" sets neither the label nor the
 * cover.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.utils.GlideHelper

class WorksAdapter(layoutRes: Int, list: List<WorksBean.A.X>) :
        BaseQuickAdapter<WorksBean.A.X, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: WorksBean.A.X) {
        // like counts of 10000 and above are shown in units of ten thousand ("W")
        helper.setText(R.id.tvLike, when {
            // likeCount must parse as an integer or toInt throws. For example, "12345" gives
            // 1.2345 and shows as "1.2W", while negative values fall into the raw-text branch
            // unchanged.
            item.likeCount.toInt() == 0 -> {
                "0"
            }
            item.likeCount.toInt() < 10000 -> {
                item.likeCount
            }
            else -> {
                String.format("%.1f", item.likeCount.toInt() / 10000f) + "W"
            }
        })
        when (item.type) {
            "0" -> {
                helper.setText(R.id.tvType, "视频")
                // Videos load item.video itself rather than an icon, showing the default thumbnail
                // both while loading and when loading fails.
                Glide.with(mContext).load(item.video)
                        .apply(RequestOptions()
                                .error(R.mipmap.bg_default_thumb)
                                .placeholder(R.mipmap.bg_default_thumb)).into(helper.getView<ImageView>(R.id.ivBg))
            }
            "1" -> {
                helper.setText(R.id.tvType, "音频")
                GlideHelper.loadCustomSize(mContext, item.icon, helper.getView(R.id.ivBg))
            }
            "2" -> {
                helper.setText(R.id.tvType, "文章")
                GlideHelper.loadCustomSize(mContext, item.icon, helper.getView(R.id.ivBg))
            }
        }
        // Only "1" counts as liked; any other value, including null, shows the white heart.
        if ("1" == item.isLike) {
            helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_yello_heart)
        } else {
            helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_white_heart)
        }
        GlideHelper.loadCircleHeadView(mContext, item.userIcon, helper.getView(R.id.ivHead))
    }
}

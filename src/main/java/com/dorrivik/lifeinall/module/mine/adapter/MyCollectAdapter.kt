/*
 * Binds collected entries into a BaseQuickAdapter list: each row shows a formatted like count, a
 * type label and a cover image chosen by the entry's type code. For video entries, Glide loads
 * item.circle.video as a bitmap with a placeholder, an error image and a center crop. Audio and
 * article entries load item.icon through GlideHelper.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.CollectBean
import com.dorrivik.lifeinall.utils.GlideHelper

/**
 * 我的--收藏
 */

class MyCollectAdapter(layoutResId: Int, data: MutableList<CollectBean.A>) :
    BaseQuickAdapter<CollectBean.A, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: CollectBean.A?) {
        var mLikeCount = ""
        // likeCount is a numeric string parsed with toInt. Below 10000 it is shown as is;
        // otherwise it is divided by 10000 and formatted with one decimal plus a W suffix, so
        // "12345" gives 1.2345 and shows as "1.2W".
        if (item!!.likeCount.toInt() == 0) {
            mLikeCount = "0"
        } else if (item.likeCount.toInt() < 10000) {
            mLikeCount = item.likeCount
        } else {
            val k = item.likeCount.toInt() / 10000f
            mLikeCount = String.format("%.1f", k) + "W"
        }

        helper!!.setText(R.id.tvLike, mLikeCount)
        // Type codes other than "0", "1" and "2" leave the recycled row's type label and image
        // untouched.
        when (item.type) {
            "0" -> {//视频
                helper.setText(R.id.rtType, "视频")
                Glide.with(mContext).asBitmap().load(item.circle.video)
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.holder_photo)//占位图
                            .error(R.mipmap.holder_photo)//错误图
                            .centerCrop()//裁剪
                    ).into(helper.getView<ImageView>(R.id.ivPic))
            }
            "1" -> {//音频
                helper.setText(R.id.rtType, "音频")
                GlideHelper.loadWithCenterCrop(mContext, item.icon, helper.getView(R.id.ivPic))
            }
            "2" -> {//文章
                helper.setText(R.id.rtType, "文章")
                GlideHelper.loadWithCenterCrop(mContext, item.icon, helper.getView(R.id.ivPic))
            }
        }
    }


}

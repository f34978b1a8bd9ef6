/*
 * Binds a grid cell for each of the user's works: a shortened like count, a type label and
 * thumbnail, a review-status badge and a like heart. It also sizes the image to a fixed ratio.
 * Video items load their thumbnail from the video address with Glide directly, while audio and
 * article items load their icon through GlideHelper. Each part keys on string codes from the bean,
 * so an unknown code simply skips that part of the binding.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MineWorksAdapter(layoutRes: Int, list: List<WorksBean.A.X>) : BaseQuickAdapter<WorksBean.A.X, BaseViewHolder>(layoutRes, list){

    override fun convert(helper: BaseViewHolder, item: WorksBean.A.X) {
        // likeCount is parsed as an integer, so a non-numeric string throws NumberFormatException.
        // Below 10000 the raw text is kept. From 10000 up it is divided by 10000, formatted to one
        // decimal and suffixed with W, so 12345 becomes "1.2W".
        val likeCount =
            if (Integer.parseInt(item.likeCount) == 0) "0" else if (Integer.parseInt(item.likeCount) < 10000) item.likeCount else String.format(
                "%.1f",
                (Integer.parseInt(item.likeCount) / 10000.0f)
            ) + "W"

        helper.setText(R.id.tvLike, likeCount)

        // type "0" is video, "1" audio and "2" article, and the rtType label follows the same
        // code.
        when (item.type) {
            "0" -> {
                //视频
                helper.setText(R.id.rtType, "视频")
                // Video thumbnails fall back to bg_default_thumb both while loading and on error.
                Glide.with(mContext)
                    .load(item.video)
                    .apply(RequestOptions().error(R.mipmap.bg_default_thumb).placeholder(R.mipmap.bg_default_thumb))
                    .into(helper.getView<ImageView>(R.id.rivTag))

            }
            "1" -> {
                //音频
                helper.setText(R.id.rtType, "音频")
                GlideHelper.loadCustomSize(mContext, item.icon, helper.getView<ImageView>(R.id.rivTag))
            }
            "2" -> {
                //文章
                helper.setText(R.id.rtType, "文章")
                GlideHelper.loadCustomSize(mContext, item.icon, helper.getView<ImageView>(R.id.rivTag))
            }
        }

        // checkStatus "0" shows the in-review badge, "2" shows the rejected badge, and "1" hides
        // the badge.
        when (item.checkStatus) {
            "0" -> {
                helper.setVisible(R.id.rtCheckStatus, true).setText(R.id.rtCheckStatus, "审核中")
            }
            "1" -> {
                helper.setVisible(R.id.rtCheckStatus, false)
            }

            "2" -> {
                helper.setVisible(R.id.rtCheckStatus, true).setText(R.id.rtCheckStatus, "未通过")
            }
        }

        // Only the string "1" counts as liked; anything else shows the white heart.
        if ("1" == item.isLike) {
            //已点赞
            helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_yello_heart)
        } else {
            //未点赞
            helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_white_heart)
        }

        // The cell is sized from the screen: three columns share the screen width minus 50dp, and
        // the height is 1.5 times the width. For example, a width of 1080 with dip2px returning
        // 150 gives 310 by 465.
        val layoutParams = helper.getView<QMUIRadiusImageView>(R.id.rivTag).layoutParams as FrameLayout.LayoutParams
        layoutParams.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 50f)) / 3
        layoutParams.height = (layoutParams.width * 1.5).toInt()
        helper.getView<QMUIRadiusImageView>(R.id.rivTag).layoutParams = layoutParams
    }
}

/*
 * Binds search result rows of JiLuBean.A: a shortened like count, the user avatar, a type label
 * with a media image, and a heart icon for the like state.
 */
package com.dorrivik.lifeinall.module.home.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import de.hdodenhof.circleimageview.CircleImageView

class SearchResultAdapter(layoutResId: Int, data: MutableList<JiLuBean.A>) :
    BaseQuickAdapter<JiLuBean.A, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: JiLuBean.A?) {

        item!!.run {
            // likeCount is parsed as Int each time. A value of 0 gives "0", values below 10000 are
            // shown as is, and larger counts are divided by 10000 with one decimal and a "W"
            // suffix, so 12345 becomes "1.2W". The local val shadows the item's field inside this
            // run block.
            val likeCount: String = if (0 == likeCount.toInt()) {
                "0"
            } else if (likeCount.toInt() < 10000) {
                "" + likeCount
            } else {
                "" + String.format("%.1f", likeCount.toInt() / 10000F) + "W"
            }
            helper.setText(R.id.tvLike, likeCount)

            GlideHelper.loadCustomSize(mContext, userIcon, helper.getView<CircleImageView>(R.id.ivAvatar))

            // Type "0" loads the video address as a bitmap into ivImage, while types "1" and "2"
            // load icon into ivCover. Any other type sets neither tvType nor an image, so those
            // views keep what this holder last bound.
            when (type) {
                "0" -> {
                    //视频
                    helper.setText(R.id.tvType, "视频")
                    Glide.with(mContext).asBitmap()
                        .load(video)
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.holder_photo)        //加载成功之前占位图
                                .error(R.mipmap.holder_photo)    //加载错误之后的错误图
                                .centerCrop()            //填充
                        )
                        .into(helper.getView<ImageView>(R.id.ivImage))
                }
                "1" -> {
                    //音频
                    helper.setText(R.id.tvType, "音频")
                    GlideHelper.loadCustomSize(mContext, icon, helper.getView<QMUIRadiusImageView>(R.id.ivCover))
                }
                "2" -> {
                    //文章
                    helper.setText(R.id.tvType, "文章")
                    GlideHelper.loadCustomSize(mContext, icon, helper.getView<QMUIRadiusImageView>(R.id.ivCover))
                }
            }


            // Only the exact string "1" shows the yellow heart; null or any other value shows the
            // white one.
            if ("1" == isLike) {
                helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_yello_heart)
            } else {
                helper.getView<ImageView>(R.id.ivLike).setImageResource(R.mipmap.ic_white_heart)
            }


        }


    }
}

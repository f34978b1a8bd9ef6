/*
 * Binds a list of image paths to square grid tiles and shows at most picNum of them. An
 * empty-string entry is drawn as the add tile with no delete button. Any other entry is loaded
 * through GlideHelper and gets a delete button. Delete clicks go to a listener kept in this class
 * instead of the base adapter.
 */
package com.dorrivik.lifeinall.module.storage.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.utils.GlideHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class PublishPhotoAdapter(private val context: Context, layoutId: Int, mList: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, mList) {
    /**
     * Holds the listener set through the override below; only the delete buttons call it.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    /**
     * Cap on visible tiles, 9 unless setPicNum changes it; entries beyond it are not shown.
     */
    private var picNum = 9
    fun setPicNum(num: Int) {
        picNum = num
    }

    override fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener?) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    override fun getItemCount(): Int {
        // Returns the base count clamped to picNum; with 10 entries and picNum 9 only the first 9
        // appear.
        return if (super.getItemCount() <= picNum) {
            super.getItemCount()
        } else picNum
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val layoutParams =
            helper!!.convertView.findViewById<QMUIRadiusImageView>(R.id.iv_img).layoutParams
        //设置宽高
        layoutParams.width =
            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 76f)) / 3
        layoutParams.height = layoutParams.width
        //给条目设置设置后的宽高
        helper.convertView.layoutParams = layoutParams
        // The empty string marks the add tile.
        if (item == "") {
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_create)
                .setVisible(R.id.iv_delete, false)
        } else {
            GlideHelper.loadCustomSize(context, item, helper.getView<ImageView>(R.id.iv_img))
            helper.setVisible(R.id.iv_delete, true)
            // The listener is set again on each bind and reads layoutPosition at click time, so it
            // reports the tile's current position.
            helper.getView<ImageView>(R.id.iv_delete).setOnClickListener { view: View ->
                if (mOnItemChildClickListener != null) mOnItemChildClickListener!!.onItemChildClick(
                    this,
                    view,
                    helper.layoutPosition
                )
            }
        }
    }
}

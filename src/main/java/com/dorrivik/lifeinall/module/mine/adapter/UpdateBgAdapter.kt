/*
 * Binds one background tile for purchase, with its title, price, image and a purchased marker, and
 * sizes the image to half the usable screen width.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.BgBean
import com.dorrivik.lifeinall.utils.GlideHelper
import com.ruffian.library.widget.RImageView

class UpdateBgAdapter(layoutRes: Int, list: List<BgBean.A>) :
        BaseQuickAdapter<BgBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: BgBean.A) {
        helper.setText(R.id.tvTag, item.title)
                .setText(R.id.tvPrice, item.price)
                .setVisible(R.id.tvStatus, "1" == item.isGet)
        GlideHelper.loadCustomSize(mContext, item.icon, helper.getView(R.id.ivBg))
        // The status text is written only for items whose isGet is "1"; for all others the view is
        // just hidden.
        if ("1" == item.isGet) {
            helper.setText(R.id.tvStatus, "已购买")
        }
        // The cast needs the image's parent to be a LinearLayout. The width is (screen width −
        // 45dp) / 2 in integer pixels: on a 1080px screen where 45dp converts to 135px, that gives
        // 945 / 2 = 472.
        val linearLayoutParams = helper.getView<RImageView>(R.id.ivBg).layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 45f)) / 2
        helper.getView<RImageView>(R.id.ivBg).layoutParams = linearLayoutParams
    }
}

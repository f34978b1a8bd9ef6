/*
 * Binds ranking rows with name, id, rank and avatar, and adds one count column whose source
 * setType picks. Type 1 shows viewCount, 2 shows likeCount and 3 shows giftCount, each prefixed
 * with "+". With any other type, including the default -1, mTvCount is not set here.
 */
package com.dorrivik.lifeinall.module.storage.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.BigDecimalUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.ViewRankBean
import com.dorrivik.lifeinall.utils.GlideHelper

class RankListAdapter(layoutRes: Int, list: List<ViewRankBean.Page.A>) :
    BaseQuickAdapter<ViewRankBean.Page.A, BaseViewHolder>(layoutRes, list) {
    private var mType = -1

    fun setType(type: Int) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder?, item: ViewRankBean.Page.A?) {
        helper!!.setText(R.id.mTvRankName, item!!.name)
            .setText(R.id.mTvRankId, item.idNum)
            .setText(R.id.mTvRankNum, item.rank)
            .addOnClickListener(R.id.mIvRankHeader)

        GlideHelper.loadHeadView(mContext, item.icon, helper.getView<ImageView>(R.id.mIvRankHeader))

        // Stays "0" when the chosen count is zero, which shows "+0".
        var s = "0"
        when (mType) {
            1 -> {
                if (item.viewCount.toInt() != 0) {
                    s = if (item.viewCount.toInt() < 10000) {
                        item.viewCount
                    } else {
                        // Counts of 10000 or more are shown in units of 10000 with one decimal:
                        // viewCount "25340" gives 2.534, shown as "+2.5W".
                        val tempScore = item.viewCount.toInt() / 10000f
                        String.format("%.1f", tempScore) + "W"
                    }
                }

                helper.setText(R.id.mTvCount, "+$s")
            }
            2 -> {
                if (item.likeCount.toInt() != 0) {
                    s = if (item.likeCount.toInt() < 10000) {
                        item.likeCount
                    } else {
                        val tempScore = item.likeCount.toInt() / 10000f
                        String.format("%.1f", tempScore) + "W"
                    }
                }

                helper.setText(R.id.mTvCount, "+$s")
            }
            3 -> {
                // Gift counts are parsed as Double and only positive values replace "0"; the
                // rounded value from BigDecimalUtils.format decides between the raw text and the W
                // form.
                if (item.giftCount.toDouble() > 0) {
                    if (BigDecimalUtils.format(item.giftCount.toDouble(), 2) < 10000.0) {
                        s = item.giftCount
                    } else {
                        val tempScore =
                            BigDecimalUtils.format(item.giftCount.toDouble(), 2) / 10000f
                        s = String.format("%.1f", tempScore) + "W"
                    }
                }

                helper.setText(R.id.mTvCount, "+$s")
            }
        }
    }
}

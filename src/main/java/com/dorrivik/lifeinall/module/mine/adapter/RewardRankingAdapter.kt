/*
 * Renders one row of a reward ranking: ID, name, avatar, a reward amount shortened past ten
 * thousand, and a rank. The rank shows as a medal image for the top three positions and as a
 * number below them. The rank comes from the row's layout position, so the list must already be
 * sorted in ranking order.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.BigDecimalUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.RewardRankingBean
import com.dorrivik.lifeinall.utils.GlideHelper

class RewardRankingAdapter(layoutRes: Int, list: List<RewardRankingBean.A>) :
        BaseQuickAdapter<RewardRankingBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: RewardRankingBean.A) {
        // The amount becomes "+0" when the formatted value is zero or less and the raw count text
        // below 10000. Otherwise it is the value over 10000 to one decimal, so 25000 gives 2.5 and
        // reads "+2.5W".
        helper.setText(R.id.tvId, item.idNum)
                .setText(R.id.tvName, item.name)
        // amounts of 10000 and above are shown in units of ten thousand ("W")
        helper.setText(R.id.tvFeatureName, "+${
            when {
                BigDecimalUtils.format(item.count.toDouble(), 2) <= 0.0 -> {
                    "0"
                }
                BigDecimalUtils.format(item.count.toDouble(), 2) < 10000.0 -> {
                    item.count
                }
                else -> {
                    String.format("%.1f", BigDecimalUtils.format(item.count.toDouble(), 2) / 10000f) + "W"
                }
            }
        }")

        // Every branch sets the visibility of both tvRank and ivRank, because a recycled row may
        // arrive showing either one. Positions from 3 onward show the position plus one, so the
        // fourth row reads "4".
        when (helper.layoutPosition) {
            0 -> {
                helper.setVisible(R.id.tvRank, false)
                helper.setVisible(R.id.ivRank, true)
                helper.setImageResource(R.id.ivRank, R.mipmap.ic_first)
            }
            1 -> {
                helper.setVisible(R.id.tvRank, false)
                helper.setVisible(R.id.ivRank, true)
                helper.setImageResource(R.id.ivRank, R.mipmap.ic_second)
            }
            2 -> {
                helper.setVisible(R.id.tvRank, false)
                helper.setVisible(R.id.ivRank, true)
                helper.setImageResource(R.id.ivRank, R.mipmap.ic_third)
            }
            else -> {
                helper.setVisible(R.id.tvRank, true)
                helper.setVisible(R.id.ivRank, false)
                helper.setText(R.id.tvRank, (helper.layoutPosition + 1).toString())
            }
        }
        GlideHelper.loadCircleHeadView(mContext, item.icon, helper.getView(R.id.ivHead))
    }
}

/*
 * Binds number entries and switches each row's controls by status code. Number, prices and times
 * are filled first, then the status branch decides which of llSell, tvAction, rtSell, tvSellTime
 * and llSell2 are visible and what tvAction says. Taps on tvAction and rtSell are registered as
 * child clicks, so the same tvAction view carries a different label for each status.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.NumberBean

/**
 * 我的--号码管理
 */

class MyNumberAdapter(layoutResId: Int, data: MutableList<NumberBean.A>) :
    BaseQuickAdapter<NumberBean.A, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: NumberBean.A?) {

        helper!!.setText(R.id.tvID, item!!.num)
            .setText(R.id.tvSellPrice, item.sell ?: "")
            .setText(R.id.tvBuyPrice, item.buy ?: "")
            .setText(R.id.tvSell2Price, item.sell ?: "")
            .addOnClickListener(R.id.tvAction)
            .addOnClickListener(R.id.rtSell)

        // An empty time blanks the label instead of showing the prefix with nothing after it.
        if (StringUtil.isEmpty(item.buyTime)) {
            helper.setText(R.id.tvBuyTime, "")
        } else {
            helper.setText(R.id.tvBuyTime, "购买时间：" + item.buyTime)
        }

        if (StringUtil.isEmpty(item.sellTime)) {
            helper.setText(R.id.tvSellTime, "")
        } else {
            helper.setText(R.id.tvSellTime, "出售时间：" + item.sellTime)
        }

        when (item.status) {//状态 0使用中 1启用 2出售 3已出售
            "0" -> {
                helper.setVisible(R.id.llSell, false)
                    .setVisible(R.id.tvAction, true)
                    .setVisible(R.id.rtSell, false)
                    .setVisible(R.id.tvSellTime, false)
                    .setVisible(R.id.llSell2, false)
                helper.setText(R.id.tvAction, "取消使用")
            }
            "1" -> {//状态 0使用中 1启用 2出售 3已出售
                // For this status tvAction is visible only when canUse is "1", while rtSell is
                // always shown.
                helper.setVisible(R.id.llSell, false)
                    .setVisible(R.id.tvAction, if ("1" == item.canUse) true else false)
                    .setVisible(R.id.rtSell, true)
                    .setVisible(R.id.tvSellTime, false)
                    .setVisible(R.id.llSell2, false)
                helper.setText(R.id.tvAction, "使用")
            }
            "2" -> {//状态 0使用中 1启用 2出售 3已出售
                helper.setVisible(R.id.llSell, true)
                    .setVisible(R.id.tvAction, true)
                    .setVisible(R.id.rtSell, false)
                    .setVisible(R.id.tvSellTime, false)
                    .setVisible(R.id.llSell2, false)
                helper.setText(R.id.tvAction, "取消出售")
            }
            "3" -> {//状态 0使用中 1启用 2出售 3已出售
                // This status hides both buttons and shows only the sale time and llSell2; status
                // codes outside "0" to "3" change no visibility, so the recycled row keeps what it
                // had.
                helper.setVisible(R.id.llSell, false)
                    .setVisible(R.id.tvAction, false)
                    .setVisible(R.id.rtSell, false)
                    .setVisible(R.id.tvSellTime, true)
                    .setVisible(R.id.llSell2, true)
            }
        }
    }
}

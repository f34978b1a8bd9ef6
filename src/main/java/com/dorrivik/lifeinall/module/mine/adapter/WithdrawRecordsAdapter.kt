/*
 * Binds one withdrawal record: name, time, the amount shown as a deduction with "-¥ ", the source
 * wallet and the review status, each mapped from a code string.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WithdrawBean

class WithdrawRecordsAdapter(layoutRes: Int, list: List<WithdrawBean.A>) :
        BaseQuickAdapter<WithdrawBean.A, BaseViewHolder>(layoutRes, list) {

    override fun convert(helper: BaseViewHolder, item: WithdrawBean.A) {
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.tvName, item.name)
                .setText(R.id.tvTime, item.createDate)
                .setText(R.id.tvMoney, "-¥ " + item.money)
        // Codes "0" to "3" pick the wallet label, with "3" meaning the plain balance. An unknown
        // code sets nothing, so the recycled view keeps its previous text.
        when (item.balanceType) {
            "0" -> {
                helper.setText(R.id.tvType, "提现钱包：油量余额")
            }
            "1" -> {
                helper.setText(R.id.tvType, "提现钱包：花圈余额")
            }
            "2" -> {
                helper.setText(R.id.tvType, "提现钱包：金箔余额")
            }
            "3" -> {
                helper.setText(R.id.tvType, "提现钱包：余额")
            }
        }
        // Status "0" means under review, "1" approved and "2" rejected; any other value leaves the
        // label unchanged.
        when (item.status) {
            "0" -> {
                helper.setText(R.id.tvStatus, "审核中")
            }
            "1" -> {
                helper.setText(R.id.tvStatus, "审核通过")
            }
            "2" -> {
                helper.setText(R.id.tvStatus, "审核拒绝")
            }
        }
    }
}

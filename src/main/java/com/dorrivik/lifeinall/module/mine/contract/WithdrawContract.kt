/*
 * The view gets an alipay account with real name, a withdraw percent, a withdrawable amount and a
 * success signal. The presenter fetches each of these and submits a withdrawal made of account,
 * amount and balance-type strings.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseContractView

interface WithdrawContract {
    interface IView : BaseContractView {
        fun withdrawSuccess()

        fun setAlipayAccount(alipay: String, realName: String)

        fun setWithdrawPercent(withdrawPercent: String)

        fun setCanWithdraw(money: String)

    }

    interface IPresenter {
        fun withdraw(accountType: String, alipay: String,
                     realName: String, openId: String, wxNum: String?,
                     money: String, count: String, balanceType: String)

        fun getAlipayAccount()
        fun getWithdrawPercent()
        fun getCanWithdraw()

    }

}

/*
 * Paged list contract whose item actions take an item position p and an id: use, cancel use, sell
 * with a price, and cancel sell. Each success callback on the view takes a position p.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface MyNumberFgContract {

    interface IView : BaseRefreshContractView {
        fun toUseSuccess(p: Int)
        fun cancelUseSuccess(p: Int)
        fun toSellSuccess(p: Int)
        fun cancelSellSuccess(p: Int)
    }

    interface IPresenter {
        fun getData(status: Int, type: String)
        fun toUse(p: Int, id: String)
        fun cancelUse(p: Int, id: String)
        fun toSell(id: String, price: String, p: Int)
        fun cancelSell(p: Int, id: String)

    }

}

/*
 * Pairs a refreshable list view with a presenter whose page loads take a status and a type string.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface IncomeContract {

    interface IView : BaseRefreshContractView

    interface IPresenter {
        fun getData(status: Int, type: String)

    }

}

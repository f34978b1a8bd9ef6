/*
 * Declares a paged presenter driven by a status and a type string, with a refresh-capable view.
 */
package com.dorrivik.lifeinall.module.console.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface NumberMoreContract {
    interface IPresenter {
        fun getData(status: Int, type: String)
    }
    interface IView : BaseRefreshContractView {

    }
}

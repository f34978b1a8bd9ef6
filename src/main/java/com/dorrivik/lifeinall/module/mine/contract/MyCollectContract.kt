/*
 * Implemented by BrowseHistoryPresenter, where status 0 reloads the first page and 1 appends the
 * next.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface MyCollectContract {

    interface IView : BaseRefreshContractView

    interface IPresenter {
        fun getData(status: Int)

    }

}

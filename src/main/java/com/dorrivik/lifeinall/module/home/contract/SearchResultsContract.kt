/*
 * Contract for paged search results; the refreshable view receives each page, and the status
 * passed to getData selects refresh (0) or load more (1).
 */
package com.dorrivik.lifeinall.module.home.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface SearchResultsContract {

    interface IView : BaseRefreshContractView{

    }

    interface IPresenter {
        fun getData(status: Int,module: String,keywords: String)
    }
}

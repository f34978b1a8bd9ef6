/*
 * Paged list loading by status, a report call taking an id and a reason, and a parameterless
 * success callback.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView

interface ReportReasonContract {

    interface IView : BaseRefreshContractView {
        fun success()
    }

    interface IPresenter {
        fun getData(status: Int)
        fun report(id: String, reason: String)
    }

}

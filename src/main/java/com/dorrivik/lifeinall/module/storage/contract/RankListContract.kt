/*
 * Declares the rank screen contract: the view shows the user's own rank and count plus the first
 * three entries in separate slots, and the presenter loads three rank lists, each paged by a
 * status argument.
 */
package com.dorrivik.lifeinall.module.storage.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView
import com.dorrivik.lifeinall.bean.ViewRankBean

interface RankListContract {
    interface IView : BaseRefreshContractView {
        fun setMineRank(rank: String ,viewCount:String)
        fun firstMember(content: ViewRankBean.Page.A)
        fun secondMember(secondBean: ViewRankBean.Page.A)
        fun thirdMember(thirdBean: ViewRankBean.Page.A)
    }

    interface IPresenter {
        fun getViewRankList(status: Int)
        fun getZanRankList(status: Int)
        fun getOidRankList(status: Int)
    }
}

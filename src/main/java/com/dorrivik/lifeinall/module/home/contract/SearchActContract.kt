/*
 * Pairs the search screen's view, which receives the hot search list, with a presenter whose
 * getCommon call fetches that list.
 */
package com.dorrivik.lifeinall.module.home.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.HotSearchBean

interface SearchActContract {

    interface IView : BaseContractView {
        fun setHotSearchData(list:List<HotSearchBean.A>)
    }

    interface IPresenter {
        fun getCommon()
    }
}

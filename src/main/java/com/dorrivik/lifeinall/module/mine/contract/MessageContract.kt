/*
 * Pairs paged list loading by status with a separate getOtherMsg request and a view callback,
 * setOtherMsg, that takes an OtherMsgBean.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.dorrivik.lifeinall.base.BaseRefreshContractView
import com.dorrivik.lifeinall.bean.OtherMsgBean

interface MessageContract {

    interface IView : BaseRefreshContractView {
        fun setOtherMsg(data: OtherMsgBean)
    }

    interface IPresenter {
        fun getData(status: Int)
        fun getOtherMsg()
    }

}

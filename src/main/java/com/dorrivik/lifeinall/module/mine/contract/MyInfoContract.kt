/*
 * Declares a view that gets user info, a list of OccupationBean.A entries, loading-dialog toggles,
 * a result code with a message, and a submit-success signal. Its presenter fetches the info and
 * that list and submits a fastjson JSONObject.
 */
package com.dorrivik.lifeinall.module.mine.contract

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.OccupationBean
import com.dorrivik.lifeinall.bean.UserInfoBean

interface MyInfoContract {

    interface View : BaseContractView {
        fun setData()
        fun showLoadingDialog(show: Boolean)
        fun showLoginResult(code: Int, msg: String)
        fun setUserInfo(userInfo: UserInfoBean)
        fun setZhiYeList(nameList: List<OccupationBean.A>)
        fun submitSuccess()

    }

    interface IPresenter {
        fun submitData(json: JSONObject)
        fun getMyInfo()
        fun getZhiYeList()

    }

}

/*
 * Drives the profile screen through three asynchronous calls: loading the current user's info,
 * saving edits, and fetching occupation entries. Each request wraps a fastjson JSONObject with
 * BaseModel.generalRequestBody and is enqueued on the ServiceClient service, so results arrive
 * later in Retrofit callbacks that push data into MyInfoContract.View. Only bodies whose code
 * passes BaseModel.isSuccess reach the view. submitData is the only call that opens a loading
 * dialog and reports both outcomes, through showLoginResult.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.OccupationBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.module.mine.contract.MyInfoContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyInfoPresenter(private val mView: MyInfoContract.View) : MyInfoContract.IPresenter {

    override fun getMyInfo() {
        val map = JSONObject()
        // The uid of the logged-in user, taken fresh from LoginInfoManager on every call.
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<UserInfoBean>?> {
            override fun onResponse(call: Call<ResultInfo<UserInfoBean>?>, response: Response<ResultInfo<UserInfoBean>?>) {
                // Retrofit returns a null body for non-2xx responses, so HTTP errors are ignored
                // like failures.
                val code = response.body()?.code ?: return
                if (BaseModel.isSuccess(code)){
                    // Stores true under "real_name" only when realAuth equals the string "1"; any
                    // other value, null included, stores false. This runs before setUserInfo, so
                    // the preference is already updated when the view gets the data.
                    PreferenceTool.putBoolean("real_name","1".equals(response.body()!!.data!!.realAuth))
                    mView.setUserInfo(response.body()!!.data!!)
                }
            }

            override fun onFailure(call: Call<ResultInfo<UserInfoBean>?>, t: Throwable) {

            }
        })
    }

    override fun submitData(json: JSONObject) {
        mView.showLoadingDialog(true)
        ServiceClient.getService().userInfoEdit(BaseModel.generalRequestBody(json)).enqueue(object : Callback<ResultInfo<Any>?> {
            override fun onResponse(call: Call<ResultInfo<Any>?>, response: Response<ResultInfo<Any>?>) {
                // A missing body, as with a non-2xx response, is reported as code 1 with the HTTP
                // status message, and the callback stops there.
                val code = response.body()?.code ?: run { mView.showLoginResult(1, response.message()); return }
                if (BaseModel.isSuccess(code)) {
                    // Code 0 tells the view the save succeeded and 1 that it failed; submitSuccess
                    // follows the message so the view reacts after it is shown.
                    mView.showLoginResult(0, "\u4fee\u6539\u6210\u529f")
                    mView.submitSuccess()
                } else {
                    mView.showLoginResult(1, response.body()!!.msg!!)
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>?>, t: Throwable) {
                // When the throwable has no message, toString() on the null message passes the
                // text "null" to the view.
                mView.showLoginResult(1, t.message.toString())
            }
        })
    }

    override fun getZhiYeList() {
        val map = JSONObject()
        // Only the first page of at most 100 occupations is requested; entries past the hundredth
        // are never fetched.
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().getOccupation(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<OccupationBean>?> {
            override fun onResponse(call: Call<ResultInfo<OccupationBean>?>, response: Response<ResultInfo<OccupationBean>?>) {
                val code = response.body()?.code ?: return
                if (BaseModel.isSuccess(code)){
                    mView.setZhiYeList(response.body()!!.data!!.list as MutableList<OccupationBean.A>)
                }
            }

            override fun onFailure(call: Call<ResultInfo<OccupationBean>?>, t: Throwable) {

            }
        })
    }
}

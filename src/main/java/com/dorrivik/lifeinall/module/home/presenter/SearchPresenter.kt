/*
 * Fetches the hot search list for the search screen, sending an empty JSON request body, and
 * passes the returned list to the view. The response is used only when the view is alive, the HTTP
 * call succeeded and BaseModel.isSuccess accepts the result code.
 */
package com.dorrivik.lifeinall.module.home.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.HotSearchBean
import com.dorrivik.lifeinall.module.home.contract.SearchActContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchPresenter(private val mView: SearchActContract.IView) : SearchActContract.IPresenter {

    override fun getCommon() {
        val obj = JSONObject()

        ServiceClient.getService().getHotSearchList(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<HotSearchBean>> {
                override fun onResponse(call: Call<ResultInfo<HotSearchBean>>,
                                        response: Response<ResultInfo<HotSearchBean>>) {
                    // This is checked first, so no view call happens after the screen is
                    // destroyed.
                    if (!mView.isAlive) {
                        return
                    }
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.setHotSearchData(response.body()!!.data!!.list)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<HotSearchBean>>, t: Throwable) { }
            })
    }
}

/*
 * Loads the signed-in user's fans page by page, driving a view through the MyCollectContract
 * interfaces. getData(0) resets to page 1 and shows the loading view; getData(1) requests the
 * following page. The callback chooses the content, empty, no-more-data or error state. The page
 * and mHasData fields persist between calls, so load-more continues from the last delivered page.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.MyFansBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFansPresenter(private val mView: MyCollectContract.IView) : MyCollectContract.IPresenter {

    /**
     * Next 1-based page to request; it stays put after a failure or an empty result, so a later
     * load-more asks for the same page.
     */
    private var page = 1
    /**
     * Overwritten from the response's last value before each comparison, so -1 never takes part in
     * one.
     */
    private var totalPage: Int = -1
    private val pageSize = 10
    /**
     * Becomes true with the first delivered page after a reset. It keeps the list on screen for
     * later empty or failed loads.
     */
    private var mHasData = false

    override fun getData(status: Int) {
        // A refresh (status 0) clears paging state; load-more keeps it.
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()

        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize

        val bodyPost = BaseModel.generalRequestBody(jsonObject)
        ServiceClient.getService().getMyFans(bodyPost).enqueue(object : Callback<ResultInfo<MyFansBean>> {
            override fun onResponse(call: Call<ResultInfo<MyFansBean>>, response: Response<ResultInfo<MyFansBean>>) {

                // Skips every update, including page, when the view is no longer alive.
                if (!mView.isAlive()) {
                    return
                }
                mView.showLoadingView(false)
                // Both indicators are cleared before branching, so success, empty and error paths
                // all end them.
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {

                        val list = response.body()!!.data!!.list

                        totalPage = response.body()!!.data!!.last
                        // Example: last = 1 and page = 1 with items shows them and sets page to 2.
                        // A following load-more fails 2 <= 1 and reaches no-more-data.
                        if (list.isNotEmpty() && page <= totalPage) {
                            // Also reached for a status other than 0 or 1, though such a status
                            // passes the list to neither setter.
                            mHasData = true
                            page++
                            // 0: first load, 1: load more
                            when (status) {
                                0 -> mView.setNewData(list as MutableList)
                                1 -> mView.addData(list as MutableList)
                            }
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                            return
                        }
                        // An empty or out-of-range page ends load-more when data is shown;
                        // otherwise it means the user has no fans to list.
                        if (mHasData) {
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                            mView.noMoreData()
                            return
                        } else {
                            mView.showContentView(false)
                            mView.showEmptyView(true)
                            mView.showErrorView(false)
                            return
                        }
                    }
                }

                // Reached when the HTTP status or the server code is not a success.
                dealError()
            }

            override fun onFailure(call: Call<ResultInfo<MyFansBean>>, t: Throwable) {
                if (!mView.isAlive()) {
                    return
                }
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }

        })
    }

    /**
     * 处理错误
     */
    private fun dealError() {
        // Earlier pages stay visible and only load-more is marked failed; with nothing shown yet,
        // the error view takes over.
        if (mHasData) {
            mView.showContentView(true)
            mView.showErrorView(false)
            mView.loadMoreFailed()
        } else {
            mView.showContentView(false)
            mView.showErrorView(true)
        }
    }
}

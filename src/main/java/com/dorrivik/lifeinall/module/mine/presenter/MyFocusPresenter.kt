/*
 * Loads the accounts the signed-in user follows, page by page, into a view built on the
 * MyCollectContract interfaces. getData(0) restarts at page 1 behind a loading view, and
 * getData(1) fetches the next page. The response decides the content, empty, no-more-data or error
 * state. The page and mHasData fields hold paging state between calls.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.FocusBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFocusPresenter(private val mView: MyCollectContract.IView) : MyCollectContract.IPresenter {

    /**
     * Page to request next, counting from 1; it advances only when a non-empty page within
     * totalPage is shown.
     */
    private var page = 1
    /**
     * Assigned from the response's last value before it is read, so the starting 1 is never
     * compared.
     */
    private var totalPage: Int = 1
    private val pageSize = 10
    /**
     * Set once a page has been delivered since the last reset. It decides between keeping the list
     * and showing the empty or error view.
     */
    private var mHasData = false

    override fun getData(status: Int) {
        // Status 0 resets paging and mHasData; load-more continues from the stored page.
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
        ServiceClient.getService().getMyFocus(bodyPost).enqueue(object : Callback<ResultInfo<FocusBean>> {
            override fun onResponse(call: Call<ResultInfo<FocusBean>>, response: Response<ResultInfo<FocusBean>>) {

                // A late response for a dead view is ignored and leaves paging untouched.
                if (!mView.isAlive()) {
                    return
                }
                mView.showLoadingView(false)
                // Both the loading view and the load-more footer end before any branch runs.
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {

                        val list = response.body()!!.data!!.list

                        totalPage = response.body()!!.data!!.last
                        // Example: last = 4 and page = 4 with items shows them and sets page to 5.
                        // The next load-more fails 5 <= 4 and signals no more data.
                        if (list.isNotEmpty() && page <= totalPage) {
                            // Runs for any status, but only 0 and 1 hand the list to the view
                            // below.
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
                        // An empty or past-the-end page stops load-more if data is shown;
                        // otherwise the empty view replaces the list.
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

                // Handles a non-2xx response or a server code outside success.
                dealError()
            }

            override fun onFailure(call: Call<ResultInfo<FocusBean>>, t: Throwable) {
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
        // After data is shown, a failure marks only the load-more as failed; otherwise the error
        // view replaces the content.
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

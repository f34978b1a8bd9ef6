/*
 * Pages through one special-number list for a refreshable view: status 0 restarts at page 1 and
 * replaces the list, and status 1 fetches the next page and appends it. getData builds the request
 * body and picks the endpoint by type. Both request paths share page, totalPage and mHasData and
 * advance page only after a page is shown. Both fall back to dealError, which keeps shown data
 * visible and reports only the load-more failure.
 */
package com.dorrivik.lifeinall.module.console.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.module.console.contract.NumberMoreContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NumberMorePresenter(private val mView: NumberMoreContract.IView) :
    NumberMoreContract.IPresenter {

    /**
     * Next page to request; reset to 1 on refresh and incremented only after a non-empty page
     * within totalPage arrives.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Last page number reported by the server in data.last, overwritten by each successful
     * response; -1 until the first one.
     */
    private var totalPage = -1
    /**
     * True once any page has been shown since the last refresh; decides between the empty or error
     * screens and noMoreData or loadMoreFailed.
     */
    private var mHasData = false

    /**
     * Status 0 is a refresh and 1 a load more; any other value still requests the current page and
     * advances it, but neither replaces nor appends the list.
     */
    override fun getData(status: Int, type: String) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showContentView(true)
        }

        val json = JSONObject()
        json["uid"] = LoginInfoManager.getUid()

        json["pageNo"] = page
        json["pageSize"] = pageSize

        if ("3" == type) {// type 3 is served by the special user list
            requestScoreData(status, json)
        } else {
            // Only the platform list receives the type field; the user list body carries just uid
            // and paging.
            json["type"] = type
            requestMemberData(status, json)
        }

    }

    private fun requestMemberData(status: Int, json: JSONObject) {
        mView.showContentView(true)
        ServiceClient.getService().getSpecialPlatformList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    if (!mView.isAlive) return

                    // Loading and load-more indicators are cleared before any branch, so every
                    // outcome ends them.
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            // Example: with last 3, page 3 passes the check below and becomes 4;
                            // the next load more sends page 4, fails 4 <= 3, and ends in
                            // noMoreData.
                            totalPage = response.body()!!.data!!.last
                            // A page is shown only if the list is non-empty and page is within
                            // totalPage; otherwise the result counts as the end of the data.
                            if (!list.isEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    // Cast to MutableList without copying, so the view receives
                                    // the server's list instance.
                                    0 -> mView.setNewData(list as MutableList<SpecialNumberBean.A>)
                                    1 -> mView.addData(list as MutableList<SpecialNumberBean.A>)
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else {
                                // With earlier pages on screen, an empty tail only stops load
                                // more; with nothing shown, the empty view replaces the content.
                                if (mHasData) {
                                    mView.showContentView(true)
                                    mView.showErrorView(false)
                                    mView.showEmptyView(false)
                                    mView.noMoreData()
                                } else {
                                    mView.showContentView(false)
                                    mView.showEmptyView(true)
                                    mView.showErrorView(false)
                                }
                            }
                            // Returning here keeps a successful response from falling through to
                            // dealError.
                            return
                        }
                    }
                    // Reached for a non-2xx status or a code that BaseModel.isSuccess rejects.
                    dealError()
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return

                    // Failure clears the same indicators as a response before handing off to
                    // dealError.
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * Mirrors requestMemberData step for step but calls getSpecialUserList, sharing the same page,
     * totalPage and mHasData.
     */
    private fun requestScoreData(status: Int, json: JSONObject) {
        mView.showContentView(true)
        ServiceClient.getService().getSpecialUserList(BaseModel.generalRequestBody(json))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    if (!mView.isAlive) return

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            totalPage = response.body()!!.data!!.last
                            if (!list.isEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    0 -> mView.setNewData(list as MutableList<SpecialNumberBean.A>)
                                    1 -> mView.addData(list as MutableList<SpecialNumberBean.A>)
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else {
                                if (mHasData) {
                                    mView.showContentView(true)
                                    mView.showErrorView(false)
                                    mView.showEmptyView(false)
                                    mView.noMoreData()
                                } else {
                                    mView.showContentView(false)
                                    mView.showEmptyView(true)
                                    mView.showErrorView(false)
                                }
                            }
                            return
                        }
                    }
                    dealError()
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return

                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * Keeps already-loaded items on screen and marks only the load more as failed; with nothing
     * loaded yet, the full error view replaces the content.
     */
    private fun dealError() {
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

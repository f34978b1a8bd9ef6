/*
 * Loads paged search results into a refreshable list view. getData either resets paging for a
 * refresh (status 0) or requests the next page (status 1). requestData then uses the returned list
 * and last page to decide which of the content, empty or error views to show. page, totalPage and
 * mHasData persist between calls, so a load more must follow a refresh that has reset them.
 */
package com.dorrivik.lifeinall.module.home.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.module.home.contract.SearchResultsContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultsPresenter(private val mView: SearchResultsContract.IView) : SearchResultsContract.IPresenter {

    private var page = 1//当前页数
    private var totalPage = -1//总页数
    private val pageSize = 10//每页数量
    /**
     * True once any page has been shown since the last refresh; it decides whether failures and
     * empty pages keep the list visible.
     */
    private var mHasData = false//是否已有数据


    override fun getData(status: Int, module:String, keywords:String) {
        // A refresh starts again from page 1 and forgets earlier data, so an empty refresh result
        // shows the empty view.
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val object1 = JSONObject()
        object1["uid"] = LoginInfoManager.getUid()
        object1["location"] = module
        object1["key"] = keywords
        object1["pageNo"] = page
        object1["pageSize"] = pageSize
        requestData(status, object1)
    }

    private fun requestData(status: Int, object1: JSONObject) {

        ServiceClient.getService().getSearchList(BaseModel.generalRequestBody(object1))
            .enqueue(object : Callback<ResultInfo<JiLuBean>> {
                override fun onResponse(call: Call<ResultInfo<JiLuBean>>,
                                        response: Response<ResultInfo<JiLuBean>>) {
                    if (!mView.isAlive) {
                        return
                    }
                    // On every live response, the loading and load-more indicators are cleared
                    // before the outcome is examined.
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val list = response.body()!!.data!!.list
                            totalPage = response.body()!!.data!!.last
                            // page is the number just requested. With last = 3, requests for pages
                            // 1 to 3 are shown and page ends at 4, so the next request, for page
                            // 4, falls to the else branch.
                            if (list.isNotEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    0 -> mView.setNewData(list)
                                    1 -> mView.addData(list)
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else {
                                // When data is already shown, an empty or out-of-range page only
                                // marks the end of the list.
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
                        } else {
                            dealError()
                        }
                    } else {
                        dealError()
                    }

                }

                override fun onFailure(call: Call<ResultInfo<JiLuBean>>, t: Throwable) {
                    if (!mView.isAlive) {
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * When data exists, this keeps the list and flags the failed load more; otherwise it replaces
     * the list with the error view.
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

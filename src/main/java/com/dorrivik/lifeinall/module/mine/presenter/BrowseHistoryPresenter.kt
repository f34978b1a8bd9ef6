/*
 * Loads the user's view history page by page and turns each reply into the list view's loading,
 * content, empty or error state. getData(0) starts over and getData(1) fetches the next page. Both
 * send uid, pageNo and pageSize and handle the reply in a Retrofit callback. page, totalPage and
 * mHasData carry over between calls, so a load-more only makes sense after a first load.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.CollectBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrowseHistoryPresenter(private val mView: MyCollectContract.IView) : MyCollectContract.IPresenter {

    //当前页数
    private var page: Int = 1

    //总页数
    private var totalPage: Int = -1

    //每页条数
    private val pageSize: Int = 10

    /**
     * True once any page has been shown since the last reset. An empty or failed reply then
     * becomes a no-more or load-more-failed signal instead of the full-screen empty or error view.
     */
    private var mHasData = false

    /**
     * Any status other than 0 keeps the current page, so status 1 asks for the page after the last
     * one received. page only advances when a reply carries data.
     */
    override fun getData(status: Int) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["pageNo"] = page
        map["pageSize"] = pageSize
        ServiceClient.getService().getViewHistory(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<CollectBean>> {
                override fun onResponse(call: Call<ResultInfo<CollectBean>>,
                    response: Response<ResultInfo<CollectBean>>) {
                    // Returns before any view update once the view reports it is gone, so a late
                    // reply touches nothing.
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val list = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: with last = 3 and page = 3, a non-empty list is shown and page
                        // becomes 4. The next load has page 4 > 3, so it takes the else branch and
                        // reports no more data.
                        if (list.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                0 -> {
                                    mView.setNewData(list)
                                }
                                1 -> {
                                    mView.addData(list)
                                }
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
                    } else {
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultInfo<CollectBean>>, t: Throwable) {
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
     * If items are already shown, they stay visible and only the load-more is marked failed. If
     * nothing is shown yet, the whole content gives way to the error view.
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

/*
 * Loads a paged list for the logged-in user, ten entries per request, and drives the view's
 * loading, content, empty and error states. getData(0) restarts at page 1 with a full-screen
 * spinner, and getData(1) asks for the next page. The page counter moves on only after a reply
 * with entries arrives. The fields page, mHasData and totalPage keep state between calls, and
 * mHasData decides whether an empty or failed reply replaces the whole screen or only the list
 * footer.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.LikeMsgBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewFocusListPresenter(mView: MyCollectContract.IView) : MyCollectContract.IPresenter {
    private val mView: MyCollectContract.IView
    /**
     * This is the next page number to request; it starts at 1 and goes up by one after each
     * accepted page.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * This becomes true once any page has been shown since the last refresh.
     */
    private var mHasData = false
    /**
     * This holds the last page number from the latest successful reply, and is -1 until one
     * arrives.
     */
    private var totalPage = -1
    override fun getData(status: Int) {
        // Status 0 resets the paging state; any other status keeps the current page.
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["pageNo"] = page
        map["pageSize"] = pageSize
        val requestBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().getFocusMsgList(requestBody)
                .enqueue(object : Callback<ResultInfo<LikeMsgBean>> {
                    override fun onResponse(call: Call<ResultInfo<LikeMsgBean>>, response: Response<ResultInfo<LikeMsgBean>>) {
                        // Once the view reports it is no longer alive, the callback makes no view
                        // calls.
                        if (!mView.isAlive()) {
                            return
                        }
                        mView.showLoadingView(false)
                        mView.onLoadMoreComplete()
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val likeList = response.body()!!.data!!.list
                            // "last" is the number of the last page
                            totalPage = response.body()!!.data!!.last
                            // Example: with last = 3, pages 1 to 3 are accepted and page becomes
                            // 4. The next load-more sends pageNo 4, so page <= totalPage fails and
                            // the mHasData branch reports that there is no more data.
                            if (!likeList.isEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    0 -> mView.setNewData(likeList as MutableList<LikeMsgBean.A>)
                                    1 -> mView.addData(likeList as MutableList<LikeMsgBean.A>)
                                }
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                            } else if (mHasData) {
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                mView.noMoreData()
                            } else {
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        } else {
                            dealError()
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<LikeMsgBean>>, t: Throwable) {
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
     * After data has been shown, an error keeps the list and flags a failed load-more; before
     * that, the full error view replaces the list.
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

    init {
        this.mView = mView
    }
}

/*
 * Loads gift-record pages for the current user filtered by a type string, and maps each reply onto
 * the refreshable list view's loading, content, empty and error states. getData with status 0
 * resets paging and shows the loader, and status 1 requests the following page. The page,
 * totalPage and mHasData fields persist between calls, so each load-more depends on the state left
 * by the load before it.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.GiftRecordBean
import com.dorrivik.lifeinall.module.mine.contract.IncomeContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncomePresenter(private val mView: IncomeContract.IView) : IncomeContract.IPresenter {

    //当前页数
    private var page: Int = 1

    //总页数
    private var totalPage: Int = -1

    //每页条数
    private val pageSize: Int = 10

    /**
     * Set once any page has been shown since the last reset. It decides whether an empty or failed
     * reply keeps the list with a no-more or load-more-failed signal, or replaces it with the
     * empty or error view.
     */
    private var mHasData = false

    /**
     * type goes out unchanged with every page while page keeps counting. A caller switching type
     * should call again with status 0, or the new type starts from a later page.
     */
    override fun getData(status: Int, type: String) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["type"] = type
        map["pageNo"] = page
        map["pageSize"] = pageSize
        ServiceClient.getService().giftRecord(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<GiftRecordBean>> {
                override fun onResponse(call: Call<ResultInfo<GiftRecordBean>>,
                    response: Response<ResultInfo<GiftRecordBean>>) {
                    // Once the view reports it is no longer alive, the reply is dropped without
                    // touching it.
                    if (!mView.isAlive()) {
                        return
                    }
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val list = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: with last = 2 and page = 2, a non-empty list is added and page
                        // becomes 3. On the next load, 3 > 2 sends control to the else branch,
                        // which shows no more data because mHasData is true.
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

                override fun onFailure(call: Call<ResultInfo<GiftRecordBean>>, t: Throwable) {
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
     * Earlier pages stay on screen and only the load-more is flagged when something was shown.
     * Otherwise the content is hidden behind the error view.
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

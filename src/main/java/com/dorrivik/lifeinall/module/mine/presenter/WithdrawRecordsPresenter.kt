/*
 * Loads the user's withdrawal records of a given type in pages for an IncomeContract view and
 * switches it between loading, content, empty and error states. getData(0, type) starts again from
 * page 1, and getData(1, type) fetches the next page. Both share page, totalPage and mHasData with
 * the callbacks and dealError. The type is sent on each request but never stored, so a load-more
 * call has to repeat the type of the refresh before it.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.WithdrawBean
import com.dorrivik.lifeinall.module.mine.contract.IncomeContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawRecordsPresenter(private val mView: IncomeContract.IView) :
    IncomeContract.IPresenter {

    /**
     * Page to request next. Because it advances only after an accepted reply with rows, a failed
     * or empty reply asks for the same page again.
     */
    private var page = 1
    private val pageSize = 10
    private var totalPage: Int = -1
    /**
     * Set once rows are shown after a refresh. It picks between the empty or error screens and the
     * noMoreData or loadMoreFailed messages.
     */
    private var mHasData = false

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
        ServiceClient.getService().getWithdrawRecord(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<WithdrawBean>> {
                override fun onResponse(call: Call<ResultInfo<WithdrawBean>>, response: Response<ResultInfo<WithdrawBean>>) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    // Both outcomes end the load-more indicator before the reply body is examined.
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val list = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: a refresh returns rows with last = 2, so page goes from 1 to 2,
                        // and the next load-more moves it to 3. A further request then fails 3 <=
                        // 2 and, with mHasData true, ends in noMoreData.
                        if (list.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                0 -> mView.setNewData(list as MutableList<WithdrawBean.A>?)
                                1 -> mView.addData(list as MutableList<WithdrawBean.A>?)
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

                override fun onFailure(call: Call<ResultInfo<WithdrawBean>>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * With rows already on screen, the list stays and a load-more failure is reported. With none,
     * the error view takes over.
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

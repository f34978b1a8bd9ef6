/*
 * Loads the current user's reward ranking page by page for a MyCollectContract view and moves that
 * view between its loading, content, empty and error states. getData(0) starts over with a loader,
 * and getData(1) appends the next page. The page counter, the page total taken from each reply and
 * the mHasData flag are shared by the request callbacks and dealError. A refresh therefore has to
 * come before any load-more call.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.RewardRankingBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RewardRankingPresenter(private val mView: MyCollectContract.IView) :
    MyCollectContract.IPresenter {

    /**
     * Next page number to request. It starts at 1 and grows only after a reply with rows is
     * accepted.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Holds the reply's last value, and stays -1 until the first successful reply arrives.
     */
    private var totalPage: Int = -1
    /**
     * Set once any rows are shown after a refresh, and it decides between a full empty or error
     * screen and a load-more message.
     */
    private var mHasData = false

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
        ServiceClient.getService().getMyGiftRank(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<RewardRankingBean>> {
                override fun onResponse(call: Call<ResultInfo<RewardRankingBean>>, response: Response<ResultInfo<RewardRankingBean>>) {
                    // Drops the reply once the view is no longer alive, so the widgets of a closed
                    // screen are never touched.
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val list = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: with last = 3, pages 1, 2 and 3 are accepted and page ends at
                        // 4. A later reply then fails page <= totalPage and ends paging through
                        // the mHasData branch.
                        if (list.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                // Status 0 replaces the list and 1 appends to it. Any other status
                                // still advances page but passes no rows.
                                0 -> mView.setNewData(list as MutableList<RewardRankingBean.A>?)
                                1 -> mView.addData(list as MutableList<RewardRankingBean.A>?)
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

                override fun onFailure(call: Call<ResultInfo<RewardRankingBean>>, t: Throwable) {
                    if (!mView.isAlive()) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }
            })
    }

    /**
     * When rows are already shown, they stay and a failed load-more is reported. Otherwise the
     * error view replaces the content.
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

/*
 * Loads three paged rank lists over Retrofit and drives a refreshable view with them. Each public
 * method builds a JSON body with uid, pageNo and pageSize, enqueues the call, and on reply updates
 * the user's own rank, then either fills the list or switches to the empty, no-more or error
 * state. All three methods share the page, totalPage and mHasData fields, so switching lists needs
 * a status 0 call to restart paging. The first page has its top three entries split into separate
 * view slots.
 */
package com.dorrivik.lifeinall.module.storage.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.ViewRankBean
import com.dorrivik.lifeinall.module.storage.contract.RankListContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the view for its whole life and checks isAlive in every callback before touching it.
 */
class RankListPresenter(private val mView: RankListContract.IView) : RankListContract.IPresenter {

    /**
     * Requested page size; the server's page.last, not this value, decides when paging stops.
     */
    private val pageSize = 10
    /**
     * Last page number from the latest successful reply; -1 until the first one arrives.
     */
    private var totalPage = -1
    /**
     * Next page to request, starting at 1 and advanced only after a page with entries arrives
     * within totalPage.
     */
    private var page = 1
    /**
     * True once any page has been shown; decides whether an empty reply or failure means no more
     * data or a loading error.
     */
    private var mHasData = false


    // status: 0 首次加载, 1 加载更多
    override fun getViewRankList(status: Int) {
        // A first load restarts paging and shows the loading view; a load-more keeps the current
        // page so the next one is requested.
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        // fastjson's JSONObject implements Map, so it is filled as a map and handed to
        // generalRequestBody.
        val jsonObject: MutableMap<String, Any> = JSONObject()
        jsonObject["uid"] = LoginInfoManager.uid
        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize
        ServiceClient.getService().getAllViewRank(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<ViewRankBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<ViewRankBean>>,
                    response: Response<ResultInfo<ViewRankBean>>
                ) {
                    // A reply may arrive after the screen is gone; returning here keeps it from
                    // updating a dead view.
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    // Ends any load-more in progress on every reply, whatever its outcome.
                    mView.onLoadMoreComplete()
                    // Requires both an HTTP success and a success code in the body; anything else
                    // goes to dealError.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val data = response.body()!!.data!!
                        val listBeans = data.page.list
                        totalPage = data.page.last
                        // The own-rank line is updated before the list check, so it refreshes even
                        // when the page is empty.
                        mView.setMineRank(data.rank,data.viewCount)

                        // Example with last = 3: pages 1 to 3 are accepted and page ends at 4; the
                        // next request asks for page 4, 4 > 3 fails this test and that reply's
                        // entries are not shown.
                        if (listBeans.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            // Advanced only after a page is accepted, so a failed load retries the
                            // same page.
                            page++
                            when (status) {
                                0 -> {
                                    // A first load goes through setNewData so the top three leave
                                    // the list.
                                    setNewData(listBeans as MutableList<ViewRankBean.Page.A>)
                                }

                                // Later pages go straight to the list with no top-three split.
                                1 -> mView.addData(listBeans as MutableList<ViewRankBean.Page.A>)
                            }
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                        } else {
                            // With data already shown, an empty or past-the-end page means the end
                            // of the list rather than an empty screen.
                            if (mHasData) {
                                mView.showContentView(true)
                                mView.showErrorView(false)
                                mView.showEmptyView(false)
                                mView.noMoreData()
                            } else {
                                // Nothing has ever loaded, so the empty state replaces the list.
                                mView.showContentView(false)
                                mView.showEmptyView(true)
                                mView.showErrorView(false)
                            }
                        }
                    } else {
                        dealError()
                    }
                }

                override fun onFailure(
                    call: Call<ResultInfo<ViewRankBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    // Network failures share the same fallback as unsuccessful replies.
                    dealError()
                }
            })
    }

    /**
     * Same flow as getViewRankList, but calls getAllLikeRank and shows likeCount beside the rank.
     */
    override fun getZanRankList(status: Int) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val jsonObject: MutableMap<String, Any> = JSONObject()
        jsonObject["uid"] = LoginInfoManager.uid
        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize
        ServiceClient.getService().getAllLikeRank(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<ViewRankBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<ViewRankBean>>,
                    response: Response<ResultInfo<ViewRankBean>>
                ) {
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val rankBean = response.body()!!.data!!
                        mView.setMineRank(rankBean.rank,rankBean.likeCount)

                        val listBeans = response.body()!!.data!!.page.list
                        totalPage = response.body()!!.data!!.page.last
                        // Uses the same page test and shared paging fields as the view list.
                        if (listBeans.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                0 -> {
                                    setNewData(listBeans as MutableList<ViewRankBean.Page.A>)
                                }

                                1 -> mView.addData(listBeans as MutableList<ViewRankBean.Page.A>)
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

                override fun onFailure(
                    call: Call<ResultInfo<ViewRankBean>>,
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
     * Same flow again with getAllOilRank, showing giftCount as the user's count.
     */
    override fun getOidRankList(status: Int) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val jsonObject: MutableMap<String, Any> = JSONObject()
        jsonObject["uid"] = LoginInfoManager.uid
        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize
        ServiceClient.getService().getAllOilRank(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<ViewRankBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<ViewRankBean>>,
                    response: Response<ResultInfo<ViewRankBean>>
                ) {
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val rankBean = response.body()!!.data!!
                        mView.setMineRank(rankBean.rank,rankBean.giftCount)
                        val listBeans = response.body()!!.data!!.page.list
                        totalPage = response.body()!!.data!!.page.last
                        if (listBeans.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                0 -> {
                                    setNewData(listBeans as MutableList<ViewRankBean.Page.A>)
                                }

                                1 -> mView.addData(listBeans as MutableList<ViewRankBean.Page.A>)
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

                override fun onFailure(
                    call: Call<ResultInfo<ViewRankBean>>,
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
     * Keeps loaded content visible and reports a load-more failure when data exists; otherwise the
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

    // 前三名单独展示，其余进入列表
    private fun setNewData(data:List<ViewRankBean.Page.A>){
        val list = mutableListOf<ViewRankBean.Page.A>()
        // Example: 10 entries fill the three top slots and leave 7 for the list; 2 entries fill
        // the first two slots, thirdMember is not called and the list is empty.
        data.getOrNull(0)?.let { mView.firstMember(it) }
        data.getOrNull(1)?.let { mView.secondMember(it) }
        data.getOrNull(2)?.let { mView.thirdMember(it) }
        // Copies from index 3 on; with three or fewer entries the range is empty.
        for (i in 3 until data.size){
            list.add(data[i])
        }
        // Hands the view only the remaining entries as the new list data.
        mView.setNewData(list)
    }
}

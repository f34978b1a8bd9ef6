/*
 * Fetches a paged list for the logged-in user ten entries at a time and switches the view between
 * loading, content, empty and error states. A status of 0 starts again from page 1 and shows the
 * loading view, while 1 appends the next page. The fields page, mHasData and totalPage carry the
 * paging state from one call to the next. Both callbacks stop at once if the view is no longer
 * alive, and every other path first hides the loader and ends any load-more.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.GiftMsgBean
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewGiftListPresenter(mView: MyCollectContract.IView) : MyCollectContract.IPresenter {
    private val mView: MyCollectContract.IView
    /**
     * This is the page number sent in the next request; it goes up only when a reply holds
     * entries.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * This records whether any page has been shown since the last status-0 call; it decides how
     * empty or failed replies are shown.
     */
    private var mHasData = false
    /**
     * This is the last page number from the server, and is -1 before the first successful reply.
     */
    private var totalPage = -1
    override fun getData(status: Int) {
        // Only a refresh resets the counter and the flag; a load-more continues from page.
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
        ServiceClient.getService().getGiftMsgList(requestBody)
                .enqueue(object : Callback<ResultInfo<GiftMsgBean>> {
                    override fun onResponse(call: Call<ResultInfo<GiftMsgBean>>, response: Response<ResultInfo<GiftMsgBean>>) {
                        if (!mView.isAlive()) {
                            return
                        }
                        mView.showLoadingView(false)
                        // This is called on every reply, so a pending load-more never stays in
                        // progress.
                        mView.onLoadMoreComplete()
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val giftList = response.body()!!.data!!.list
                            // "last" is the number of the last page
                            totalPage = response.body()!!.data!!.last
                            // Example: if last is 1 and the first page has entries, page becomes
                            // 2. A later load-more then finds 2 > 1 and goes to the noMoreData
                            // branch.
                            if (!giftList.isEmpty() && page <= totalPage) {
                                mHasData = true
                                page++
                                when (status) {
                                    0 -> mView.setNewData(giftList as MutableList<GiftMsgBean.A>)
                                    1 -> mView.addData(giftList as MutableList<GiftMsgBean.A>)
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
                            // An HTTP error or a code that isSuccess rejects is handled the same
                            // way as a transport failure.
                            dealError()
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<GiftMsgBean>>, t: Throwable) {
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
     * Keeps existing entries on screen and marks the load-more as failed; if there are none yet,
     * the full error view is shown.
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

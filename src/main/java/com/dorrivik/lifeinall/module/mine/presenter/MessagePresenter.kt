/*
 * Loads the signed-in user's message list page by page, plus a separate summary of other messages,
 * and pushes the results to a MessageContract.IView. getData(0) resets paging and shows the
 * loading view; getData(1) asks for the next page. Both post uid, pageNo and pageSize, and the
 * Retrofit callback then picks the content, empty, no-more-data or error state. The page and
 * mHasData fields carry state from one call to the next, so a load-more builds on the last
 * successful load. getOtherMsg does not touch paging and updates the view only on success or
 * through a toast.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.MsgBean
import com.dorrivik.lifeinall.bean.OtherMsgBean
import com.dorrivik.lifeinall.module.mine.contract.MessageContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessagePresenter(private val mView: MessageContract.IView) : MessageContract.IPresenter {

    /**
     * Next page number to request, starting at 1. It advances only after a non-empty page within
     * totalPage has been shown, so a failed load-more asks for the same page again.
     */
    private var page = 1
    /**
     * Last page number reported by the server. Each successful response overwrites it before it is
     * compared, so the initial -1 is never read.
     */
    private var totalPage: Int = -1
    private val pageSize = 10
    /**
     * True once any page has been shown since the last reset. It decides whether an empty or
     * failed result keeps the list on screen or replaces it with the empty or error view.
     */
    private var mHasData = false

    override fun getData(status: Int) {
        // Status 0 restarts from page 1 and forgets earlier data; any other status keeps the
        // current page and mHasData.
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
        ServiceClient.getService().getMsgList(bodyPost).enqueue(object : Callback<ResultInfo<MsgBean>> {
            override fun onResponse(call: Call<ResultInfo<MsgBean>>, response: Response<ResultInfo<MsgBean>>) {

                // When the view is gone, the response is dropped before page or mHasData change.
                if (!mView.isAlive()) {
                    return
                }
                // Both indicators are cleared before any branch runs, so every outcome below,
                // including errors, ends the spinner and the load-more footer.
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {

                        val list = response.body()!!.data!!.list

                        totalPage = response.body()!!.data!!.last
                        // Example: with last = 3, a non-empty page 3 is shown and page becomes 4.
                        // The next request for page 4 fails this test and goes to the no-more-data
                        // branch even if items come back.
                        if (list.isNotEmpty() && page <= totalPage) {
                            // A status other than 0 or 1 still sets this flag, advances page and
                            // shows content, but hands the list to neither setter.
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
                        // An empty or past-the-end page ends load-more when earlier pages are on
                        // screen; otherwise the whole list is empty.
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

                // Reached for a non-2xx HTTP response or a server code that isBaseModel.isSuccess
                // rejects.
                dealError()
            }

            override fun onFailure(call: Call<ResultInfo<MsgBean>>, t: Throwable) {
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
        // A failure after data exists is reported as a failed load-more and the list stays; before
        // any data, the error view replaces the content.
        if (mHasData) {
            mView.showContentView(true)
            mView.showErrorView(false)
            mView.loadMoreFailed()
        } else {
            mView.showContentView(false)
            mView.showErrorView(true)
        }
    }

    /**
     * Fetches the other-message data for the current uid; it shows no loading view and uses no
     * paging state.
     */
    override fun getOtherMsg() {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()

        val bodyPost = BaseModel.generalRequestBody(jsonObject)
        ServiceClient.getService().getOtherMsg(bodyPost).enqueue(object : Callback<ResultInfo<OtherMsgBean>> {
            override fun onResponse(call: Call<ResultInfo<OtherMsgBean>>, response: Response<ResultInfo<OtherMsgBean>>) {

                if (!mView.isAlive()) {
                    return
                }
                if (response.isSuccessful) {
                    val code = response.body()!!.code
                    if (BaseModel.isSuccess(code!!)) {
                        mView.setOtherMsg(response.body()!!.data!!)
                        return
                    }
                }

                // Retrofit gives a null body for non-2xx responses, so this toast appears only
                // when HTTP succeeded but the server code did not.
                response.body()?.let { ToastUtils.showShort(it.msg) }

            }

            // Network failures leave the view unchanged and show no message.
            override fun onFailure(call: Call<ResultInfo<OtherMsgBean>>, t: Throwable) {

            }

        })

    }
}

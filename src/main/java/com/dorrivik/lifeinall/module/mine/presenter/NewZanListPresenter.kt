/*
 * Loads the signed-in user's like messages page by page and drives the list screen's loading,
 * content, empty and error states through the view contract. getData builds the request from the
 * uid, the page number and a page size of 10, and the Retrofit callback decides which state to
 * show. The page counter and mHasData are shared between calls. A call with status 0 resets them,
 * and later calls continue from them. page only advances after a page that actually reached the
 * list.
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

/**
 *
 *   desc : 全部被赞消息
 *
 */
class NewZanListPresenter(private val mView: MyCollectContract.IView) : MyCollectContract.IPresenter {

    /**
     * True once a page has reached the view since the last refresh. It makes the callback choose
     * footer states (no more data, load-more failed) over the whole-screen empty or error views.
     */
    private var mHasData = false
    private var page = 1
    /**
     * Holds -1 until a successful reply sets it from the server's last value, which is then
     * compared with page as the number of pages.
     */
    private var totalPage = -1
    private val pageSize = 10

    /**
     * Status 0 is a refresh and 1 is a load-more. Any other value still sends a request and
     * advances the page, but neither replaces nor appends rows.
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

        ServiceClient.service.getLikeMsgList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LikeMsgBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<LikeMsgBean>>,
                    response: Response<ResultInfo<LikeMsgBean>>
                ) {
                    // The reply arrives asynchronously, so a view that has gone away is left
                    // untouched.
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val datas = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: with last = 3, three loads move page to 4, and the next
                        // load-more finds 4 > 3 and ends the list. With last = 0, the first page
                        // is shown as empty.
                        if (datas.isNullOrEmpty() || page > totalPage) {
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
                            }
                        } else {
                            mHasData = true
                            // page rises only here, so an empty, failed or rejected load asks for
                            // the same page next time.
                            page++
                            when (status) {
                                0 -> {
                                    mView.setNewData(datas)
                                }
                                1 -> {
                                    mView.addData(datas)
                                }
                            }
                            mView.showContentView(true)
                            mView.showErrorView(false)
                            mView.showEmptyView(false)
                            return
                        }
                    } else {
                        dealError()
                    }
                }

                override fun onFailure(call: Call<ResultInfo<LikeMsgBean>>, t: Throwable) {
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }

            })
    }

    /**
     * With rows on screen, a failure keeps them and only marks load-more as failed. With none, the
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

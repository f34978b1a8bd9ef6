/*
 * Loads the list of reasons for reporting a user page by page, and sends a chosen reason as a
 * report against that user. It fills the same ReportReasonContract view as the post report
 * presenter, but uses the userReportReason and reportUser endpoints. getData resets paging on
 * status 0 and then hands the page request to requestData, whose callback updates page, totalPage
 * and mHasData and picks the view state. report posts the uid, the target id and the reason. It
 * shows the server message as a toast and calls success() after 300 ms when the server accepts the
 * report.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.ReportBean
import com.dorrivik.lifeinall.module.mine.contract.ReportReasonContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxTimerUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 *   desc : 用户举报理由
 *
 */
class ReportUserPresenter(private val mView: ReportReasonContract.IView) : ReportReasonContract.IPresenter {

    /**
     * Set once any page is delivered and cleared only by a refresh. It chooses between footer
     * states and the whole-screen empty or error views.
     */
    private var mHasData = false
    /**
     * Next page number to request, starting at 1.
     */
    private var page = 1
    private var totalPage = -1
    private val pageSize = 10

    /**
     * Status 0 refreshes and shows the loading view, and 1 appends. Other values send a request
     * but do not reach the list.
     */
    override fun getData(status: Int) {
        if (status == 0) {
            page = 1
            mHasData = false
            mView.showLoadingView(true)
        }
        val map = JSONObject()
        map["pageNo"] = page
        map["pageSize"] = pageSize

        requestData(status, map)
    }

    private fun requestData(status: Int, map: JSONObject) {
        ServiceClient.service.userReportReason(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<ReportBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<ReportBean>>,
                    response: Response<ResultInfo<ReportBean>>
                ) {
                    // Skips all view updates if the screen went away while the request ran.
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    // && ensures the body is only read after an HTTP success. A server code that
                    // is not a success falls through to dealError.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val datas = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last

                        // Example: pages 1 and 2 load with last = 2, leaving page at 3. The next
                        // load-more gets 3 > 2 and calls noMoreData even if rows came back.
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
                            // Incremented only after a usable page, so the next load-more asks for
                            // the page after it.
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

                override fun onFailure(call: Call<ResultInfo<ReportBean>>, t: Throwable) {
                    if (!mView.isAlive) return
                    mView.showLoadingView(false)
                    mView.onLoadMoreComplete()
                    dealError()
                }

            })
    }

    /**
     * Reports the user with the given id for the given reason text, tagged with the signed-in uid.
     */
    override fun report(id: String, reason: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = id
        map["reason"] = reason
        ServiceClient.service.reportUser(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Delayed by 300 ms. The toast below shows the server message straight
                        // away, before success() runs.
                        RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                            mView.success()
                            RxTimerUtils.getInstance().cancel()
                        }
                    }
                    // An unsuccessful HTTP response has no body
                    val msg = response.body()?.msg
                    if (msg != null) ToastUtils.showShort(msg)
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    // A fixed network-error toast for transport failures. The view state is not
                    // changed.
                    ToastUtils.showShort("网络异常")
                }

            })
    }

    /**
     * Keeps loaded rows and fails only the load-more footer, or shows the full error view when
     * nothing was loaded since the last refresh.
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

/*
 * Loads a paged list of the user's numbers filtered by a type string, and runs four per-item
 * actions on them: cancel use, cancel sale, use, and sell at a price. getData with status 0 resets
 * paging and shows the loading view, while status 1 asks for the next page; requestData sends uid,
 * type, page and pageSize, then picks the content, empty or error view. The fields mHasData, page
 * and totalPage are shared across calls, so a refresh (status 0) must come before any load-more.
 * Each item action posts uid and id, shows a toast on success and hands the row position back to
 * the view.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.NumberBean
import com.dorrivik.lifeinall.module.mine.contract.MyNumberFgContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyNumberFgPresenter(private val context: Context,private val mView: MyNumberFgContract.IView) : MyNumberFgContract.IPresenter {
    /**
     * Becomes true once any page has been shown and is reset only by a refresh; it decides whether
     * an empty or failed load keeps the list on screen or switches to the empty or error view.
     */
    private var mHasData = false
    private var page = 1//加载的页码
    /**
     * Stays -1 until the first successful response, then is overwritten with data.last on every
     * success.
     */
    private var totalPage = -1//总页数
    private val pageSize = 10//加载的数量

    override fun getData(status: Int, type: String) {
        // Any status other than 0 keeps the current page and mHasData, so the request continues
        // from the next page.
        if (status == 0) {
            page = 1
            mView.showLoadingView(true)
            mHasData = false
        }
        //获取号码列表
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["status"] = type
        jsonObject["pageNo"] = page
        jsonObject["pageSize"] = pageSize

        requestData(status, jsonObject)
    }

    private fun requestData(status: Int, jsonObject: JSONObject) {
        ServiceClient.getService().mySpecialList(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<NumberBean?>?> {
            override fun onResponse(call: Call<ResultInfo<NumberBean?>?>, response: Response<ResultInfo<NumberBean?>?>) {
                // The response can arrive after the screen is gone, so all view work is skipped
                // and paging state is left untouched.
                if (!mView.isAlive){
                    return
                }
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        val data = response.body()!!.data!!.list
                        totalPage = response.body()!!.data!!.last
                        // Example: with page 3 and last 3, a non-empty list is shown and page
                        // becomes 4. The next load-more sends page 4, and 4 > 3, so that branch is
                        // skipped and noMoreData follows because mHasData is true. An empty list
                        // likewise ends paging.
                        if (data.isNotEmpty() && page <= totalPage) {
                            mHasData = true
                            page++
                            when (status) {
                                0 -> mView.setNewData(data as MutableList<NumberBean.A?>)
                                1 -> mView.addData(data as MutableList<NumberBean.A?>)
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
                        return
                    }
                }
                // Reached for non-2xx responses and for body codes that fail isSuccess.
                dealError()
            }

            override fun onFailure(call: Call<ResultInfo<NumberBean?>?>, t: Throwable) {
                if (!mView.isAlive){
                    return
                }
                mView.showLoadingView(false)
                mView.onLoadMoreComplete()
                dealError()
            }
        })
    }

    /**
     * position is only handed back to the view to update that row; the server sees only uid and
     * id.
     */
    override fun cancelUse(position: Int, id: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = id
        ServiceClient.getService().specialCancel(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any?>?> {
            override fun onResponse(call: Call<ResultInfo<Any?>?>, response: Response<ResultInfo<Any?>?>) {
                if (response.isSuccessful){
                    if (BaseModel.isSuccess(response.body()!!.code!!)){
                        ToastUtils.showShort("\u53d6\u6d88\u6210\u529f")
                        mView.cancelUseSuccess(position)
                        return
                    }
                }
                // an unsuccessful HTTP response carries no body
                response.body()?.msg?.let { ToastUtils.showShort(it) }
            }

            override fun onFailure(call: Call<ResultInfo<Any?>?>, t: Throwable) {

            }
        })
    }

    /**
     * Same flow as cancelUse, sent to specialSellCancel and reported through cancelSellSuccess.
     */
    override fun cancelSell(position: Int, id: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = id
        ServiceClient.getService().specialSellCancel(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any?>?> {
            override fun onResponse(call: Call<ResultInfo<Any?>?>, response: Response<ResultInfo<Any?>?>) {
                if (response.isSuccessful){
                    if (BaseModel.isSuccess(response.body()!!.code!!)){
                        ToastUtils.showShort("\u53d6\u6d88\u6210\u529f")
                        mView.cancelSellSuccess(position)
                        return
                    }
                }
                response.body()?.msg?.let { ToastUtils.showShort(it) }
            }

            override fun onFailure(call: Call<ResultInfo<Any?>?>, t: Throwable) {
            }
        })
    }

    override fun toUse(position: Int, id: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = id
        ServiceClient.getService().specialUse(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any?>?> {
            override fun onResponse(call: Call<ResultInfo<Any?>?>, response: Response<ResultInfo<Any?>?>) {
                if (response.isSuccessful){
                    if (BaseModel.isSuccess(response.body()!!.code!!)){
                        ToastUtils.showShort("\u4f7f\u7528\u6210\u529f")
                        mView.toUseSuccess(position)
                        return
                    }
                }
                response.body()?.msg?.let { ToastUtils.showShort(it) }
            }

            override fun onFailure(call: Call<ResultInfo<Any?>?>, t: Throwable) {
            }
        })
    }

    /**
     * price is forwarded as the caller's string with no parsing here; unlike the other actions,
     * position comes last in the parameter list.
     */
    override fun toSell(id: String, price: String, position: Int) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = id
        map["price"] = price
        ServiceClient.getService().specialSell(BaseModel.generalRequestBody(map)).enqueue(object :Callback<ResultInfo<Any?>?>{
            override fun onResponse(call: Call<ResultInfo<Any?>?>, response: Response<ResultInfo<Any?>?>) {
                if (response.isSuccessful){
                    if (BaseModel.isSuccess(response.body()!!.code!!)){
                        ToastUtils.showShort("\u552e\u5356\u6210\u529f")
                        mView.toSellSuccess(position)
                        return
                    }
                }
                response.body()?.msg?.let { ToastUtils.showShort(it) }
            }

            override fun onFailure(call: Call<ResultInfo<Any?>?>, t: Throwable) {

            }
        })
    }

    /**
     * With rows already on screen, an error keeps them and reports a load-more failure; before any
     * data, the error view replaces the content.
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

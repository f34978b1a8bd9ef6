/*
 * Sends folder requests for the logged-in user and passes the results to a view. Each public
 * method puts its arguments and LoginInfoManager.uid into a JSON map, turns the map into a body
 * with BaseModel.generalRequestBody, and queues the matching ServiceClient call. A reply counts as
 * a success only when the HTTP status is successful and BaseModel.isSuccess accepts the body's
 * code. On success the view gets the data or a callback; otherwise the server's msg, if there is
 * one, appears as a short toast. The methods share no state except the view, and the presenter
 * does not require preCreateFolder to run before createFolder.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.module.mine.contract.MyWorkContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyWorkPresenter(mView: MyWorkContract.IView) : MyWorkContract.IPresenter {
    /**
     * This is the view that every callback reports to; the init block sets it once from the
     * constructor argument.
     */
    private val mView: MyWorkContract.IView

    override fun myFolder() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        // Only one page of up to 100 entries is requested, so at most 100 folders reach the view.
        map["pageNo"] = 1
        map["pageSize"] = 100
        val requestBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().getMyFile(requestBody)
                .enqueue(object : Callback<ResultInfo<WorksBean>> {
                    override fun onResponse(call: Call<ResultInfo<WorksBean>>, response: Response<ResultInfo<WorksBean>>) {
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val folderList = response.body()!!.data!!.list
                            // An empty list makes no view call, so the view keeps whatever it
                            // showed before.
                            if (folderList.isEmpty()) return
                            mView.setMyFolderList(folderList as MutableList<WorksBean.A>)
                        } else {
                            // If there is no body or no msg, the elvis return ends the callback
                            // without a toast.
                            val msg = response.body()?.msg ?: return
                            ToastUtils.showShort(msg)
                        }
                    }

                    // A transport failure makes no view call and shows no toast.
                    override fun onFailure(call: Call<ResultInfo<WorksBean>>, t: Throwable) {}
                })
    }

    override fun preCreateFolder() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        val requestBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().addFileCheck(requestBody)
                .enqueue(object : Callback<ResultInfo<AddFileCheckBean>> {
                    override fun onResponse(call: Call<ResultInfo<AddFileCheckBean>>, response: Response<ResultInfo<AddFileCheckBean>>) {
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            // The check result goes to the view unchanged through
                            // checkCreateFolder; the presenter reads none of its fields.
                            val checkBean = response.body()!!.data as AddFileCheckBean
                            mView.checkCreateFolder(checkBean)
                        } else {
                            val msg = response.body()?.msg ?: return
                            ToastUtils.showShort(msg)
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<AddFileCheckBean>>, t: Throwable) {}
                })
    }

    /**
     * The four strings are sent as given, with no checks here; a success only calls
     * createFolderSuccess and returns no created record.
     */
    override fun createFolder(mName: String, mStartTime: String, mEndTime: String, mRole: String) {
        val map = JSONObject()
        map["name"] = mName
        map["uid"] = LoginInfoManager.uid
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["role"] = mRole
        val requestBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().addFile(requestBody)
                .enqueue(object : Callback<ResultInfo<Any>> {
                    override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            mView.createFolderSuccess()
                        } else {
                            val msg = response.body()?.msg ?: return
                            ToastUtils.showShort(msg)
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
                })
    }

    /**
     * position is never sent to the server; it only comes back to the view with role through
     * updateAuthSuccess. id may be null and is then stored in the map as null.
     */
    override fun updateAuth(id: String?, role: String, position: Int) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.uid
        map["id"] = id
        map["role"] = role
        val requestBody = BaseModel.generalRequestBody(map)
        ServiceClient.getService().changeFileRole(requestBody)
                .enqueue(object : Callback<ResultInfo<Any>> {
                    override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                        if (response.isSuccessful() && BaseModel.isSuccess(response.body()!!.code!!)) {
                            // A fixed success toast appears before the view is told.
                            ToastUtils.showShort("权限修改成功")
                            mView.updateAuthSuccess(position, role)
                        } else {
                            val msg = response.body()?.msg ?: return
                            ToastUtils.showShort(msg)
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
                })
    }

    init {
        this.mView = mView
    }
}

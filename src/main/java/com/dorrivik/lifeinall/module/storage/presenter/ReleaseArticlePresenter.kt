/*
 * Sends this screen's upload, folder, publish and user-info requests to the server and reports
 * each result back to the view. Every public method builds a request, queues it with Retrofit's
 * enqueue and returns at once. The callback then calls the view's success method or
 * showLoginResult, or shows a toast. A response counts as a success only when the HTTP status is
 * 2xx and BaseModel.isSuccess accepts the body's result or code field. Calls share no state, so
 * they may run in any order. submit takes thumbnail and image values as strings, so the view
 * decides what to pass.
 */
package com.dorrivik.lifeinall.module.storage.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.commonlib.LogUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.UploadPicBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.module.storage.contract.ReleaseArticleContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mView is the only state kept. Each callback writes to it without checking whether the view is
 * still shown.
 */
class ReleaseArticlePresenter(private val mView: ReleaseArticleContract.IView) : ReleaseArticleContract.IPresenter {

    /**
     * Shows the loading dialog before sending anything. Both the success path and the failure
     * paths then call back into the view, so the view must close the dialog there.
     */
    override fun uploadThumb(url: String) {
        mView.showLoadingDialog(true)
        val file = File(url)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The form field is "file". The whole path string, not just the file name, is sent as the
        // part's filename.
        val part = MultipartBody.Part.createFormData("file", url, requestBody)
        val call: Call<UploadPicBean> = ServiceClient.getService().singleImg(part)
        call.enqueue(object : Callback<UploadPicBean> {
            override fun onResponse(
                call: Call<UploadPicBean>,
                response: Response<UploadPicBean>
            ) {
                // Only a successful upload reaches thumbUploadSuccess. A server-side rejection or a
                // transport failure is reported as a failure in the loading dialog.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.result)) {
                    mView.thumbUploadSuccess(response.body()!!.url)
                } else {
                    mView.showLoginResult(1, "缩略图上传失败")
                }
            }

            override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                LogUtils.e("TAG", t.message.toString())
                mView.showLoginResult(1, "缩略图上传失败" + t.message)
            }
        })
    }

    /**
     * Unlike uploadThumb, this does not open the loading dialog. The request is still sent when
     * every path was skipped, in which case the map is empty.
     */
    override fun uploadMultiImg(imgList: MutableList<String>) {
        // A LinkedHashMap keeps the parts in list order. A repeated file name gets the list index
        // as a prefix, so each file keeps its own key and part.
        val bodyMap: MutableMap<String, RequestBody> = LinkedHashMap()
        // Example: for ["a/x.jpg", "b/x.jpg"], index 0 gets key filename="x.jpg". Index 1 finds
        // that key already present and becomes filename="1_x.jpg".
        for (i in imgList.indices) {
            // Empty or null paths are skipped, but the index i still counts them, so a prefix can
            // be higher than the number of parts.
            if (!TextUtils.isEmpty(imgList[i])) {
                val file = File(imgList[i])
                // the key carries the file name into the part's Content-Disposition header
                val name = if (bodyMap.containsKey("file\"; filename=\"" + file.name + "\"")) "${i}_${file.name}" else file.name
                val key = "file\"; filename=\"" + name + "\""
                val body: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
                bodyMap[key] = body
            }
        }
        val call: Call<UploadPicBean> = ServiceClient.getService().multiImg(bodyMap)
        call.enqueue(object : Callback<UploadPicBean> {
            override fun onResponse(
                call: Call<UploadPicBean>,
                response: Response<UploadPicBean>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.result)) {
                    val url = response.body()!!.url
                    mView.multiImgUploadSuccess(url)
                } else {
                    // The message ends with the server's result field when there is a body.
                    // Without a body it ends with the HTTP status code, for example 500.
                    mView.showLoginResult(1, "多图片上传失败" + (response.body()?.result ?: response.code()))
                }
            }

            override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                mView.showLoginResult(1, "多图片上传失败" + t.message)
            }
        })
    }

    override fun myFolder() {
        // fastjson's JSONObject implements MutableMap<String, Any>. It collects the fields that
        // BaseModel.generalRequestBody turns into the request body.
        val params: MutableMap<String, Any> = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        // Only the first page is requested, so at most 100 folders reach the view.
        params["pageNo"] = 1
        params["pageSize"] = 100
        val call: Call<ResultInfo<WorksBean>> =
            ServiceClient.getService().getMyFile(BaseModel.generalRequestBody(params))
        call.enqueue(object : Callback<ResultInfo<WorksBean>> {
            override fun onResponse(
                call: Call<ResultInfo<WorksBean>>,
                response: Response<ResultInfo<WorksBean>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val bean = response.body()!!.data!!
                    // When the list is empty, the view is not called and keeps whatever list it
                    // showed before.
                    if (bean.list.isEmpty()) return
                    mView.setMyFolderList(bean.list as MutableList)
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            // A transport failure is dropped with no toast and no view call. The same holds in
            // preCreateFolder and createFolder.
            override fun onFailure(call: Call<ResultInfo<WorksBean>>, t: Throwable) {}
        })
    }

    /**
     * Asks the server whether this uid may create a folder. The answer is left to the view's
     * checkCreateFolder, which decides whether to go on to createFolder.
     */
    override fun preCreateFolder() {
        val params: MutableMap<String, Any> = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        val call: Call<ResultInfo<AddFileCheckBean>> =
            ServiceClient.getService().addFileCheck(BaseModel.generalRequestBody(params))
        call.enqueue(object : Callback<ResultInfo<AddFileCheckBean>> {
            override fun onResponse(
                call: Call<ResultInfo<AddFileCheckBean>>,
                response: Response<ResultInfo<AddFileCheckBean>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val bean = response.body()!!.data
                    mView.checkCreateFolder(bean as AddFileCheckBean)
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<AddFileCheckBean>>, t: Throwable) {}
        })
    }

    /**
     * Start time, end time and role are sent exactly as given, with no format check here. On
     * success, only createFolderSuccess is called, so reloading the list is up to the view, for
     * example through myFolder.
     */
    override fun createFolder(mName: String, mStartTime: String, mEndTime: String, mRole: String) {
        val params: MutableMap<String, Any> = JSONObject()
        params.put("name", mName)
        params["uid"] = LoginInfoManager.getUid()
        params.put("startTime", mStartTime)
        params.put("endTime", mEndTime)
        params.put("role", mRole)
        val call: Call<ResultInfo<Any>> =
            ServiceClient.getService().addFile(BaseModel.generalRequestBody(params))
        call.enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(
                call: Call<ResultInfo<Any>>,
                response: Response<ResultInfo<Any>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.createFolderSuccess()
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
        })
    }

    /**
     * The field argument goes out under the key "fileId". icon and pic are sent unchanged as
     * strings.
     */
    override fun submit(icon: String, pic: String, content: String, field: String) {
        val params: MutableMap<String, Any> = JSONObject()
        params["icon"] = icon
        params["uid"] = LoginInfoManager.getUid()
        params["content"] = content
        params["pic"] = pic
        params["fileId"] = field
        val call: Call<ResultInfo<Any>> =
            ServiceClient.getService().releaseText(BaseModel.generalRequestBody(params))
        call.enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(
                call: Call<ResultInfo<Any>>,
                response: Response<ResultInfo<Any>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    // releaseSuccess runs before the server's message is shown. A success response
                    // is expected to carry a msg.
                    mView.releaseSuccess()
                    mView.showLoginResult(0, response.body()!!.msg!!)
                } else {
                    // A server rejection shows the server's msg when there is one, otherwise the
                    // fixed failure text.
                    mView.showLoginResult(1, response.body()?.msg ?: "发布失败")
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                mView.showLoginResult(1, "发布失败")
            }
        })
    }

    /**
     * Sends only the uid. The view gets three fields of UserInfoBean, isSend, lightStatus and
     * realAuth, as separate arguments.
     */
    override fun getUserInfo() {
        val params: MutableMap<String, Any> = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        val call: Call<ResultInfo<UserInfoBean>> =
            ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(params))
        call.enqueue(object : Callback<ResultInfo<UserInfoBean>> {
            override fun onResponse(
                call: Call<ResultInfo<UserInfoBean>>,
                response: Response<ResultInfo<UserInfoBean>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.data
                    mView.checkUserInfo(
                        data!!.isSend,
                        data.lightStatus,
                        data.realAuth
                    )
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            // A transport failure here is reported through showLoginResult with failure flag 1. It
            // uses the same text as submit's failure.
            override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {
                mView.showLoginResult(1, "发布失败")
            }
        })
    }
}

/*
 * Backs an audio-release screen: it uploads a thumbnail and an audio file, lists and creates the
 * user's folders, submits the post and reads the user's status. Each method builds a request,
 * queues it with Retrofit on the service from ServiceClient, and reports the outcome to the view.
 * Multipart parts carry the file uploads; all other calls send a JSONObject, including the uid
 * from LoginInfoManager, wrapped by BaseModel.generalRequestBody. The upload callbacks return
 * server URLs to the view, and submit later takes icon and voice strings plus a folder id. The
 * only state kept is the view reference, and every callback reaches the view through it.
 */
package com.dorrivik.lifeinall.module.storage.presenter

import com.alibaba.fastjson.JSONObject
import com.commonlib.LogUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.UploadPicBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.module.storage.contract.ReleaseAudioContract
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
 * Each public method fires one asynchronous request, and results come back only through mView
 * callbacks, never as return values.
 */
class ReleaseAudioPresenter(private val mView: ReleaseAudioContract.IView) : ReleaseAudioContract.IPresenter {
    override fun uploadThumb(url: String) {
        // The loading dialog is shown before the request is queued; this method hides it only
        // when the request fails.
        mView.showLoadingDialog(true)
        val file = File(url)
        // The form field is named "file", and the whole path string is used as the filename sent
        // to the server. The body is read from the file at that same path.
        val formFile = MultipartBody.Part.createFormData(
            "file", url,
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )

        ServiceClient.getService().singleImg(formFile).enqueue(object :
            Callback<UploadPicBean> {
            override fun onResponse(call: Call<UploadPicBean>, response: Response<UploadPicBean>) {
                // A result counts as success only when the HTTP status is successful and
                // BaseModel.isSuccess accepts the body's result field. Otherwise onResponse makes
                // no view call.
                if (response.isSuccessful&&BaseModel.isSuccess(response.body()!!.result)) {
                    mView.thumbUploadSuccess(response.body()!!.url)
                }
            }
            // An upload failure is logged, the loading dialog is hidden and a message is shown.
            override fun onFailure(call: Call<UploadPicBean>, throwable: Throwable) {
                LogUtils.e("TAG",throwable.message.toString())
                mView.showLoadingDialog(false)
                ToastUtils.showShort("上传失败")
            }
        })
    }

    /**
     * Uses the same singleImg endpoint and part layout as uploadThumb; only the success callback,
     * audioUploadSuccess, differs.
     */
    override fun uploadAudio(url: String) {
        mView.showLoadingDialog(true)
        val file = File(url)
        val formFile = MultipartBody.Part.createFormData(
            "file", url,
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )

        ServiceClient.getService().singleImg(formFile).enqueue(object :
            Callback<UploadPicBean> {
            override fun onResponse(call: Call<UploadPicBean>, response: Response<UploadPicBean>) {
                if (response.isSuccessful&&BaseModel.isSuccess(response.body()!!.result)) {
                    mView.audioUploadSuccess(response.body()!!.url)
                }
            }
            override fun onFailure(call: Call<UploadPicBean>, throwable: Throwable) {
                LogUtils.e("TAG",throwable.message.toString())
                mView.showLoadingDialog(false)
                ToastUtils.showShort("上传失败")
            }
        })
    }

    override fun myFolder() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // Only the first page of up to 100 files is requested, so any files after the hundredth
        // are not listed.
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().getMyFile(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<WorksBean>> {
            override fun onResponse(call: Call<ResultInfo<WorksBean>>, response: Response<ResultInfo<WorksBean>>) {
                if (response.isSuccessful&& BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.data!!.list
                    // An empty list returns without calling the view, so whatever list the view
                    // already shows stays as it is.
                    if (list.isEmpty()) {
                        return
                    }
                    mView.setMyFolderList(list as MutableList)
                } else {
                    // The toast shows the server's msg when the body has one, and otherwise the
                    // HTTP status message, for example when an error response has no parsed body.
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<WorksBean>>, throwable: Throwable) {

            }
        })
    }

    /**
     * Asks the server whether this user may add a folder and passes the AddFileCheckBean to the
     * view, which decides what to do with it.
     */
    override fun preCreateFolder() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().addFileCheck(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<AddFileCheckBean>> {
            override fun onResponse(call: Call<ResultInfo<AddFileCheckBean>>, response: Response<ResultInfo<AddFileCheckBean>>) {
                if (response.isSuccessful&& BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.data
                    mView.checkCreateFolder(data!!)
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<AddFileCheckBean>>, throwable: Throwable) {

            }
        })
    }

    /**
     * The name, start time, end time and role strings are sent exactly as given. No formatting or
     * range check is done here.
     */
    override fun createFolder(
        mName: String,
        mStartTime: String,
        mEndTime: String,
        mRole: String
    ) {
        val map = JSONObject()
        map["name"] = mName
        map["uid"] = LoginInfoManager.getUid()
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["role"] = mRole
        ServiceClient.getService().addFile(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful&& BaseModel.isSuccess(response.body()!!.code!!)) {
                    mView.createFolderSuccess()
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, throwable: Throwable) {

            }
        })
    }

    override fun submit(
        icon: String,
        voice: String,
        content: String,
        field: String
    ) {
        val map = JSONObject()
        map["icon"] = icon
        map["uid"] = LoginInfoManager.getUid()
        map["content"] = content
        map["voice"] = voice
        // The field parameter is sent to the server under the key fileId.
        map["fileId"] = field
        ServiceClient.getService().releaseVoice(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful&& BaseModel.isSuccess(response.body()!!.code!!)) {
                    // On success the view first gets releaseSuccess, then showLoginResult with
                    // code 0 and the server's message. Failures use code 1 with the server's msg
                    // or a fixed fallback text.
                    mView.releaseSuccess()
                    mView.showLoginResult(0, response.body()!!.msg!!)
                } else {
                    mView.showLoginResult(1,response.body()?.msg ?: "发布失败")
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, throwable: Throwable) {
                mView.showLoginResult(1,"发布失败")
            }
        })
    }

    override fun getUserInfo() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(map)).enqueue(object :
            Callback<ResultInfo<UserInfoBean>> {
            override fun onResponse(call: Call<ResultInfo<UserInfoBean>>, response: Response<ResultInfo<UserInfoBean>>) {
                if (response.isSuccessful&& BaseModel.isSuccess(response.body()!!.code!!)) {
                    val data = response.body()!!.data
                    // Only three values from the user info reach the view: isSend, lightStatus and
                    // realAuth.
                    mView.checkUserInfo(data!!.isSend,data.lightStatus,data.realAuth)
                } else {
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, throwable: Throwable) {
                // A network failure here is reported through showLoginResult with code 1 and the
                // same fallback text that submit uses.
                mView.showLoginResult(1,"发布失败")
            }
        })
    }
}

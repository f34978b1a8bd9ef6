/*
 * Drives the video release screen: it uploads a thumbnail through a multipart request and the
 * video file through OssUtil, loads and creates the user's folders, checks user info and submits
 * the release. Each method builds its request, enqueues it, and reports back to mView from the
 * callback. OSS callbacks are moved to the UI thread through the context, which must be an
 * AppCompatActivity. The thumbnail and video URLs come back through thumbUploadSuccess and
 * videoUploadSuccess. showLoginResult takes code 0 for success and 1 for failure.
 */
package com.dorrivik.lifeinall.module.storage.presenter

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.fastjson.JSONObject
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.commonlib.LogUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.UploadPicBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.module.storage.contract.ReleaseVideoContract
import com.dorrivik.lifeinall.network.BaseModel.Companion.generalRequestBody
import com.dorrivik.lifeinall.network.BaseModel.Companion.isSuccess
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager.Companion.uid
import com.dorrivik.lifeinall.utils.OssUtil

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own beyond the context and view, so calls can be made in any order and
 * each one stands alone.
 */
class ReleaseVideoPresenter(private val mContext: Context, private val mView: ReleaseVideoContract.IView) : ReleaseVideoContract.IPresenter {

    /**
     * Sends the local file at url in the form field "file", using the path itself as the part's
     * file name. The loading dialog shown here is not hidden by this method.
     */
    override fun uploadThumb(url: String) {
        mView.showLoadingDialog(true)
        val file = File(url)
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", url, body)
        ServiceClient.getService().singleImg(part).enqueue(object : Callback<UploadPicBean> {
            override fun onResponse(call: Call<UploadPicBean>, response: Response<UploadPicBean>) {
                // Only a successful result reaches thumbUploadSuccess. On other results and on
                // failure the view is given a failure result, and failure is also logged.
                if (response.isSuccessful && isSuccess(response.body()!!.result)) {
                    mView.thumbUploadSuccess(response.body()!!.url)
                } else {
                    mView.showLoginResult(1, "上传失败")
                }
            }

            override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                LogUtils.e("TAG",t.message.toString())
                mView.showLoginResult(1, "上传失败")
            }
        })
    }

    /**
     * The cast runs first, so a context that is not an AppCompatActivity fails before any upload
     * starts. The activity is needed to post every listener callback with runOnUiThread.
     */
    override fun uploadVideo(url: String) {
        val currentActivity = mContext as AppCompatActivity
        mView.showProgress(true)
        // Each call builds a new OssUtil from the OSS settings in Constants, aimed at this one
        // local file.
        val mOssUtil = OssUtil.Builder(mContext)
                .accessKeyId(Constants.ossAccessKeyId)
                .accessKeySecret(Constants.ossAccessKeySecret)
                .bucketName(Constants.ossBucketName)
                .endPoint(Constants.ossEndpoint)
                .localFilePath(url)
                .build()
        mOssUtil.setPushStateListener(object : OssUtil.OnPushStateListener {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                currentActivity.runOnUiThread {
                    mView.showLoginResult(0, "上传成功")
                    // The public URL is Constants.ossUrl followed directly by the request's object
                    // key. The empty string between them adds nothing.
                    mView.videoUploadSuccess(Constants.ossUrl + "" + request!!.objectKey)
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                currentActivity.runOnUiThread {
                    mView.showLoginResult(1, "上传失败")
                }
            }
        })
        // When all bytes are sent, the progress bar is swapped for the loading dialog while the
        // success or failure callback is awaited. A zero-size file also lands in this branch,
        // because 0 equals 0, so the division below never runs with totalSize 0.
        mOssUtil.setPushProgressListener { _, currentSize, totalSize ->
            if (currentSize == totalSize) {
                currentActivity.runOnUiThread {
                    mView.showProgress(false)
                    mView.showLoadingDialog(true)
                }
            } else {
                // Multiplying before dividing keeps whole-number precision. For example, 250 of
                // 1000 bytes gives 25000 / 1000 = 25, while 250 / 1000 alone would truncate to 0.
                currentActivity.runOnUiThread { mView.setProgressUpdate(((currentSize * 100) / totalSize).toInt()) }
            }
        }
        // Both listeners are attached before push, so they are in place when the upload begins.
        mOssUtil.push()
    }

    /**
     * Asks only for page 1 with up to 100 folders for the logged-in uid. Any folders past the
     * first 100 are not fetched.
     */
    override fun myFolder() {
        val map = JSONObject()
        map["uid"] = uid
        map["pageNo"] = 1
        map["pageSize"] = 100
        ServiceClient.getService().getMyFile(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<WorksBean>> {
            override fun onResponse(call: Call<ResultInfo<WorksBean>>, response: Response<ResultInfo<WorksBean>>) {
                if (response.isSuccessful && isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.data!!.list
                    // an empty folder list is ignored without a message
                    if (list.isEmpty()) return
                    // The list is cast to MutableList so the view receives the server's list
                    // object directly.
                    mView.setMyFolderList(list as MutableList<WorksBean.A>)
                } else ToastUtils.showShort(response.body()?.msg ?: response.message())
            }

            override fun onFailure(call: Call<ResultInfo<WorksBean>>, t: Throwable) {

            }
        })
    }

    /**
     * Sends only the uid. The returned AddFileCheckBean goes to checkCreateFolder, which leaves
     * the decision on whether a folder may be created to the view.
     */
    override fun preCreateFolder() {
        val map = JSONObject()
        map["uid"] = uid
        ServiceClient.getService().addFileCheck(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<AddFileCheckBean>> {
            override fun onResponse(call: Call<ResultInfo<AddFileCheckBean>>, response: Response<ResultInfo<AddFileCheckBean>>) {
                if (response.isSuccessful && isSuccess(response.body()!!.code!!)) {
                    mView.checkCreateFolder(response.body()!!.data as AddFileCheckBean)
                } else ToastUtils.showShort(response.body()?.msg ?: response.message())
            }

            override fun onFailure(call: Call<ResultInfo<AddFileCheckBean>>, t: Throwable) {

            }
        })
    }

    /**
     * The name, times and role are sent exactly as the view passes them in, with no checks here.
     */
    override fun createFolder(mName: String, mStartTime: String, mEndTime: String, mRole: String) {
        val map = JSONObject()
        map["name"] = mName
        map["uid"] = uid
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["role"] = mRole
        // On success the view is only told that creation worked. The response data is not read.
        ServiceClient.getService().addFile(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful && isSuccess(response.body()!!.code!!)) {
                    mView.createFolderSuccess()
                } else ToastUtils.showShort(response.body()?.msg ?: response.message())
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

            }
        })

    }

    /**
     * The parameter field is sent under the key fileId, next to the icon and video URLs from the
     * earlier uploads.
     */
    override fun submit(icon: String, video: String, content: String, field: String) {
        val map = JSONObject()
        map["icon"] = icon
        map["uid"] = uid
        map["content"] = content
        map["video"] = video
        map["fileId"] = field
        mView.showLoadingDialog(true)
        ServiceClient.getService().releaseVideo(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful && isSuccess(response.body()!!.code!!)) {
                    // releaseSuccess runs before the server's message is shown.
                    mView.releaseSuccess()
                    mView.showLoginResult(0, response.body()!!.msg!!)
                } else {
                    // Uses the server's msg when the body has one, and otherwise the HTTP status
                    // message.
                    mView.showLoginResult(1, response.body()?.msg ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                mView.showLoginResult(1, "发布失败")
            }
        })
    }

    /**
     * Only the isSend, lightStatus and realAuth values of UserInfoBean reach the view, through
     * checkUserInfo.
     */
    override fun getUserInfo() {
        val map = JSONObject()
        map["uid"] = uid
        ServiceClient.getService().getUserInfo(generalRequestBody(map)).enqueue(object : Callback<ResultInfo<UserInfoBean>> {
            override fun onResponse(call: Call<ResultInfo<UserInfoBean>>, response: Response<ResultInfo<UserInfoBean>>) {
                if (response.isSuccessful && isSuccess(response.body()!!.code!!)) {
                    val bean = response.body()!!.data
                    mView.checkUserInfo(bean!!.isSend, bean.lightStatus, bean.realAuth)
                } else ToastUtils.showShort(response.body()?.msg ?: response.message())
            }

            override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {
                // A network failure here shows the same release-failed text as submit, but as a
                // toast.
                ToastUtils.showShort("发布失败")
            }
        })
    }
}

/*
 * Declares the contract for publishing a video: the presenter uploads a thumbnail and a video
 * file, manages folders, reads verification info and submits, and the view receives the results
 * plus upload progress.
 */
package com.dorrivik.lifeinall.module.storage.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean

interface ReleaseVideoContract {
    interface IView : BaseContractView {
        fun thumbUploadSuccess(url: String)
        fun videoUploadSuccess(url: String)
        fun releaseSuccess()
        /**
         * percent is an Int, the same type UploadCallback.onProgressUpdate receives.
         */
        fun setProgressUpdate(percent: Int)
        fun showProgress(show: Boolean)
        fun setMyFolderList(list: MutableList<WorksBean.A>)
        fun showLoginResult(status: Int, msg: String?)
        fun showLoadingDialog(isshow: Boolean)
        fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String)
        fun checkCreateFolder(data: AddFileCheckBean)
        fun createFolderSuccess()
    }

    /**
     * Of the three release contracts, only this one adds progress callbacks; its requests
     * otherwise mirror the article and audio contracts.
     */
    interface IPresenter {
        // 提交视频
        fun submit(
            icon: String,
            video: String,
            content: String,
            field: String,
        )

        // 上传缩略图
        fun uploadThumb(url: String)

        // 上传视频文件
        fun uploadVideo(url: String)

        // 获取我的文件夹
        fun myFolder()

        /**
         * 创建文件夹前检查
         */
        fun preCreateFolder()

        /**
         * 创建文件夹
         */
        fun createFolder(
            mName: String,
            mStartTime: String,
            mEndTime: String,
            mRole: String
        )

        // 获取用户认证信息
        fun getUserInfo()
    }
}

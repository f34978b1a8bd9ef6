/*
 * Declares the contract for publishing an article: the presenter uploads a thumbnail and several
 * images, lists, checks and creates folders, reads the user's verification info and submits, while
 * the view receives outcomes through callbacks with matching names plus login-result and
 * loading-dialog hooks.
 */
package com.dorrivik.lifeinall.module.storage.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean

interface ReleaseArticleContract {
    interface IView : BaseContractView {
        fun thumbUploadSuccess(url: String)
        /**
         * The multi-image result arrives as one String, not as a list like the input to
         * uploadMultiImg.
         */
        fun multiImgUploadSuccess(urlList: String)
        fun releaseSuccess()
        fun setMyFolderList(list: MutableList<WorksBean.A>)
        fun showLoginResult(status: Int, msg: String?)
        fun showLoadingDialog(isshow: Boolean)
        fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String)
        fun checkCreateFolder(data: AddFileCheckBean)
        fun createFolderSuccess()
    }

    interface IPresenter {
        // 提交文章
        fun submit(
            icon: String,
            pic: String,
            content: String,
            field: String,
        )
        // 上传缩略图
        fun uploadThumb(url: String)
        fun uploadMultiImg(urlLIst: MutableList<String>)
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

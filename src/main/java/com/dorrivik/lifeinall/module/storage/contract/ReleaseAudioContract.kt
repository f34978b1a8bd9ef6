/*
 * Declares the contract for publishing audio, matching the article contract except that a single
 * audio file is uploaded instead of several images, and submit takes voice where the article
 * version takes pic.
 */
package com.dorrivik.lifeinall.module.storage.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean

interface ReleaseAudioContract {
    interface IView:BaseContractView{
        fun setMyFolderList(list: MutableList<WorksBean.A>)
        /**
         * Verification info comes back as three separate Strings rather than as one bean, unlike
         * checkCreateFolder.
         */
        fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String)
        fun checkCreateFolder(data: AddFileCheckBean)
        fun createFolderSuccess()
        fun thumbUploadSuccess(url: String)
        fun audioUploadSuccess(url: String)
        fun releaseSuccess()
        /**
         * msg is nullable, so implementations must cope with a missing message.
         */
        fun showLoginResult(status: Int, msg: String?)
        fun showLoadingDialog(isshow: Boolean)
    }

    interface IPresenter{
        // 提交音频
        fun submit(
            icon:String,
            voice: String,
            content: String,
            field: String,
        )
        // 上传缩略图
        fun uploadThumb(url: String)
        // 上传音频文件
        fun uploadAudio(url: String)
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

/*
 * Lets the user pick one video, an optional cover image and a target folder, then publish them
 * with a text description. Choosing media runs through a permission check, the PictureSelector
 * gallery and, for videos of 10 MB or more, compression before the presenter uploads the file. The
 * presenter reports back through the view callbacks, which store the returned server URLs.
 * Submitting first validates local state, then asks the presenter for user info, and checkUserInfo
 * decides whether to show a notice or call submit. An RxBus subscription made in initListener
 * closes the screen on EventFinishAct and is disposed in onDestroy.
 */
package com.dorrivik.lifeinall.module.storage.ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.commonlib.BigDecimalUtils
import com.commonlib.LogUtils
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct
import com.dorrivik.lifeinall.module.storage.contract.ReleaseVideoContract
import com.dorrivik.lifeinall.module.storage.presenter.ReleaseVideoPresenter
import com.dorrivik.lifeinall.picture.ImageFileCompressEngine
import com.dorrivik.lifeinall.utils.DateUtil
import com.dorrivik.lifeinall.utils.GlideEngine
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.dialog.FolderChoiceDialog
import com.dorrivik.lifeinall.view.pop.NewFolderPopDialog
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReleaseRemindPopDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import io.reactivex.disposables.Disposable
import io.rong.imkit.utils.videocompressor.VideoCompress
import kotlinx.android.synthetic.main.act_release_video.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements the presenter's view contract, so the presenter's upload, folder and user-info
 * results all arrive as calls on this activity.
 */
class ReleaseVideoAct : BaseActivity(), ReleaseVideoContract.IView, View.OnClickListener {

    /**
     * Mirrors the agreement checkbox; onClick toggles it by hand and submitCheck reads this field
     * rather than the widget.
     */
    private var mCbAgree: Boolean = false
    /**
     * Assigned only in initListener, and onDestroy reads it unguarded, so initListener must run
     * during creation.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Stays null until the folder list arrives or the user picks one, and submitCheck refuses to
     * publish while it is empty.
     */
    private var mFolderId: String? = null
    /**
     * Backing list for FolderChoiceDialog; the position the dialog reports is used directly as an
     * index into this list.
     */
    private val mFolderList: MutableList<WorksBean.A> = mutableListOf()

    private lateinit var mPresenter: ReleaseVideoContract.IPresenter

    /**
     * Non-cancelable dialog shown only while a video is being compressed.
     */
    private lateinit var mLoadingDialog: ProgressDialog

    /**
     * Passed to the picker as preselected data so reopening it shows the current choice; it holds
     * at most one item.
     */
    private val videoList = mutableListOf<LocalMedia>()

    /**
     * Server URL of the uploaded cover; an empty value means no cover, and submit passes it
     * through as it is.
     */
    private var mImgNetUrl: String = ""
    /**
     * Set by videoUploadSuccess and reset to null on a new pick or on delete, so submitCheck waits
     * for the upload of the current video.
     */
    private var mVideoNetUrl: String? = null

    /**
     * Local path of the selected video; submitCheck uses it to tell "nothing chosen" apart from
     * "upload still pending".
     */
    private var mVideoUrl: String? = null

    // 视频压缩输出目录
    private val outputDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * Local path of the compressed cover image, which is the file passed to uploadThumb.
     */
    private var mImgUrl: String? = null
    private val imgList = mutableListOf<LocalMedia>()


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ReleaseVideoAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Order matters: the views are set up first, initData then creates mPresenter, and the
     * listeners that call into the presenter are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_release_video)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "")
        else LoadingDialogUtils.getInstance().dismissDialog()
    }

    /**
     * Passes the status and message to the shared loading-dialog singleton that showLoadingDialog
     * also drives.
     */
    override fun showLoginResult(status: Int, msg: String?) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun thumbUploadSuccess(url: String) {
        // Keeps the cover URL for submit and closes the dialog uploadThumb opened.
        mImgNetUrl = url
        showLoadingDialog(false)
    }

    /**
     * Does not close any dialog; upload progress is shown separately through showProgress and
     * setProgressUpdate.
     */
    override fun videoUploadSuccess(url: String) {
        mVideoNetUrl = url
    }

    override fun setMyFolderList(list: MutableList<WorksBean.A>) {
        // An empty result keeps the previous folders and selection untouched.
        if (list.isEmpty()) return
        mFolderList.clear()
        mFolderList.addAll(list)

        // The first folder becomes the default selection, so each reload, including the one after
        // creating a folder, resets the choice to list[0].
        tvFolder.text = list[0].name
        mFolderId = list[0].id
    }

    override fun checkCreateFolder(data: AddFileCheckBean) {
        // Keeps only the text before the first space, so a value with a date and a time becomes
        // just the date; a null or empty value becomes null.
        val startTime = if (StringUtil.isNotEmpty(data.minStartTime)) data.minStartTime!!.split(" ")[0] else null
        val endTime = if (StringUtil.isNotEmpty(data.maxEndTime)) data.maxEndTime!!.split(" ")[0] else null
        NewFolderPopDialog.Builder(this)
            .setFirst(data.isFir)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setOnPopDialogViewClickListener(object : NewFolderPopDialog.OnPopDialogViewClickListener {
                override fun onConfirmListener(name: String, startTime: String, endTime: String, role: String) {
                    mPresenter.createFolder(name, startTime, endTime, role)
                }
            })
            .create()
            .showAtLocation(rootView, Gravity.TOP, 0, 0)
    }

    override fun createFolderSuccess() {
        // Shown before the list refreshes; the new folder is not selected automatically.
        ToastUtils.showShort("创建成功，请选择")

        // 重新请求我的文件夹信息
        mPresenter.myFolder()
    }

    override fun releaseSuccess() {
        SubmitStatusAct.start(this, true, "发布成功", "恭喜您发布成功\n请等待管理员审核\n审核结果请留意消息通知")
    }

    override fun initView() {
        setTitle("发布视频", 1)
        showNavigationIcon()

        // Indeterminate because the compress listener's onProgress is ignored, so no percentage is
        // ever shown.
        mLoadingDialog = ProgressDialog(this)
        mLoadingDialog.setMessage("视频压缩中...")
        mLoadingDialog.isIndeterminate = true
        mLoadingDialog.setCancelable(false)

        cbAgree.isChecked = mCbAgree
    }

    override fun initData() {
        mPresenter = ReleaseVideoPresenter(this, this)
        mPresenter.myFolder()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }

        cbAgree.setOnClickListener(this)
        tvXy.setOnClickListener(this)

        mTvSubmit.setOnClickListener(this)
        llAddFolder.setOnClickListener(this)
        ivVideoDelete.setOnClickListener(this)
        ivCover.setOnClickListener(this)

        llAddThumb.setOnClickListener(this)
        ivThumbDelete.setOnClickListener(this)

        etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the trimmed length, so leading and trailing spaces do not add to the
                // counter, matching the trimmed text that submit sends.
                setCount(s.toString().trim().length)
            }
        })
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            // Any EventFinishAct posted on the bus closes this screen, whichever screen sent it.
            if (it is EventFinishAct) {
                finish()
            }
        }
    }

    /**
     * Decision table: lightStatus "0" with realAuth "0" only offers real-name verification;
     * lightStatus "0" with isSend "1" shows a notice and stops; lightStatus "0" otherwise asks for
     * confirmation before submitting; any other lightStatus submits at once. The non-null
     * assertions rely on submitCheck having verified the video URL and folder id.
     */
    override fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String) {
        if ("0" == lightStatus) {
            if ("0" == realAuth) {
                ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("去认证")
                    .setContent("只有实名认证后的用户才能发布作品，\n请先进行实名认证")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            RealNameAct.start(this@ReleaseVideoAct)
                        }

                    })
                    .create()
                    .showAtLocation(rootView, Gravity.CENTER, 0, 0)
            } else if ("1" == isSend) {
                ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("确定")
                    .setContent("长生灯熄灭用户，只允许上传一个作品，\n您的机会用耗尽。")
                    .create()
                    .showAtLocation(rootView, Gravity.CENTER, 0, 0)
            } else {
                ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("确定")
                    .setContent("长生灯熄灭用户\n只允许再上传一个作品")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            mPresenter.submit(mImgNetUrl, mVideoNetUrl!!, etContent.text.toString().trim(), mFolderId!!)
                        }

                    })
                    .create()
                    .showAtLocation(rootView, Gravity.CENTER, 0, 0)
            }
        } else {
            mPresenter.submit(mImgNetUrl, mVideoNetUrl!!, etContent.text.toString().trim(), mFolderId!!)
        }
    }

    override fun showProgress(show: Boolean) {
        // Shows or hides the circular upload progress container.
        fl_circle_progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setProgressUpdate(percent: Int) {
        circle_progress.progress = percent
    }

    private fun setCount(count: Int) {
        // Fills the string_count resource with the trimmed character count.
        tvCount.text = String.format(getString(R.string.string_count), count)
    }

    override fun isAlive(): Boolean {
        // Lets the presenter skip view updates once the activity is finishing.
        return !isFinishing
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cbAgree -> {
                // The checkbox's own state is overwritten with the toggled field so both always
                // agree.
                mCbAgree = !mCbAgree
                cbAgree.isChecked = mCbAgree
            }
            R.id.tvXy -> {
                // 查看协议
                CommonWebActivity.start(this, Constants.PRIVACY_URL, "用户发布协议")
            }
            R.id.mTvSubmit -> {
                // 发布
                submitCheck()
            }
            R.id.llAddFolder -> {
                // 选择文件夹
                showSelectFolderDialog()
            }

            R.id.ivVideoDelete -> {
                // 清除视频
                if (videoList.isNotEmpty()) {
                    videoList.clear()
                }

                // Both paths are cleared, so submitCheck treats the video as absent and an earlier
                // upload URL is not reused.
                mVideoUrl = null
                mVideoNetUrl = null
                ivVideoDelete.visibility = View.GONE
                // Reloads ivCover with the default thumb set as both placeholder and error image.
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions().error(R.mipmap.bg_default_thumb)
                        .placeholder(R.mipmap.bg_default_thumb)
                ).load("").into(ivCover)
            }
            R.id.ivCover -> {
                // 上传视频
                requestPermissions(2)
            }

            R.id.llAddThumb -> {
                // 上传封面
                requestPermissions(1)
            }
            R.id.ivThumbDelete -> {
                // 清除封面
                if (imgList.isNotEmpty()) {
                    imgList.clear()
                }

                // Resets the cover URL so submit does not send a cover that was removed.
                mImgNetUrl = ""
                ivThumbDelete.visibility = View.GONE
                Glide.with(this).applyDefaultRequestOptions(
                    RequestOptions().error(R.mipmap.bg_default_thumb)
                        .placeholder(R.mipmap.bg_default_thumb)
                ).load("").into(ivThumb)
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast; only when all
     * pass does it request user info, whose result reaches checkUserInfo.
     */
    private fun submitCheck() {
        val content = etContent.text.toString().trim()
        if (StringUtil.isEmpty(mVideoUrl)) {
            ToastUtils.showShort("请上传视频文件")
            return
        }
        if (StringUtil.isEmpty(mVideoNetUrl)) {
            ToastUtils.showShort("等待视频上传到服务器")
            return
        }
        if (StringUtil.isEmpty(mFolderId)) {
            ToastUtils.showShort("请选择发布的视频对应的文件夹")
            return
        }
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showShort("请输入文本内容")
            return
        }
        if (!mCbAgree) {
            ToastUtils.showShort("未同意用户发布协议")
            return
        }

        // 实名认证查询
        mPresenter.getUserInfo()
    }


    /**
     * Remembers which picker was requested so the no-argument overload can reopen the same one
     * after permission is granted.
     */
    private var mType = 1

    /**
     * EasyPermissions calls this after request code 205 is granted, which routes back through
     * mType to the picker the user tapped.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() = requestPermissions(mType)

    private fun requestPermissions(type: Int) {
        mType = type
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // With all three permissions held the picker opens at once; otherwise the rationale dialog
        // asks, and this flow resumes through the annotated overload.
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            if (type == 1) addThumb()
            else releaseVideo()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "使用此功能需要存储和照相机权限，是否请求权限？",
                205,
                *permissions
            )
        }
    }

    /**
     * Opens a single-selection image gallery with the camera option and compression enabled.
     */
    private fun addThumb() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .setSelectedData(imgList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A cancelled or empty result keeps the current cover.
                    if (result.isNullOrEmpty()) return
                    imgList.clear()
                    imgList.addAll(result)
                    val media = result[0]
                    // Uses the compressed file from ImageFileCompressEngine; if no compressed path
                    // is set, the preview and upload are skipped.
                    mImgUrl = media.compressPath
                    if (StringUtil.isNotEmpty(mImgUrl)) {
                        Glide.with(this@ReleaseVideoAct).applyDefaultRequestOptions(
                            RequestOptions().error(R.mipmap.bg_default_thumb)
                                .placeholder(R.mipmap.bg_default_thumb)
                        ).load(mImgUrl).into(ivThumb)

                        ivThumbDelete.visibility = View.VISIBLE
                        // The upload result arrives in thumbUploadSuccess, which stores the URL
                        // and closes the loading dialog.
                        mPresenter.uploadThumb(mImgUrl!!)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Allows picking videos up to 30 * 60 = 1800 seconds long, while in-app recording stops at 180
     * seconds.
     */
    private fun releaseVideo() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .setSelectMaxDurationSecond(30 * 60)
            .setRecordVideoMaxSecond(180)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .setSelectedData(videoList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNullOrEmpty()) return
                    videoList.clear()
                    videoList.addAll(result)
                    // 获取新的视频路径
                    val media = result[0]
                    // Uses the file's real path, since this file is what gets compressed or
                    // uploaded.
                    mVideoUrl = media.realPath
                    // Clears any URL from a previous video so submitCheck blocks until this one
                    // has uploaded.
                    mVideoNetUrl = null
                    if (StringUtil.isNotEmpty(mVideoUrl)) {
                        Glide.with(this@ReleaseVideoAct).applyDefaultRequestOptions(
                            RequestOptions().error(R.mipmap.bg_default_thumb)
                                .placeholder(R.mipmap.bg_default_thumb)
                        ).load(mVideoUrl).into(ivCover)

                        ivVideoDelete.visibility = View.VISIBLE

                        LogUtils.e("TAG", "--原视频大小--" + (getFileSize(mVideoUrl!!)) + "MB")
                        // Size in MB, rounded to two decimals; for example a 5,242,880-byte file
                        // gives 5.0 and uploads directly, while a 15 MB file is compressed first.
                        val size = getFileSize(mVideoUrl!!).toDouble()
                        val sz = BigDecimalUtils.format(size, 2).toDouble()
                        if (sz >= 10) {
                            // 视频压缩
                            mLoadingDialog.show()
                            videoCompress(mVideoUrl!!)
                        } else {
                            mPresenter.uploadVideo(mVideoUrl!!)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Writes the compressed copy to the public Downloads folder under a name of the form
     * VID_yyyyMMdd_HHmmss.mp4 built from the current time.
     */
    private fun videoCompress(srcPath: String) {
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", DateUtil.getLocale(this))
        val destPath =
            outputDir + File.separator + "VID_" + format.format(Date()) + ".mp4"

        VideoCompress.compressVideo(
            this,
            srcPath,
            destPath,
            object : VideoCompress.CompressListener {
                override fun onStart() {}

                // The dialog closes before the compressed file is uploaded.
                override fun onSuccess() {
                    LogUtils.e("TAG", "--压缩后视频大小--" + (getFileSize(destPath)) + "MB")
                    mLoadingDialog.dismiss()
                    mPresenter.uploadVideo(destPath)
                }

                override fun onFail() {
                    mLoadingDialog.dismiss()
                    // Compression failed, so the original file is uploaded instead.
                    mPresenter.uploadVideo(srcPath)
                }

                // Progress is ignored; the dialog stays indeterminate.
                override fun onProgress(percent: Float) {}
            })
    }

    /**
     * Returns the size in megabytes as text, dividing bytes by 1024 twice, so 1,048,576 bytes
     * gives "1.0"; a missing file gives "0".
     */
    private fun getFileSize(path: String): String {
        val file = File(path)
        return if (!file.exists()) "0"
        else (file.length() / 1024F / 1024F).toString()
    }

    private fun showSelectFolderDialog() {
        val dialog = FolderChoiceDialog()
        dialog.setList(mFolderList)
        dialog.setOnItemClickListener(object : FolderChoiceDialog.OnItemClickListener {
            override fun onItemClickListener(positon: Int) {
                // 根据选择设置当前文件夹
                tvFolder.text = mFolderList[positon].name
                mFolderId = mFolderList[positon].id
            }

            override fun onAddFolderListener() {
                // 创建新文件夹前判断是否可以创建
                mPresenter.preCreateFolder()
            }

        })

        dialog.show(supportFragmentManager, "folder")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the RxBus subscription so the event handler no longer runs after the activity is
        // destroyed.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

}

/*
 * Screen for publishing an article: the user picks one cover image, up to nine content images, a
 * folder and some text, accepts the publishing agreement, and submits. Submitting runs as a chain
 * through the presenter: submitCheck validates the form and requests user info, checkUserInfo may
 * show a reminder and then uploads the cover, thumbUploadSuccess uploads the image list, and
 * multiImgUploadSuccess submits the article. The cover lives in imgList and mImgUrl, and the grid
 * in multiImgList and tempList, where tempList ends with an empty-string entry that the adapter
 * shows as the add tile. Folders load from the presenter at startup and again after one is
 * created, and an RxBus subscription closes the screen on EventFinishAct until onDestroy disposes
 * it.
 */
package com.dorrivik.lifeinall.module.storage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.commonlib.AndroidBug5497Workaround
import com.commonlib.DensityUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct
import com.dorrivik.lifeinall.module.storage.adapter.PublishPhotoAdapter
import com.dorrivik.lifeinall.module.storage.contract.ReleaseArticleContract
import com.dorrivik.lifeinall.module.storage.presenter.ReleaseArticlePresenter
import com.dorrivik.lifeinall.picture.ImageFileCompressEngine
import com.dorrivik.lifeinall.utils.GlideEngine
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration
import com.dorrivik.lifeinall.view.dialog.FolderChoiceDialog
import com.dorrivik.lifeinall.view.pop.NewFolderPopDialog
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReleaseRemindPopDialog
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import io.reactivex.disposables.Disposable

/**
 * Acts as the view side of ReleaseArticleContract; the presenter reports each step of loading,
 * folder creation and publishing back through the overridden callbacks below.
 */
class ReleaseArticleAct : BaseActivity(), ReleaseArticleContract.IView, View.OnClickListener {

    companion object {
        /**
         * Opens the screen with no extras; all of its state is built in onCreate.
         */
        fun start(context: Context) {
            val starter = Intent(context, ReleaseArticleAct::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Source of truth for the agreement checkbox; onClick flips it and submitCheck refuses to
     * continue while it is false.
     */
    private var mCbAgree = false
    private lateinit var mPresenter: ReleaseArticleContract.IPresenter
    /**
     * Assigned in initListener and disposed in onDestroy, so initListener must run before the
     * activity is destroyed.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Local compressed path of the chosen cover; null after the cover is deleted, and it is the
     * file passed to uploadThumb.
     */
    private var mImgUrl: String? = null
    /**
     * Cover URL returned by the first upload step and sent with the final submit.
     */
    private var mImgNetUrl: String? = null
    private var mMultiImgNetUrl: String? = null
    /**
     * Folder the article is filed under; set to the first loaded folder or to the one picked in
     * the folder dialog, and required by submitCheck.
     */
    private var mFolderId: String? = null
    private var mImgAdapter: PublishPhotoAdapter? = null
    /**
     * Selected content images; index i matches tempList[i], and the list is handed back to the
     * picker as preselection and to the previewer.
     */
    private val multiImgList = mutableListOf<LocalMedia>()
    /**
     * Backing data of the grid adapter: one path per selected image followed by an empty string
     * for the add tile.
     */
    private val tempList = mutableListOf<String>()
    private val mFolderList = mutableListOf<WorksBean.A>()

    /**
     * Holds at most the one cover media, so reopening the cover picker shows it as already
     * selected.
     */
    private val imgList = mutableListOf<LocalMedia>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_release_article)
        AndroidBug5497Workaround.assistActivity(this)

        bindActivity(this)
        // Order matters: initView creates mImgAdapter before initListener uses it with !!, and
        // initData creates mPresenter before any click can reach it.
        initView()
        initData()
        initListener()
    }

    override fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            LoadingDialogUtils.getInstance()
                .showDialog(supportFragmentManager, "")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /**
     * Forwards the presenter's result code and message to the shared loading dialog.
     */
    override fun showLoginResult(resultCode: Int, resultMsg: String?) {
        LoadingDialogUtils.getInstance()
            .onLoadResult(resultCode, resultMsg)
    }

    /**
     * Second step of publishing: once the cover URL arrives, the grid paths in tempList are
     * uploaded.
     */
    override fun thumbUploadSuccess(url: String) {
        mImgNetUrl = url
        mPresenter.uploadMultiImg(tempList)
    }

    /**
     * Final step; an empty URL result ends the chain without a message. The text is read again
     * here, so edits made after tapping submit are included.
     */
    override fun multiImgUploadSuccess(urlList: String) {
        if (StringUtil.isEmpty(urlList)) return
        mMultiImgNetUrl = urlList

        val etContent = findViewById<EditText>(R.id.etContent)
        val content = etContent.text.toString().trim()

        mPresenter.submit(mImgNetUrl!!, mMultiImgNetUrl!!, content, mFolderId!!)
    }

    /**
     * An empty result is ignored and keeps the previous list and selection; otherwise the list is
     * replaced and its first folder is selected, which also happens after a folder is created and
     * the list reloads.
     */
    override fun setMyFolderList(list: MutableList<WorksBean.A>) {
        if (list.isEmpty()) return
        mFolderList.clear()
        mFolderList.addAll(list)

        findViewById<TextView>(R.id.tvFolder).text = list[0].name
        mFolderId = list[0].id
    }

    /**
     * Each time bound keeps only the text before its first space, so a value "D T" becomes "D"; an
     * empty bound becomes null.
     */
    override fun checkCreateFolder(data: AddFileCheckBean) {
        val startTime = if (StringUtil.isNotEmpty(data.minStartTime)) {
            data.minStartTime!!.split(" ")[0]
        } else {
            null
        }
        val endTime = if (StringUtil.isNotEmpty(data.maxEndTime)) {
            data.maxEndTime!!.split(" ")[0]
        } else {
            null
        }

        val dialog = NewFolderPopDialog.Builder(this)
            .setFirst(data.isFir)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setOnPopDialogViewClickListener(object : NewFolderPopDialog.OnPopDialogViewClickListener {
                // Sends the entered name, dates and role to the presenter, which reports back
                // through createFolderSuccess.
                override fun onConfirmListener(name: String, startTime: String, endTime: String, role: String) {
                    mPresenter.createFolder(name, startTime, endTime, role)
                }
            }).create()
        dialog.showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
    }

    /**
     * Reloads the folders, which selects the first entry through setMyFolderList.
     */
    override fun createFolderSuccess() {
        ToastUtils.showShort("创建成功，请选择")
        mPresenter.myFolder()
    }

    /**
     * Shows the status screen; this activity does not finish itself here.
     */
    override fun releaseSuccess() {
        SubmitStatusAct.start(this, true, "发布成功", "恭喜您发布成功\n请等待管理员审核\n审核结果请留意消息通知")
    }

    /**
     * Decides whether the cover upload may start. With lightStatus "0" and realAuth "0" it only
     * offers real-name verification; with lightStatus "0" and isSend "1" it only shows a notice;
     * with lightStatus "0" and another isSend it uploads after the user confirms; any other
     * lightStatus uploads at once.
     */
    override fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String) {
        if ("0" == lightStatus) {
            if ("0" == realAuth) {
                ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("去认证")
                    .setContent("只有实名认证后的用户才能发布作品，\n请先进行实名认证")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            RealNameAct.start(this@ReleaseArticleAct)
                        }
                    })
                    .create()
                    .showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
            } else {
                if ("1" == isSend) {
                    ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户，只允许上传一个作品，\n您的机会用耗尽。")
                        .create()
                        .showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
                } else {
                    ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户\n只允许再上传一个作品")
                        .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                            override fun onConfirm() {
                                mPresenter.uploadThumb(mImgUrl!!)
                            }
                        })
                        .create()
                        .showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
                }
            }
        } else {
            // mImgUrl is non-empty here because submitCheck rejected an empty cover before
            // requesting user info.
            mPresenter.uploadThumb(mImgUrl!!)
        }
    }

    override fun initView() {
        setTitle("发布文章", 1)
        showNavigationIcon()

        findViewById<CheckBox>(R.id.cbAgree).isChecked = mCbAgree

        // The grid has three columns with 8dp spacing, matching the three-column span used by the
        // picker.
        findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this, 8f),
                DensityUtil.dip2px(this, 8f),
                3,
                false
            )
        )

        // Seeds the add tile so the empty grid still shows one tappable cell.
        tempList.add("")

        mImgAdapter = PublishPhotoAdapter(this, R.layout.publish_photo_recycler_item, tempList)
        // Caps the grid at nine pictures, the same maximum that selectImage gives the picker.
        mImgAdapter!!.setPicNum(9)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mImgAdapter
    }

    override fun initData() {
        mPresenter = ReleaseArticlePresenter(this)
        mPresenter.myFolder()
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        findViewById<CheckBox>(R.id.cbAgree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvXy).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<RLinearLayout>(R.id.llAddFolder).setOnClickListener(this)
        findViewById<RLinearLayout>(R.id.llAddThumb).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivThumbDelete).setOnClickListener(this)

        findViewById<EditText>(R.id.etContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted.
                setCount(s.toString().trim().length)
            }

        })

        // The empty-string item is the add tile and opens the picker as type 2; any other position
        // opens the previewer at that index of multiImgList.
        mImgAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position) == "") {
                requestPermissions(2)
            } else {
                previewPic(position)
            }
        }

        // Removes the same index from both lists so multiImgList and the adapter data stay
        // aligned.
        mImgAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            multiImgList.removeAt(position)
            mImgAdapter!!.data.removeAt(position)
            mImgAdapter!!.notifyItemRemoved(position)
        }

        // Any other event on the bus is ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventFinishAct) {
                finish()
            }
        }
    }

    private fun setCount(count: Int) {
        findViewById<TextView>(R.id.tvCount).text = String.format(getString(R.string.string2_count), count)
    }

    /**
     * Lets the presenter skip view updates once the activity is finishing.
     */
    override fun isAlive() = !this.isFinishing

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cbAgree -> {
                // The flag is toggled here and written back to the checkbox, so the box always
                // shows mCbAgree.
                mCbAgree = !mCbAgree
                findViewById<CheckBox>(R.id.cbAgree).isChecked = mCbAgree
            }

            R.id.tvXy -> {
                CommonWebActivity.start(this, Constants.PRIVACY_URL, "用户发布协议")
            }

            R.id.mTvSubmit -> {
                submitCheck()
            }

            R.id.llAddFolder -> {
                showSelectFolderDialog()
            }

            R.id.llAddThumb -> {
                requestPermissions(1)
            }

            R.id.ivThumbDelete -> {
                // Clearing imgList drops the preselection, and loading an empty string shows the
                // default placeholder image.
                imgList.clear()
                mImgUrl = null
                findViewById<ImageView>(R.id.ivThumbDelete).visibility = View.GONE
                Glide.with(this)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(R.mipmap.bg_default_thumb)
                            .placeholder(R.mipmap.bg_default_thumb)
                    )
                    .load("")
                    .into(findViewById<QMUIRadiusImageView>(R.id.ivThumb))
            }

            R.id.llAddPic -> {
                requestPermissions(2)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: cover, images, folder, text,
     * agreement. Only when all pass does getUserInfo start the publishing chain.
     */
    private fun submitCheck() {
        val etContent = findViewById<EditText>(R.id.etContent)
        val content = etContent.text.toString().trim()
        if (StringUtil.isEmpty(mImgUrl)) {
            ToastUtils.showShort("请上传封面图")
            return
        }
        if (multiImgList.isEmpty()) {
            ToastUtils.showShort("请添加多张图片")
            return
        }
        if (StringUtil.isEmpty(mFolderId)) {
            ToastUtils.showShort("请选择发布的文章对应的文件夹")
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

        mPresenter.getUserInfo()
    }

    /**
     * Remembers which picker was requested (1 for cover, otherwise content images) so it can
     * resume after permissions are granted.
     */
    private var mType = 1

    /**
     * Called by EasyPermissions once request 205 is granted and reruns the stored action.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() = requestPermissions(mType)

    private fun requestPermissions(type: Int) {
        mType = type
        val perms = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // With every permission already held, the action runs at once; otherwise the system prompt
        // appears and the annotated overload resumes it.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            if (type == 1) {
                addThumb()
            } else {
                selectImage()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                "使用此功能需要存储和照相机权限，是否请求权限？",
                205, *perms
            )
        }
    }

    //添加封面
    private fun addThumb() {
        // Single-selection picker for the cover, with compression enabled so the result carries a
        // compressed path.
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
                    // A cancelled or empty result leaves the current cover untouched.
                    if (result.isNotEmpty()) {
                        imgList.clear()
                        imgList.addAll(result)
                        val data = result[0]
                        // Only the compressed path is used; if it is empty, the preview is not
                        // updated and mImgUrl stays empty, so submitCheck rejects the form.
                        mImgUrl = data.compressPath
                        if (StringUtil.isNotEmpty(mImgUrl)) {
                            Glide.with(this@ReleaseArticleAct)
                                .applyDefaultRequestOptions(
                                    RequestOptions()
                                        .error(R.mipmap.bg_default_thumb)
                                        .placeholder(R.mipmap.bg_default_thumb)
                                )
                                .load(mImgUrl)
                                .into(findViewById<QMUIRadiusImageView>(R.id.ivThumb))

                            findViewById<ImageView>(R.id.ivThumbDelete).visibility = View.VISIBLE
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    //选择多张图片
    private fun selectImage() {
        // Opens with the current images preselected, so the result is the complete new selection
        // rather than an addition.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9)
            .setImageSpanCount(3)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(true)
            .setSelectedData(multiImgList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // Rebuilds the grid from the result in picker order, then appends the add
                        // tile again.
                        tempList.clear()
                        multiImgList.clear()
                        multiImgList.addAll(result)
                        for (i in result.indices) {
                            val url = result[i].compressPath
                            tempList.add(url)
                        }
                        tempList.add("")
                        mImgAdapter!!.setNewData(tempList)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    //图片预览
    private fun previewPic(position: Int) {
        // Previews multiImgList starting at the tapped index, with the delete action enabled.
        PictureSelector.create(this).openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true, findViewById<ViewGroup?>(R.id.mRecyclerView))
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Deleting in the previewer removes the same index from the grid and from
                // multiImgList.
                override fun onPreviewDelete(position: Int) {
                    mImgAdapter!!.remove(position)
                    multiImgList.removeAt(position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, true, multiImgList as ArrayList<LocalMedia>?)
    }

    /**
     * Shows the loaded folders; choosing one updates the label and mFolderId.
     */
    private fun showSelectFolderDialog() {
        val dialog = FolderChoiceDialog()
        dialog.setList(mFolderList)
        dialog.setOnItemClickListener(object : FolderChoiceDialog.OnItemClickListener {
            override fun onItemClickListener(positon: Int) {
                findViewById<TextView>(R.id.tvFolder).text = mFolderList[positon].name
                mFolderId = mFolderList[positon].id
            }

            override fun onAddFolderListener() {
                // Starts folder creation; the presenter answers through checkCreateFolder with the
                // dialog's limits.
                mPresenter.preCreateFolder()
            }
        })
        dialog.show(supportFragmentManager, "folder")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the RxBus subscription so no finish event reaches this activity after it is
        // destroyed.
        if (!mDisposable.isDisposed) mDisposable.dispose()
    }
}

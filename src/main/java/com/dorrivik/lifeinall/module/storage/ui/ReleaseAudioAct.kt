/*
 * Lets the user publish an audio work: pick a cover image and an audio file through
 * PictureSelector, choose a folder from the list the presenter supplies, enter text and accept the
 * publishing agreement. Submitting runs local checks, then asks the presenter for user info.
 * checkUserInfo decides whether to go on, sometimes only after a reminder popup. The work then
 * goes through a fixed chain: uploadThumb, thumbUploadSuccess, uploadAudio, audioUploadSuccess,
 * submit, releaseSuccess. Local file paths and the returned server URLs are kept in separate
 * fields that this chain reads in order. An RxBus subscription closes the screen on EventFinishAct
 * and is disposed in onDestroy.
 */
package com.dorrivik.lifeinall.module.storage.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct
import com.dorrivik.lifeinall.module.storage.contract.ReleaseAudioContract
import com.dorrivik.lifeinall.module.storage.presenter.ReleaseAudioPresenter
import com.dorrivik.lifeinall.picture.ImageFileCompressEngine
import com.dorrivik.lifeinall.utils.GlideEngine
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.RxBus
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

import java.util.ArrayList

/**
 * 发布音频
 */
class ReleaseAudioAct : BaseActivity(), ReleaseAudioContract.IView, View.OnClickListener {

    companion object {
        /**
         * Plain launcher; the screen takes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ReleaseAudioAct::class.java))
        }

        /**
         * 启动系统录音机
         */
        private fun startRecordSoundAction(fragment: Fragment, requestCode: Int) {
            // Opens whatever app handles the system record-sound action.
            val recordAudioIntent = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            // resolveActivity checks that some app handles the intent, so a device without a
            // recorder gets a toast rather than an ActivityNotFoundException.
            if (recordAudioIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                // Started from the picker's fragment with the picker's request code, so the
                // recording result goes back to PictureSelector.
                fragment.startActivityForResult(recordAudioIntent, requestCode)
            } else {
                ToastUtils.showShort("系统缺少录音功能组件")
            }
        }
    }

    /**
     * Created in initData; any presenter call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: ReleaseAudioContract.IPresenter

    /**
     * Assigned in initListener and read in onDestroy, so initListener must have run before the
     * screen is destroyed.
     */
    private lateinit var mDisposable: Disposable


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_release_audio)
        bindActivity(this)
        // The order matters: initData creates the presenter and requests the folder list, and
        // initListener then wires views that call into the presenter.
        initView()
        initData()
        initListener()
    }


    override fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            // The empty tag is passed straight to the dialog utility.
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    override fun showLoginResult(status: Int, msg: String?) {
        // Passes the presenter's result status and message to the shared loading dialog.
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    /**
     * Set either to the first folder by setMyFolderList or to the folder the user taps in the
     * folder dialog.
     */
    private var mFolderId: String? = null

    /**
     * Local paths: the compressed cover path and the real path of the audio file.
     */
    private var mImgUrl: String? = null
    private var mVoiceUrl: String? = null

    /**
     * Server URLs filled in by the upload callbacks and then sent with submit.
     */
    private var mImgNetUrl: String? = null
    private var mVoiceNetUrl: String? = null

    override fun thumbUploadSuccess(url: String) {
        mImgNetUrl = url

        // Second step of the chain. The !! relies on mVoiceUrl still holding the path that
        // submitCheck verified, and throws if it was cleared.
        mPresenter.uploadAudio(mVoiceUrl!!)
    }

    override fun audioUploadSuccess(url: String) {
        mVoiceNetUrl = url
        // The text is read again at this point, so edits made while the uploads run are the ones
        // submitted.
        var text = findViewById<EditText>(R.id.etContent).text.toString().trim()

        mPresenter.submit(mImgNetUrl!!, mVoiceNetUrl!!, text, mFolderId!!)
    }

    override fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String) {
        // Four outcomes. If lightStatus is "0" and realAuth is "0", the user is sent to real-name
        // verification and nothing is uploaded. If lightStatus is "0" and isSend is "1", a notice
        // is shown with no confirm action and nothing is uploaded. If lightStatus is "0" with any
        // other isSend, the upload starts only after the user confirms. Any other lightStatus
        // uploads at once.
        if ("0" == lightStatus) {
            //长生灯熄灭
            if ("0" == realAuth) {
                //未实名
                ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("去认证")
                    .setContent("只有实名认证后的用户才能发布作品，\n请先进行实名认证")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            RealNameAct.start(this@ReleaseAudioAct)
                        }

                    })
                    .create()
                    .showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
            } else {
                //是否已发布过作品
                if ("1" == isSend) {
                    //已发布过作品
                    ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户，只允许上传一个作品，\n您的机会用耗尽。")
                        .create()
                        .showAtLocation(
                            findViewById<LinearLayout>(R.id.rootView),
                            Gravity.CENTER,
                            0,
                            0
                        )
                } else {
                    //尚未发布作品
                    ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户\n只允许再上传一个作品")
                        .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                            override fun onConfirm() {
                                // The upload starts only when the user confirms the
                                // one-remaining-work notice.
                                mPresenter.uploadThumb(mImgUrl!!)
                            }

                        })
                        .create()
                        .showAtLocation(
                            findViewById<LinearLayout>(R.id.rootView),
                            Gravity.CENTER,
                            0,
                            0
                        )
                }
            }
        } else {
            // Any lightStatus other than "0" goes straight to the upload chain.
            mPresenter.uploadThumb(mImgUrl!!)
        }
    }


    override fun setMyFolderList(list: MutableList<WorksBean.A>) {
        // An empty list keeps the previous folders and selection unchanged.
        if (list.isEmpty()) {
            return
        }
        mFolderList.clear()
        mFolderList.addAll(list)
        // Preselects the first folder. For a list [A, B], tvFolder shows A's name and mFolderId
        // becomes A's id.
        findViewById<TextView>(R.id.tvFolder).setText(list[0].name)
        mFolderId = list[0].id
    }

    override fun checkCreateFolder(data: AddFileCheckBean) {
        var startTime: String? = null
        var endTime: String? = null


        if (StringUtil.isNotEmpty(data.minStartTime)) {
            // Keeps only the text before the first space, so a "date time" value becomes just the
            // date. A null or empty value leaves the bound null.
            startTime = data.minStartTime!!.split(" ")[0]
        }

        if (StringUtil.isNotEmpty(data.maxEndTime)) {
            endTime = data.maxEndTime!!.split(" ")[0]
        }


        NewFolderPopDialog.Builder(this)
            .setFirst(data.isFir)
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setOnPopDialogViewClickListener(object : NewFolderPopDialog.OnPopDialogViewClickListener {
                override fun onConfirmListener(
                    name: String,
                    startTime: String,
                    endTime: String,
                    role: String
                ) {
                    // Forwards the new folder's fields from the dialog to the presenter.
                    mPresenter.createFolder(name, startTime, endTime, role)
                }

            })
            .create()
            .showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
    }

    override fun createFolderSuccess() {
        ToastUtils.showShort("创建成功，请选择")
        // Reloads the folders; setMyFolderList then preselects the first entry of the new list,
        // not necessarily the folder just created.
        mPresenter.myFolder()
    }

    override fun releaseSuccess() {
        // Shows the success page with pending-review text; this screen is not finished here.
        SubmitStatusAct.start(this, true, "发布成功", "恭喜您发布成功\n请等待管理员审核\n审核结果请留意消息通知")
    }

    /**
     * Holds the agreement state; the CheckBox only displays it.
     */
    private var mCbAgree = false

    override fun initView() {
        setTitle("发布音频", 1)
        showNavigationIcon()


        // Shows the checkbox unchecked at start, matching mCbAgree.
        findViewById<CheckBox>(R.id.cbAgree).isChecked = mCbAgree
    }

    override fun initData() {
        mPresenter = ReleaseAudioPresenter(this)
        mPresenter.myFolder()
    }


    override fun initListener() {
        setNavigationClickListener { finish() }
        findViewById<CheckBox>(R.id.cbAgree).setOnClickListener(this)
        findViewById<TextView>(R.id.tvXy).setOnClickListener(this)

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)

        findViewById<RLinearLayout>(R.id.llAddFolder).setOnClickListener(this)

        findViewById<ImageView>(R.id.ivVideoDelete).setOnClickListener(this)
        findViewById<QMUIRadiusImageView>(R.id.ivCover).setOnClickListener(this)

        findViewById<RLinearLayout>(R.id.llAddThumb).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivThumbDelete).setOnClickListener(this)

        findViewById<EditText>(R.id.etContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Counts the trimmed text, so "  ab " is shown as 2.
            override fun afterTextChanged(str: Editable?) {
                val char = str.toString().trim()
                setCount(char.length)
            }

        })


        // Closes this screen whenever any part of the app posts an EventFinishAct.
        mDisposable =
            RxBus.getDefault().toObservable().subscribe { event ->
                if (event is EventFinishAct) {
                    finish()
                }
            }
    }


    private fun setCount(count: Int) {
        // string_count is used as a format pattern that takes the count.
        findViewById<TextView>(R.id.tvCount).text = String.format(getString(R.string.string_count), count)
    }


    override fun isAlive(): Boolean {
        // Lets the presenter skip view updates once the activity is finishing.
        return !isFinishing
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llAddFolder -> {
                showSelectFolderDialog()
            }
            R.id.llAddThumb -> {
                // Type 1 opens the cover picker and type 2 the audio picker, both behind the
                // permission check.
                requestPermissions(1)
            }
            R.id.ivCover -> {
                requestPermissions(2)
            }
            R.id.ivThumbDelete -> {
                // Clearing imgList stops the picker from preselecting the removed image next time.
                // Loading "" makes Glide fall back to the default thumb.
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
            R.id.ivVideoDelete -> {
                // Same reset for the audio: clears the picker selection and path and restores the
                // default cover image.
                videoList.clear()
                mVoiceUrl = null
                findViewById<ImageView>(R.id.ivVideoDelete).visibility = View.GONE

                Glide.with(this)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .error(R.mipmap.bg_default_thumb)
                            .placeholder(R.mipmap.bg_default_thumb)
                    )
                    .load("")
                    .into(findViewById<QMUIRadiusImageView>(R.id.ivCover))
            }
            R.id.cbAgree -> {
                // The CheckBox toggles itself on click, and reassigning isChecked keeps it equal
                // to mCbAgree.
                mCbAgree = !mCbAgree

                findViewById<CheckBox>(R.id.cbAgree).isChecked = mCbAgree
            }
            R.id.tvXy -> {
                CommonWebActivity.start(this, Constants.PRIVACY_URL, "用户发布协议")
            }
            R.id.mTvSubmit -> {
                submitCheck()
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. Only when all pass does
     * the presenter fetch the user info that leads to checkUserInfo.
     */
    private fun submitCheck() {
        // Trimmed, so text made only of whitespace counts as empty.
        val etText = findViewById<EditText>(R.id.etContent).getText().toString().trim()

        if (StringUtil.isEmpty(mImgUrl)) {
            ToastUtils.showShort("请上传封面图")
            return
        }

        if (StringUtil.isEmpty(mVoiceUrl)) {
            ToastUtils.showShort("请上传音频文件")
            return
        }

        if (StringUtil.isEmpty(mFolderId)) {
            ToastUtils.showShort("请选择发布的音频对应的文件夹")
            return
        }

        if (StringUtil.isEmpty(etText)) {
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
     * Remembers which picker was requested, so the annotated method can resume it once permissions
     * are granted.
     */
    private var mType = 1

    /**
     * EasyPermissions calls this after every permission for request code 205 is granted; it reruns
     * the last requested picker.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions() = requestPermissions(mType)

    private fun requestPermissions(type: Int) {
        mType = type
        // Both pickers require all four permissions, even though the cover picker does not record
        // audio.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            when (type) {
                1 -> {
                    addThumb()
                }
                else -> {
                    releaseVideo()
                }
            }
        } else {
            // Request code 205 must match the @AfterPermissionGranted value, or the picker will
            // not reopen after the grant.
            EasyPermissions.requestPermissions(
                this, "使用此功能需要存储、相机和录音权限，是否请求权限？", 205,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * The current cover selection, passed to setSelectedData so the picker shows it as already
     * selected.
     */
    private val imgList = mutableListOf<LocalMedia>()

    private fun addThumb() {
        // Single-image gallery with camera entry and compression, which is why compressPath is
        // read from the result.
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
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result keeps the previous selection.
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    imgList.clear()
                    imgList.addAll(result)

                    // If compressPath is empty, no preview is shown and mImgUrl stays empty, so
                    // submitCheck rejects the submit.
                    mImgUrl = result[0].compressPath

                    if (StringUtil.isNotEmpty(mImgUrl)) {

                        Glide.with(this@ReleaseAudioAct)
                            .applyDefaultRequestOptions(
                                RequestOptions().error(R.mipmap.bg_default_thumb)
                                    .placeholder(R.mipmap.bg_default_thumb)
                            )
                            .load(mImgUrl)
                            .into(findViewById<QMUIRadiusImageView>(R.id.ivThumb))

                        findViewById<ImageView>(R.id.ivThumbDelete).visibility = View.VISIBLE
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The current audio selection, handed back to the picker the same way as imgList.
     */
    private val videoList = mutableListOf<LocalMedia>()

    private fun releaseVideo() {
        // The duration limits are in seconds: 60 * 30 = 1800 caps the audio files offered, and 60
        // * 3 = 180 caps recordings. Recording goes through MeOnRecordAudioInterceptListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAudio())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .setSelectMaxDurationSecond(60 * 30)
            .setRecordVideoMaxSecond(60 * 3)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .setSelectedData(videoList)
            .setRecordAudioInterceptListener(MeOnRecordAudioInterceptListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    videoList.clear()
                    videoList.addAll(result)

                    // The audio is uploaded from realPath, not from a compressed copy.
                    mVoiceUrl = result[0].realPath

                    if (StringUtil.isNotEmpty(mVoiceUrl)) {
                        // Audio has no thumbnail, so a fixed audio image is shown as the sign that
                        // a file is chosen.
                        Glide.with(this@ReleaseAudioAct)
                            .applyDefaultRequestOptions(
                                RequestOptions()
                                    .error(R.mipmap.bg_default_thumb)
                                    .placeholder(R.mipmap.bg_default_thumb)
                            )
                            .load(R.mipmap.bg_audio_add)
                            .into(findViewById<QMUIRadiusImageView>(R.id.ivCover))

                        findViewById<ImageView>(R.id.ivVideoDelete).visibility = View.VISIBLE
                    }
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Filled only by setMyFolderList and shared with the folder dialog, whose positions index into
     * it.
     */
    private val mFolderList = mutableListOf<WorksBean.A>()

    private fun showSelectFolderDialog() {
        val dialog = FolderChoiceDialog()
        // The dialog gets this same list, so a tapped position maps straight to a folder here.
        dialog.setList(mFolderList)
        dialog.setOnItemClickListener(object : FolderChoiceDialog.OnItemClickListener {
            override fun onItemClickListener(positon: Int) {
                findViewById<TextView>(R.id.tvFolder).setText(mFolderList[positon].name)

                mFolderId = mFolderList[positon].id
            }

            override fun onAddFolderListener() {
                // Asks the presenter for folder-creation limits; the answer comes back through
                // checkCreateFolder.
                mPresenter.preCreateFolder()

            }

        })
        dialog.show(supportFragmentManager, "folder")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the RxBus subscription so it no longer calls finish on a destroyed activity.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }


    /**
     * Replaces the picker's recording step with the system recorder.
     */
    private class MeOnRecordAudioInterceptListener : OnRecordAudioInterceptListener {
        override fun onRecordAudio(fragment: Fragment, requestCode: Int) {
            val recordAudio = arrayOf(Manifest.permission.RECORD_AUDIO)
            // The recorder is started only if RECORD_AUDIO is already granted; otherwise the tap
            // does nothing.
            if (PermissionChecker.isCheckSelfPermission(fragment.context, recordAudio)) {
                startRecordSoundAction(fragment, requestCode)
            }
        }
    }
}

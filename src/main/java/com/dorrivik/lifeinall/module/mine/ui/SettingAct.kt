/*
 * Settings screen that loads the user's profile from the server, shows its authentication, lamp,
 * gift, phone and version state, and lets the user change phone or password, close the lamp, set
 * the gift amount, toggle push, open the policy pages, log out or update the app. Each server
 * action is an enqueued Retrofit call whose callback updates the views and the cached
 * mUserInfoBean. An RxBus subscription made in initListener keeps that cache in step with phone
 * and real-name events from other screens until onDestroy disposes it. Updating runs as a chain:
 * updateVersion compares version codes and stores apkUrl, showUpdatePop offers the download, and
 * showDownloadDialog checks storage permission and shows progress. downLoadAPK then streams the
 * file on a worker thread and posts progress to HomeHandler on the main looper, and the handler
 * obtains install permission and calls installAPK, which installs only when the archive's package
 * name and signatures match this app.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.gastudio.downloadloadding.library.GADownloadingView
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.VersionBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventRealNameSuccess
import com.dorrivik.lifeinall.event.EventRefreshPhone
import com.dorrivik.lifeinall.module.login.ModifyPhone2NumAct
import com.dorrivik.lifeinall.module.login.ModifyPhoneNumAct
import com.dorrivik.lifeinall.module.login.UpdatePwdAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.ApkUtils
import com.dorrivik.lifeinall.utils.ExitAppUtils
import com.dorrivik.lifeinall.utils.FileUtil
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PermissionUtils
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.pop.LampClosePopDialog
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.SetOilPopDialog
import com.dorrivik.lifeinall.view.pop.VersionUpdatePop

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import kotlinx.android.synthetic.main.act_setting.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registered as the click listener of every row in initListener, so onClick dispatches on the view
 * id.
 */
class SettingAct : BaseActivity(), View.OnClickListener {
    /**
     * Update notes from the last version check that found a newer build; passed to showUpdatePop.
     */
    private var mContent: String? = null
    private var alertDialog2: AlertDialog? = null
    /**
     * Assigned in initListener during onCreate and read in onDestroy.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Inflated in showDownloadDialog and null before that; HomeHandler dereferences it with !!,
     * and its messages come only from downLoadAPK, which is started from that dialog.
     */
    private var mUpdateProgress: GADownloadingView? = null
    /**
     * Created in initView; the download thread posts DOWNLOADING, DOWNLOADED and DOWNLOAD_FAILED
     * to it.
     */
    private var homeHandler: HomeHandler? = null
    /**
     * Total byte count of the APK, taken from contentLength of the final connection in
     * openConnectionCheckRedirects before any bytes are read; it is the divisor of the progress
     * percentage.
     */
    var length = 1
    //下载进度
    private var progress: Int? = 0

    //下载取消标志位
    private var cancelFlag = false

    /**
     * Set on the calling thread in downLoadAPK and cleared in the worker's finally block, so the
     * flag is read across threads; it lets only one download run at a time.
     */
    @Volatile
    private var isDownloading = false

    /**
     * Directory created before the download writes; initView replaces this default.
     */
    private var savePath: String? = FileUtil.savePath
    /**
     * Path of the APK file that downLoadAPK writes and installAPK verifies and installs.
     */
    private var saveFileName: String? = FileUtil.saveFileName
    /**
     * Built once on the first showUpdatePop call; later calls reuse it, so its click listener
     * keeps the isForce value captured by that first call.
     */
    private var updatePop: VersionUpdatePop? = null
    /**
     * Profile cached by setUserInfo; stays null until getUserInfo succeeds, which makes the rlAuth
     * and rlStatus taps do nothing.
     */
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Set only when updateVersion finds a newer version; downLoadAPK builds its URL from it.
     */
    private var apkUrl: String? = null

    /**
     * The layout must be set before initView, because the synthetic view properties are looked up
     * in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_setting)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("设置", 1)
        // The switch starts from the stored push preference.
        mSwitchBtn.isChecked = LoginInfoManager.getPushOpen()
        // On API 10 and later the folder sits under the app's external DCIM directory, otherwise
        // under the external storage root; both end in point/update.
        savePath =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() + File.separator + "point" + File.separator + "update" else Environment.getExternalStorageDirectory().path + File.separator + "point" + File.separator + "update"
        // Bound to the main looper so that download progress and results touch views on the UI
        // thread.
        homeHandler = HomeHandler()
    }

    private fun initData() {
        // Only the profile is fetched at start; the version is checked when the version row is
        // tapped.
        getUserInfo()
    }

    private fun initListener() {
        rlAuth.setOnClickListener(this)
        rlPhone.setOnClickListener(this)
        rlPwd.setOnClickListener(this)
        rlStatus.setOnClickListener(this)
        rlVersion.setOnClickListener(this)
        rlOil.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)
        rlYszc.setOnClickListener(this)
        rlYhxy.setOnClickListener(this)
        rlLoginOut.setOnClickListener(this)
        mSwitchBtn.setOnClickListener(this)
        // Disposed in onDestroy. The real-name event writes into mUserInfoBean once user info has
        // loaded.
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe(Consumer<Any> {
                // copy keeps the other profile fields and leaves the cache null when nothing has
                // loaded yet; the phone is stored under the same preference key that setUserInfo
                // uses.
                if (it is EventRefreshPhone) {
                    tvPhone.text = it.phone
                    mUserInfoBean = mUserInfoBean?.copy(phone = it.phone)
                    PreferenceTool.putString("user_phone", it.phone)
                } else if (it is EventRealNameSuccess) {
                    // Mutates the cached bean in place; when it is still null only the label
                    // changes.
                    mUserInfoBean?.realAuth = "1"
                    tvAuth.text = "已认证"
                }
            })
    }

    /**
     * The rlAuth and rlStatus branches read mUserInfoBean, and return early when getUserInfo has
     * not succeeded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlAuth -> {
                // An already authenticated user stays on this screen; a null profile returns
                // before any navigation.
                if ("1" == (mUserInfoBean ?: return).realAuth) {
                    return
                }
                RealNameAct.start(this)
            }
            // a bound phone is verified first (ModifyPhoneNumAct), else a new one is bound
            R.id.rlPhone -> if (StringUtil.isNotEmpty(mUserInfoBean?.phone)) ModifyPhoneNumAct.start(this)
            else ModifyPhone2NumAct.start(this, true)
            R.id.rlPwd -> UpdatePwdAct.start(this)
            R.id.rlStatus -> {
                // "0" means no lamp is lit, so there is nothing to close; any other value opens
                // the confirmation popup.
                if ("0" == (mUserInfoBean ?: return).lightStatus) {
                    return
                }
                LampClosePopDialog.Builder(this)
                    .setContent("人去世后必须将长生灯焚灭，才可移入\n故人区，在故人区三个月内上传一部哀悼\n作品，到期后该账号进入睡眠状态。")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            // The close request is sent only after the user confirms in the popup.
                            getCloseLamp()
                        }
                    }).create().showAtLocation(rootView, Gravity.CENTER, 0, 0)
            }
            R.id.rlVersion -> updateVersion()
            R.id.rlOil ->
                SetOilPopDialog.Builder(this)
                    .setOnConfirmClickListener(object : SetOilPopDialog.OnConfirmClickListener {
                        override fun onConfirm(price: String?) {
                            // The popup text is parsed as a Double, for example "8.8" becomes 8.8.
                            needGift(price!!.toDouble())
                        }
                    }).create().showAtLocation(rootView, Gravity.CENTER, 0, 0)

            R.id.rlYszc -> CommonWebActivity.start(
                this,
                Constants.SERVICE_URL, "隐私政策"
            )
            R.id.rlYhxy -> CommonWebActivity.start(
                this,
                Constants.MERCHANT_URL, "用户协议"
            )
            R.id.mSwitchBtn -> {
                // The switch is then set from a fresh getPushOpen read, not from the toggled
                // value, so it shows whatever LoginInfoManager reports after the write.
                PreferenceTool.putBoolean("push_switch", !LoginInfoManager.getPushOpen())
                mSwitchBtn.isChecked = LoginInfoManager.getPushOpen()
            }
            // Both the submit button and the logout row run the same logout request.
            R.id.mTvSubmit -> logout()
            R.id.rlLoginOut -> logout()
        }
    }

    /**
     * Caches the bean and maps its "1" flags to the authenticated and lit labels; any other value
     * shows the negative label.
     */
    private fun setUserInfo(data: UserInfoBean) {
        mUserInfoBean = data
        if ("1" == data.realAuth) {
            tvAuth.text = "已认证"
        } else {
            tvAuth.text = "未认证"
        }
        if ("1" == data.lightStatus) {
            tvStatus.text = "已点亮"
        } else {
            tvStatus.text = "未点亮"
        }
        // The gift amount is shown as the server's string, unformatted.
        tvOil.text = data.needGift
        if (StringUtil.isNotEmpty(data.phone)) {
            tvPhone.text = data.phone
        } else {
            tvPhone.text = "未绑定"
        }
        // The version label is a fixed literal, not read from the package; updateVersion
        // overwrites it when no update exists.
        tvVersion.text = "1.0.2"
        // The phone is stored only when present, so an empty value leaves any earlier stored phone
        // untouched.
        if (StringUtil.isNotEmpty(data.phone)) {
            PreferenceTool.putString("user_phone", data.phone)
        }
    }

    /**
     * Sends the current uid as a JSON body built by BaseModel.generalRequestBody; on success
     * setUserInfo fills the views.
     */
    private fun getUserInfo() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService()
            .getUserInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<UserInfoBean>>,
                    response: Response<ResultInfo<UserInfoBean>>
                ) {
                    // Success needs both an HTTP 2xx status and a business code that
                    // BaseModel.isSuccess accepts; body, code and data are dereferenced with !!.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        setUserInfo(response.body()!!.data!!)
                    } else {
                        // Falls back to the HTTP status message when the body carries no msg.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                // Network failures are ignored, so the labels keep their layout defaults and
                // mUserInfoBean stays null.
                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {}
            })
    }


    private fun getCloseLamp() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService()
            .closeLight(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort("关闭成功")
                        tvStatus.text = "未点亮"
                        // Setting lightStatus to "0" makes later rlStatus taps return early.
                        mUserInfoBean = mUserInfoBean?.copy(lightStatus = "0")
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
            })
    }

    private fun needGift(oil: Double) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // The Double is sent in its Kotlin string form, for example 10.0 for a whole number and
        // 8.8 for 8.8.
        map["needGift"] = oil.toString() + ""
        ServiceClient.getService()
            .needGift(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // The label shows the locally entered value, and only after the server
                        // accepts it.
                        tvOil.text = oil.toString() + ""
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
            })
    }

    /**
     * 下载新版APK
     */
    private fun showDownloadDialog() {
        // Without storage permission a dialog is shown and the method returns; the user has to
        // start the update again after granting it.
        if (!PermissionUtils.checkExternalPermission(this)) {
            PermissionUtils.showPermissionDialog(this,
                3,
                "存储",
                object : PermissionUtils.DialogCancelListener {
                    override fun cancel() {
                        ToastUtils.showShort("存储权限未打开，将无法下载更新，您可以在打开存储权限后再次更新")
                    }

                    override fun confirm() {}
                })
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("正在更新中")
        val v = LayoutInflater.from(this).inflate(R.layout.softupdate_progress, null)
        mUpdateProgress = v.findViewById<View>(R.id.update_progress) as GADownloadingView
        builder.setView(v)
        alertDialog2 = builder.create()
        alertDialog2!!.setCancelable(true)
        alertDialog2!!.show()
        // Tapping the progress view restarts the animation and calls downLoadAPK, which returns at
        // once while a download is already running.
        mUpdateProgress!!.performAnimation()
        mUpdateProgress!!.setOnClickListener { v ->
            mUpdateProgress!!.performAnimation()
            downLoadAPK()
        }
        downLoadAPK()
    }

    private fun showUpdatePop(versionName: String?, content: String, isForce: Boolean) {
        // In the popup's listener, which 0 starts the download and which 1 dismisses the popup
        // unless the update is forced.
        if (updatePop == null) {
            updatePop = VersionUpdatePop.Builder(this)
                .setOnWhichClickListener { view, which ->
                    when (which) {
                        0 -> {
                            showDownloadDialog()
                            updatePop!!.dismiss()
                        }
                        // A forced update keeps the popup open and only shows a toast.
                        1 -> if (isForce) {
                            ToastUtils.showShort("此版本是强制更新")
                        } else {
                            updatePop!!.dismiss()
                        }
                    }
                }.setContent(content).create(versionName)
        }
        // Skips showing when the popup is already visible, so repeated checks do not stack it.
        if (!updatePop!!.isShowing) {
            updatePop!!.showAtLocation(appbar_layout, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(this.supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /***
     * 显示动画Loading请求结果动画
     * @param msg
     * @param result
     */
    private fun showLoadingResult(msg: String, result: Int) {
        // logout passes 0 for success and 1 for failure.
        LoadingDialogUtils.getInstance().onLoadResult(result, msg)
    }

    private fun downLoadAPK() {
        // The check and set run on the calling thread before the worker starts, so a second call
        // made while a download runs returns here.
        if (isDownloading) {
            return
        }
        isDownloading = true
        Thread(Runnable {
            try {
                // Any exception in this block, whether a bad or null apkUrl, an I/O error or a
                // rejected redirect, ends in DOWNLOAD_FAILED.
                val url = URL(apkUrl)
                val conn = url.openConnection()
                // openConnectionCheckRedirects reads from this connection and opens new ones for
                // each redirect it follows.
                conn.connect()
                // use closes the final response stream when writing ends or fails.
                openConnectionCheckRedirects(conn).use { `is` ->
                    val file = File(savePath)
                    // The target directory is created on demand; mkdirs also creates missing
                    // parents.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val apkFile = File(saveFileName)
                    FileOutputStream(apkFile).use { fos ->
                        var count = 0
                        // Bytes are copied in 1 KB chunks.
                        val buffer = ByteArray(1024)
                        while (true) {
                            val numread = `is`.read(buffer)
                            // read returns -1 at end of stream, and that value is added to count
                            // before the end check below.
                            count += numread
                            // Percentage of length, for example 512000 of 1024000 bytes gives 50;
                            // a message is posted for every chunk, including the final read.
                            progress = (count.toFloat() / length.toFloat() * 100).toInt()
                            homeHandler!!.sendEmptyMessage(DOWNLOADING)
                            // A read of zero or fewer bytes is treated as the end: DOWNLOADED is
                            // posted and nothing more is written.
                            if (numread <= 0) {
                                homeHandler!!.sendEmptyMessage(DOWNLOADED)
                                break
                            }
                            fos.write(buffer, 0, numread)
                            // Breaking here leaves a partial file and posts no DOWNLOADED, so no
                            // install follows.
                            if (cancelFlag) {
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                homeHandler!!.sendEmptyMessage(DOWNLOAD_FAILED)
                e.printStackTrace()
            } finally {
                // Cleared however the thread ends, so a later tap can start a new download.
                isDownloading = false
            }
        }).start()
    }

    /**
     * 获取apk文件流
     */
    @Throws(IOException::class)
    private fun openConnectionCheckRedirects(conn: URLConnection): InputStream {
        // Follows redirects by hand so that each hop can be checked before it is opened.
        var redir: Boolean
        var redirects = 0
        var conn = conn
        do {
            if (conn is HttpURLConnection) {
                // Automatic following is turned off so that a 3xx response reaches the checks
                // below.
                conn.instanceFollowRedirects = false
            }
            // getInputStream connects on the first pass for a redirected connection; for a 3xx it
            // returns the redirect's own body.
            val `is` = conn.getInputStream()
            redir = false
            if (conn is HttpURLConnection) {
                val http = conn
                val stat = http.responseCode
                // Treats 300 to 307 as redirects, except 306 and 304 (not modified).
                if (stat >= 300 && stat <= 307 && stat != 306 &&
                    stat != HttpURLConnection.HTTP_NOT_MODIFIED
                ) {
                    val base = http.url
                    val loc = http.getHeaderField("Location")
                    var target: URL? = null
                    if (loc != null) {
                        // A relative Location such as "/y" is resolved against the current URL's
                        // scheme and host.
                        target = URL(base, loc)
                    }
                    http.disconnect()
                    // Redirection should be allowed only for HTTP and HTTPS,
                    // never from HTTPS back to HTTP,
                    // and should be limited to 5 redirections at most.
                    if (target == null || !(target.protocol == "http" || target.protocol == "https")
                        || (base.protocol == "https" && target.protocol != "https")
                        || redirects >= 5
                    ) {
                        throw SecurityException("illegal URL redirect")
                    }
                    redir = true
                    conn = target.openConnection()
                    // The counter is checked before it is incremented, so redirects 1 to 5 are
                    // followed and a sixth throws.
                    redirects++
                }
            }
            if (!redir) {
                // length comes from the last, non-redirect response, and that response's stream is
                // returned.
                length = conn.contentLength
                return `is`
            }
        } while (true)
    }

    /**
     * Runs on the main looper and turns the worker's messages into progress-view updates, dialog
     * dismissal and the install step.
     */
    inner class HomeHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                DOWNLOADING -> mUpdateProgress!!.updateProgress(progress!!)
                DOWNLOADED -> {
                    mUpdateProgress!!.releaseAnimation()
                    if (alertDialog2 != null) {
                        alertDialog2!!.dismiss()
                    }
                    // From API 26 the app must be allowed to install unknown apps; when it is not,
                    // the permission request is answered in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val b = packageManager.canRequestPackageInstalls()
                        if (b) {
                            installAPK()
                        } else {
                            ActivityCompat.requestPermissions(
                                this@SettingAct,
                                arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES),
                                INSTALL_PACKAGES_REQUEST_CODE
                            )
                        }
                    } else {
                        installAPK()
                    }
                }
                // Shows the failed state; tapping the view retries through downLoadAPK.
                DOWNLOAD_FAILED -> mUpdateProgress!!.onFail()
            }
        }
    }

    /**
     * 安装apk
     */
     fun installAPK() {
        // A missing file ends the method silently.
        val apkFile = File(saveFileName)
        if (!apkFile.exists()) {
            return
        }
        // An archive that fails the package and signature check is deleted before any installer is
        // launched.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete()
            ToastUtils.showShort("安装包校验失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK starts the installer in its own task; the read grant lets it open the content
        // URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                this,
                "com.dorrivik.lifeinall.file.provider",
                apkFile
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            // Below API 24 the installer receives a plain file URI.
            uri = Uri.parse("file://$apkFile")
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    /**
     * GET_SIGNATURES and the signatures field are deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkFile: File): Boolean {
        return try {
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package,
            // which counts as a mismatch.
            val archive = packageManager.getPackageArchiveInfo(apkFile.path, PackageManager.GET_SIGNATURES)
                ?: return false
            // The downloaded package must have this app's package name.
            if (archive.packageName != packageName) {
                return false
            }
            val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            val downloaded = archive.signatures
            // Signatures are compared as sets, so order does not matter; an empty or null list on
            // either side fails.
            installed != null && downloaded != null && installed.isNotEmpty() &&
                    installed.toSet() == downloaded.toSet()
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the unknown-sources settings screen, the permission is checked again before
        // installing.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val b = packageManager.canRequestPackageInstalls()
                if (b) {
                    installAPK()
                } else {
                    ToastUtils.showLong("请允许安装未知来源")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is handled without checking requestCode: granted installs, otherwise the
        // unknown-sources settings screen opens and its result comes back to onActivityResult.
        if (PermissionUtils.checkHasAllPermission(grantResults)) {
            installAPK()
        } else {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),
                GET_UNKNOWN_APP_SOURCES)
        }
    }

    /**
     * 检查版本更新
     */
    private fun updateVersion() {
        // The version check sends an empty JSON body.
        val map = JSONObject()
        showLoadingDialog(true)
        ServiceClient.getService()
                .checkVersion(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<ResultInfo<VersionBean>> {
                    override fun onResponse(call: Call<ResultInfo<VersionBean>>, response: Response<ResultInfo<VersionBean>>) {
                        if (response.isSuccessful) {
                            val code = response.body()!!.code
                            // The loading dialog is dismissed in every branch, before the version
                            // is compared on a success code.
                            if (BaseModel.isSuccess(code!!)) {
                                showLoadingDialog(false)
                                val vtBean = response.body()!!.data
                                val localV: Int = ApkUtils.getVersionCode(this@SettingAct)
                                // The server's name field is parsed as an integer version code,
                                // for example local 3 against "4" offers an update.
                                if (localV < vtBean!!.name!!.toInt()) {
                                    apkUrl = vtBean.url
                                    mContent = vtBean.content
                                    // isConstraint "1" makes the update forced, so the popup
                                    // cannot be dismissed.
                                    showUpdatePop(vtBean.name, mContent!!, vtBean.isConstraint == "1")
                                } else {
                                    // An equal or newer local version only changes the label.
                                    tvVersion.text = "已是最新版本"
                                }
                            } else {
                                showLoadingDialog(false)
                                // Uses the body's msg, or a generic failure text when it is null.
                                ToastUtils.showShort(response.body()!!.msg ?: "版本更新检测失败")
                            }
                        } else {
                            showLoadingDialog(false)
                            ToastUtils.showShort("版本更新检测失败" + response.message())
                        }
                    }

                    // A failed request dismisses the loading dialog and shows the throwable's
                    // message.
                    override fun onFailure(call: Call<ResultInfo<VersionBean>>, t: Throwable) {
                        showLoadingDialog(false)
                        ToastUtils.showShort("版本更新检测失败" + t.message)
                    }
                })
    }

    /**
     * 退出
     */
    private fun logout() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // The loading dialog opened here is closed through onLoadResult in each callback.
        showLoadingDialog(true)
        ServiceClient.getService()
            .loginOut(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Exits only after the server confirms the logout.
                        showLoadingResult("退出成功", 0)
                        ExitAppUtils.exit(this@SettingAct)
                    } else {
                        // The failure message prefers the body's msg, then the HTTP status
                        // message.
                        showLoadingResult("注销失败" + (response.body()?.msg ?: response.message()), 1)
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    showLoadingResult("注销失败" + t.message, 1)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops RxBus events from writing to this activity's views after it is
        // destroyed.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    companion object {
        /**
         * Message codes that the download thread sends to HomeHandler.
         */
        private const val DOWNLOADING = 1
        private const val DOWNLOADED = 2
        private const val DOWNLOAD_FAILED = 3
        /**
         * Request code for the install-packages permission request made by HomeHandler.
         */
        private const val INSTALL_PACKAGES_REQUEST_CODE = 100
        /**
         * Request code for the unknown-sources settings screen, checked in onActivityResult.
         */
        private const val GET_UNKNOWN_APP_SOURCES = 101
        /**
         * Launches the settings screen from any context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingAct::class.java))
        }
    }
}

/*
 * Shows the signed-in user's profile and collects edits to it until the user submits. On create, a
 * presenter is built and asked for the profile and the occupation list, and the province/city/area
 * tree is read from assets. The presenter answers through setUserInfo and setZhiYeList. Edits from
 * dialogs, pickers, image uploads and RxBus events all go into the pending m* fields. Only
 * submitData sends those fields, and submitSuccess then broadcasts and caches the new name and
 * avatar. mType is shared state that carries the chosen image target across a runtime permission
 * prompt.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.commonlib.StringUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.CityJsonModel
import com.dorrivik.lifeinall.bean.OccupationBean
import com.dorrivik.lifeinall.bean.UploadPicBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventUpdateBg
import com.dorrivik.lifeinall.event.EventUpdateNickName
import com.dorrivik.lifeinall.event.EventUpdateSign
import com.dorrivik.lifeinall.event.EventUpdateUserIcon
import com.dorrivik.lifeinall.module.mine.contract.MyInfoContract
import com.dorrivik.lifeinall.module.mine.presenter.MyInfoPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.picture.ImageFileCompressEngine
import com.dorrivik.lifeinall.utils.AssetsUtil
import com.dorrivik.lifeinall.utils.GlideEngine
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

import io.reactivex.disposables.Disposable

import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.act_my_info.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("CheckResult")
class MyInfoAct : BaseActivity(), View.OnClickListener, MyInfoContract.View {

    /**
     * Pending profile values start as null. setUserInfo seeds them, and later edits on this screen
     * overwrite them. submitData sends only the ones that are non-empty.
     */
    private var mNickName: String? = null
    private var mHeadImg: String? = null
    private var mGender: String? = null
    private var mBirthday: String? = null
    private var mSign: String? = null
    private var mWorkAddress: String? = null
    /**
     * Background image URL to submit. setUserInfo loads the background picture but does not seed
     * this field, so it is only set after a new background is chosen here.
     */
    private var mThumb: String? = null
    private var moccupation: String? = null
    /**
     * True when the profile's lightStatus is "1". It decides whether tapping the background row
     * opens the gallery here or opens UpdateBgAct instead.
     */
    private var isLamp: Boolean = false
    private lateinit var mPresenter: MyInfoContract.IPresenter
    private var mUserInfo: UserInfoBean? = null
    /**
     * Handle to the RxBus subscription made in initListener. It is released in onDestroy so the
     * bus stops delivering to a finished screen.
     */
    private var mDisposable: Disposable? = null

    override fun setData() {

    }

    private var mBelongAddress: String? = null

    /**
     * The layout must be inflated before binding and the init steps, because those steps touch the
     * synthetic view references.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_info)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }


    override fun initView() {
        setTitle("个人信息", 1)
        showNavigationIcon()

    }

    /**
     * mPresenter is lateinit, so it must exist before any click reaches submitData. initAreaData
     * parses the asset file synchronously, so the area picker's data is ready before the first
     * tap.
     */
    override fun initData() {
        mPresenter = MyInfoPresenter(this)
        mPresenter.getMyInfo()
        mPresenter.getZhiYeList()
        initAreaData()

    }

    override fun initListener() {
        llHeader.setOnClickListener(this)
        mLlNick.setOnClickListener(this)
        llSex.setOnClickListener(this)
        llBirth.setOnClickListener(this)
        llSign.setOnClickListener(this)
        llWork.setOnClickListener(this)
        llThumb.setOnClickListener(this)
        llZhiYe.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)

        setNavigationClickListener {
            finish()
        }

        // Only these three event types are handled, and any other event is ignored. Each one
        // updates both the pending field and its label or image. This screen's own submitSuccess
        // posts EventUpdateNickName too, so that event comes back here and writes the same
        // nickname again.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventUpdateNickName) {//接收修改昵称事件
                this.mNickName = it.nickName
                mTvNick.text = it.nickName
            } else if (it is EventUpdateSign) {//修改个性签名事件
                this.mSign = it.content
                tvSign.text = it.content
            } else if (it is EventUpdateBg) {//修改背景事件
                this.mThumb = it.url
                GlideHelper.loadCustomSize(this, it.url, ivThumb)
            }
        }
    }

    /**
     * The loading dialog always shows the same text, whichever request started it.
     */
    override fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager, "正在修改...")
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /**
     * Hands the status code and message to the loading dialog's result display.
     */
    override fun showLoginResult(status: Int, msg: String) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }

    override fun onDestroy() {
        mDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * A non-empty profile field replaces both the pending value and its label. An empty or null
     * field leaves the earlier value in place. The phone number is only cached in preferences
     * under "user_phone" and is not kept for submit.
     */
    override fun setUserInfo(userInfo: UserInfoBean) {
        mUserInfo = userInfo
        if (StringUtil.isNotEmpty(userInfo.icon)) {
            mHeadImg = userInfo.icon
            GlideHelper.loadCircleHeadView(this, userInfo.icon, mIvHeader)
        }
        if (StringUtil.isNotEmpty(userInfo.name)) {
            mNickName = userInfo.name
            mTvNick.text = userInfo.name

        }
        if (StringUtil.isNotEmpty(userInfo.phone)) {
            PreferenceTool.putString("user_phone", userInfo.phone)
        }
        if (StringUtil.isNotEmpty(userInfo.userName)) {
            mTvUserName.text = userInfo.userName

        }
        if (StringUtil.isNotEmpty(userInfo.birthday)) {
            mBirthday = userInfo.birthday
            tvBirth.text = userInfo.birthday
        }
        if (StringUtil.isNotEmpty(userInfo.signature)) {
            mSign = userInfo.signature
            tvSign.text = userInfo.signature
        }
        if (StringUtil.isNotEmpty(userInfo.workAddress)) {
            mWorkAddress = userInfo.workAddress
            tvWork.text = userInfo.workAddress
        }
        if (StringUtil.isNotEmpty(userInfo.belongAddress)) {
            mBelongAddress = userInfo.belongAddress
            tvHome.text = userInfo.belongAddress
        }
        if (StringUtil.isNotEmpty(userInfo.occupation)) {
            moccupation = userInfo.occupation
            tvZhiYe.text = userInfo.occupation
        }
        // mGender is assigned even when the profile has no value. Only "0" (男) and "1" (女) change
        // the label; any other value leaves the label as it was.
        mGender = userInfo.gander
        if ("0" == userInfo.gander) {
            tvSex.text = "男"
        } else if ("1" == userInfo.gander) {
            tvSex.text = "女"
        }
        GlideHelper.loadCustomSize(this, userInfo.background, ivThumb)
        // For example, lightStatus "1" gives true and any other value, null included, gives false.
        isLamp = "1" == userInfo.lightStatus

    }

    /**
     * Called once the presenter reports a successful submit. Only the nickname and avatar are
     * broadcast and cached, under "user_name" and "user_avatar". The other fields are not stored
     * locally here.
     */
    override fun submitSuccess() {
        if (StringUtil.isNotEmpty(mNickName)) {
            RxBus.getDefault().send(EventUpdateNickName(mNickName!!))
            PreferenceTool.putString("user_name", mNickName)
        }
        if (StringUtil.isNotEmpty(mHeadImg)) {
            PreferenceTool.putString("user_avatar", mHeadImg)
            RxBus.getDefault().send(EventUpdateUserIcon(mHeadImg!!))
        }
    }

    /**
     * Choices for the occupation picker. Entries are appended on each setZhiYeList call and never
     * cleared.
     */
    private val mZhiYeList = ArrayList<String>()
    /**
     * Fills the picker's choices only; the occupation label is the user's own, set by setUserInfo.
     */
    override fun setZhiYeList(list: List<OccupationBean.A>) {
        // An empty answer adds nothing. If no entries were ever added, the occupation picker
        // refuses to open.
        if (list.isEmpty()) return
        list.forEach {
            mZhiYeList.add(it.name)
        }
    }

    /**
     * Reports false once finish has been called on this screen.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onClick(v: View?) {
        // onClick is only registered on the rows listed in initListener, so v is set whenever this
        // runs. ModifyNickNameAct gets "1" for the nickname and "2" for the signature.
        when (v!!.id) {
            R.id.llHeader -> { //头像
                requestPermissions(1)
            }

            R.id.mLlNick -> { //昵称
                ModifyNickNameAct.start(this, "1")
            }

            R.id.llSex -> { //性别
                showGenderDialog()
            }

            R.id.llBirth -> { //生日
                chooseDate("生日日期", tvBirth.text.toString(), tvBirth)
            }

            R.id.llSign -> { //个人签名
                ModifyNickNameAct.start(this, "2")
            }

            R.id.llWork -> { //工作地所在城市
                showAreaPickerView()
            }

            R.id.llThumb -> { //个人背景
                // Type 2 means the picked image is uploaded as the background. Without the lamp
                // status, UpdateBgAct takes over, and its result arrives back as EventUpdateBg.
                if (isLamp) {
                    requestPermissions(2)
                } else {
                    UpdateBgAct.start(this)
                }
            }

            R.id.llZhiYe -> {
                chooseSingleWithSlideUp("选择职业", mZhiYeList, tvZhiYe.text.toString(), tvZhiYe)
            }

            R.id.mTvSubmit -> {
                submitData()
            }

        }
    }


    /**
     * Remembers which image the user asked for: 1 is the avatar and 2 is the background. After a
     * grant, EasyPermissions calls the no-argument overload for request code 205, and that
     * overload replays the request using this value.
     */
    private var mType = 1

    //需要申请的权限
    @AfterPermissionGranted(205)
    private fun requestPermissions() = requestPermissions(mType)

    private fun requestPermissions(type: Int) {
        mType = type
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            selectImage(type)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "使用此功能需要存储和照相机权限，是否请求权限？", 205,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Single-image pick that returns as soon as one image is chosen. ImageFileCompressEngine fills
     * in compressPath, which the callback below reads.
     */
    private fun selectImage(type: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setImageSpanCount(3)
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item is used. A null or empty result, or a cancel, leaves
                    // everything unchanged.
                    if (!result.isNullOrEmpty()) {
                        val path = result[0].compressPath
                        uploadFile(type, path)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Sends the file as a multipart part named "file", with the full local path as its filename.
     * The returned URL is only kept locally and shown; it reaches the profile only through
     * submitData.
     */
    private fun uploadFile(type: Int, path: String) {
        showLoadingDialog(true)
        val compressedImageFile = File(path)
        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"), compressedImageFile
        )
        val body = MultipartBody.Part.createFormData("file", path, requestFile)
        ServiceClient.getService().singleImg(body)
            .enqueue(object : Callback<UploadPicBean> {
                override fun onResponse(
                    call: Call<UploadPicBean>,
                    response: Response<UploadPicBean>
                ) {
                    // Two checks must pass: an HTTP 2xx status and BaseModel.isSuccess on the
                    // body's result code. The body is force-unwrapped, so a body is expected on
                    // every 2xx response.
                    if (response.isSuccessful
                        && BaseModel.isSuccess(response.body()!!.result)
                    ) {
                        showLoadingDialog(false)
                        // Type 1 updates the avatar. Every other type, in practice 2, updates the
                        // background.
                        if (1 == type) {
                            mHeadImg = response.body()!!.url
                            GlideHelper.loadCircleHeadView(
                                this@MyInfoAct,
                                response.body()!!.url,
                                mIvHeader
                            )
                        } else {
                            mThumb = response.body()!!.url
                            GlideHelper.loadCustomSize(this@MyInfoAct, response.body()!!.url, ivThumb)
                        }
                    } else {
                        showLoadingDialog(false)
                        ToastUtils.showShort("上传图片失败")
                    }
                }

                // Network errors and exceptions arrive here. The pending values keep what they had
                // before the upload.
                override fun onFailure(call: Call<UploadPicBean>, t: Throwable) {
                    ToastUtils.showShort("上传图片失败")
                    showLoadingDialog(false)
                }
            })
    }


    /**
     * uid is always included, and every other key is added only when its value is non-empty. For
     * example, a profile with a name and birthday but no signature, plus a newly picked
     * background, sends uid, name, birthday, background and any non-empty gander, icon,
     * workAddress and occupation, but no signature.
     */
    private fun submitData() {
        val jsonObj = JSONObject()
        jsonObj["uid"] = LoginInfoManager.getUid()
        if (StringUtil.isNotEmpty(mNickName)) {
            jsonObj["name"] = mNickName
        }
        if (StringUtil.isNotEmpty(mHeadImg)) {
            jsonObj["icon"] = mHeadImg
        }

        if (StringUtil.isNotEmpty(mGender)) {
            jsonObj["gander"] = mGender
        }
        if (StringUtil.isNotEmpty(mBirthday)) {
            jsonObj["birthday"] = mBirthday
        }
        if (StringUtil.isNotEmpty(mSign)) {
            jsonObj["signature"] = mSign
        }
        if (StringUtil.isNotEmpty(mWorkAddress)) {
            jsonObj["workAddress"] = mWorkAddress
        }
        if (StringUtil.isNotEmpty(moccupation)) {
            jsonObj["occupation"] = moccupation
        }
        if (StringUtil.isNotEmpty(mThumb)) {
            jsonObj["background"] = mThumb
        }

        mPresenter.submitData(jsonObj)
    }


    /**
     * Picking a gender updates the label and mGender right away ("0" is male, "1" is female).
     * Cancel or a tap outside leaves both unchanged. Nothing is sent until submit.
     */
    private fun showGenderDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val view = this.layoutInflater.inflate(R.layout.modify_gender_bottom_dialog, null)
        val mTvMale: TextView = view.findViewById(R.id.tv_male)
        val mTvFeMale: TextView = view.findViewById(R.id.tv_female)
        val mTvCancel: TextView = view.findViewById(R.id.tv_cancel)
        dialog.setContentView(view)
        mTvMale.setOnClickListener {
            tvSex.text = "男"
            mGender = "0"
            dialog.dismiss()
        }
        mTvFeMale.setOnClickListener {
            tvSex.text = "女"
            mGender = "1"
            dialog.dismiss()
        }
        mTvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    //@param def 默认选中时间，格式：yyyy-MM-dd
    private fun chooseDate(title: String, def: String, view: TextView) {
        val selectedDate = Calendar.getInstance()
        // An empty label or "-" opens the picker on today's date. Any other text must match
        // yyyy-MM-dd, or SimpleDateFormat.parse throws. For example, "1990-05-20" opens on 20 May
        // 1990.
        if (!StringUtil.isEmpty(def) && def != "-") {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            selectedDate.time = format.parse(def)
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Kotlin's index-set maps to Calendar.set(year, month, day), and month is zero-based. So
        // the range runs from 1 January 1901 to 31 December 2050.
        startDate[1901, 0] = 1
        endDate[2050, 11] = 31
        // The type flags show only year, month and day columns. Confirming writes the same
        // yyyy-MM-dd string to the label and to mBirthday. setTitleColor is called twice, and the
        // later color_black_33 call is the one in effect.
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val time = format.format(date)
            view.text = time
            mBirthday = time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(16)
            .setTitleSize(15)
            .setTitleText(title)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.color_blue_44))
            .setCancelColor(ContextCompat.getColor(this, R.color.color_blue_44))
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLineSpacingMultiplier(2.5f)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
        if (!pvTime.isShowing) {
            pvTime.show()
        }
    }

    /**
     * Three parallel levels. mOptions2[p] holds the city names of province p, and mOptions3[p][c]
     * holds the areas of city c in that province. The indices must stay aligned for the picker to
     * cascade.
     */
    private val mOptions1: MutableList<CityJsonModel> = ArrayList()
    private val mOptions2: MutableList<List<String>> = ArrayList()
    private val mOptions3: MutableList<List<List<String>>> = ArrayList()

    /**
     * Parses province.json with Gson into the three option levels in a single pass. A city name is
     * force-unwrapped, so a city without a name throws here.
     */
    private fun initAreaData() {
        val province = AssetsUtil.getFromAssets(this, "province.json")
        val gson = Gson()
        val listType: Type = object : TypeToken<List<CityJsonModel>>() {}.type
        val datalist: List<CityJsonModel> = gson.fromJson<List<CityJsonModel>>(province, listType)
        mOptions1.addAll(datalist)
        for (i in datalist.indices) {
            //遍历省份
            val CityList: MutableList<String> = ArrayList()
            //遍历该省份的所有城市
            val Province_AreaList: MutableList<List<String>> = ArrayList()
            for (c in datalist[i].cityList.indices) {
                val CityName: String? = datalist[i].cityList[c].name
                CityList.add(CityName!!)
                val City_AreaList: MutableList<String> = ArrayList()
                // A city with a null or empty area list gets one "" entry. This keeps a row in the
                // third column for every city, so index [p][c][0] is always valid.
                if (datalist[i].cityList[c].area == null) {
                    City_AreaList.add("")
                } else {
                    if (datalist[i].cityList[c].area!!.isNotEmpty()) {
                        City_AreaList.addAll(datalist[i].cityList[c].area!!)
                    } else {
                        City_AreaList.add("")
                    }
                }
                Province_AreaList.add(City_AreaList)
            }

            /**
             * 添加城市数据
             */
            mOptions2.add(CityList)
            /**
             * 添加地区数据
             */
            mOptions3.add(Province_AreaList)

        }

    }

    private fun showAreaPickerView() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            val tx = (mOptions1[options1].name
                    + mOptions2[options1][options2]
                    + mOptions3[options1][options2][options3])
            // The stored value is "province-city" only; the area column is not kept. For example,
            // picking 广东, 深圳, 南山区 stores "广东-深圳".
            val day: String = mOptions1[options1].name + "-" + mOptions2[options1][options2]
            tvWork.text = day
            mWorkAddress = day
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
            .setContentTextSize(20)
            .build<Any>()
        // Passing all three levels makes the picker cascade: changing the province swaps the city
        // list, and changing the city swaps the area list.
        pvOptions.setPicker(mOptions1, mOptions2, mOptions3)
        pvOptions.show()
    }


    /**
     * 单选框向上滑动选择
     *
     * @param title    标题
     * @param showText 选项
     * @param def      默认选中
     */
    private fun chooseSingleWithSlideUp(
        title: String, showText: List<String>, def: String,
        view: TextView
    ) {
        // Nothing is stored until an entry is confirmed, so dismissing the picker keeps the
        // current value. With no entries the picker does not open.
        if (showText.isEmpty()) return
        // Starts on the first entry equal to def, or on index 0. For example, with ["教师", "医生"],
        // def "医生" gives 1, while an empty def or a value not in the list gives 0.
        val selectedItem = if (!StringUtil.isEmpty(def)) {
            var defaultSelected = 0
            for (i in showText.indices) {
                if (def == showText[i]) {
                    defaultSelected = i
                    break
                }
            }
            defaultSelected
        } else 0
        val pvOption = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->

            view.text = showText[options1]
            // Whatever list is passed in, confirming always writes moccupation, so this picker is
            // only fit for the occupation row.
            moccupation = showText[options1]
        }
            .setTitleText(title) //标题
            .setTitleSize(15) //标题文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setSubmitColor(Color.parseColor("#4495FE")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#4495FE")) //取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33)) //标题文字颜色
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(16)
            .isRestoreItem(false) //切换时是否还原，设置默认选中第一项。
            .setSelectOptions(selectedItem, 0, 0)
            .setLineSpacingMultiplier(2.3f)
            .build<Any>()
        // With null second and third lists, setNPicker shows a single independent column.
        pvOption.setNPicker(showText, null, null)
        if (!pvOption.isShowing) {
            pvOption.show()
        }
    }


    companion object {
        /**
         * The intent carries no extras, because the screen loads the profile itself through the
         * presenter.
         */
        fun start(context: Context) {
            val starter = Intent(context, MyInfoAct::class.java)
            context.startActivity(starter)
        }
    }
}

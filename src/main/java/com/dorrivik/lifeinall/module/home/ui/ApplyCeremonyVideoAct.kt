/*
 * Collects an application for a ceremony video: it loads the videos on offer into a horizontal
 * single-choice list and the ceremony types into a bottom picker, then checks the form and posts
 * it. Both lists are requested together when the screen opens. Their callbacks, the item taps and
 * the picker all write the shared selection fields that apply() reads. A successful application
 * opens PayWayAct with the returned id and the chosen price. An EventFinishAct on RxBus closes
 * this screen.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.commonlib.AndroidBug5497Workaround
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.ApplyYsBean
import com.dorrivik.lifeinall.bean.HotSearchBean
import com.dorrivik.lifeinall.bean.YsVideoBean
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.module.home.adapter.ApplyVideoAdapter
import com.dorrivik.lifeinall.module.mine.ui.PayWayAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_apply_video.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyCeremonyVideoAct : BaseActivity(), OnClickListener {
    /**
     * Filled only by getType. ceremonyList keeps the names in the same order, so a picker index
     * matches both lists.
     */
    private val typeList = mutableListOf<HotSearchBean.A>()  //仪式类型数据
    private val ceremonyList = mutableListOf<String>()  //仪式类型名称
    /**
     * Price and name of the selected video item. They are set to the first item on load and
     * changed by item taps. apply() refuses to submit while the price is null or empty.
     */
    private var mCurrentPrice: String? = null
    private var mCurrentName: String? = null
    /**
     * Selected ceremony type name, sent as ysType. It is set by getType, when the picker opens,
     * and when a type is picked.
     */
    private var mTypeName: String? = null
    private lateinit var mAdapter: ApplyVideoAdapter
    /**
     * Assigned in initListener, which onCreate runs, so onDestroy always finds it initialised.
     */
    private lateinit var mDisposable: Disposable

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyCeremonyVideoAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_apply_video)
        AndroidBug5497Workaround.assistActivity(this)
        bindActivity(this)
        // initView must run before initListener, because the listener setup uses mAdapter.
        // Retrofit delivers the callbacks from initData on the main thread after onCreate has
        // finished.
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    private fun initView() {
        setTitle("申请仪式视频", 1)
        showNavigationIcon()

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mAdapter = ApplyVideoAdapter(R.layout.item_activate, mutableListOf())
        recyclerView.adapter = mAdapter
    }

    private fun initData() {
        getList()
        getType()
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        rlType.setOnClickListener(this)
        mTvSubmit.setOnClickListener(this)

        // Keeps one selection: only the tapped item is marked selected and its price and name are
        // copied. The full refresh redraws the item that was highlighted before. For example,
        // tapping position 2 of 4 leaves items 0, 1 and 3 false and item 2 true.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in 0 until mAdapter.data.size) {
                if (index == position) {
                    mAdapter.data[index].selected = true
                    mCurrentPrice = mAdapter.data[index].price
                    mCurrentName = mAdapter.data[index].name
                } else {
                    mAdapter.data[index].selected = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        // Receives every event on the default bus, but reacts only to EventFinishAct. Other event
        // types are ignored.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventFinishAct) {
                this@ApplyCeremonyVideoAct.finish()
            }
        }
    }

    /**
     * 获取仪式视频列表
     */
    private fun getList() {
        // Empty JSON body: the request sends no parameters.
        val map = JSONObject()
        ServiceClient.getService().getBuyYsList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<YsVideoBean>> {
                // Failures are silent. The list stays empty and mCurrentPrice stays null, so
                // submitting shows the select-video prompt.
                override fun onFailure(call: Call<ResultInfo<YsVideoBean>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResultInfo<YsVideoBean>>,
                    response: Response<ResultInfo<YsVideoBean>>,
                ) {
                    if (response.isSuccessful) {
                        // The non-null assertions throw if a successful HTTP response has no body,
                        // code or data.
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val data = response.body()!!.data!!
                            val list = data.list
                            // Preselects the first video, so a user who taps nothing still submits
                            // list[0]'s price and name.
                            if (list.isNotEmpty()) {
                                list[0].selected = true
                                mCurrentPrice = list[0].price
                                mCurrentName = list[0].name
                            }
                            // Replaces the adapter's data with the new list.
                            mAdapter.setNewData(list)
                        }
                    }
                }
            })
    }

    private fun getType() {
        val map = JSONObject()
        ServiceClient.getService().getYsVideoTypeList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<HotSearchBean>> {
                override fun onFailure(call: Call<ResultInfo<HotSearchBean>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResultInfo<HotSearchBean>>,
                    response: Response<ResultInfo<HotSearchBean>>,
                ) {
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val data = response.body()!!.data!!
                            val list = data.list
                            // With no types, tvType and mTypeName are left unchanged.
                            if (list.isEmpty()) return
                            typeList.addAll(list)
                            for (a in typeList) {
                                ceremonyList.add(a.name)
                            }
                            // The first type is shown as the default. The picker later opens on
                            // it, because onClick passes tvType's text as defSelect.
                            tvType.text = list[0].name
                            mTypeName = list[0].name
                        }
                    }
                }

            })
    }

    private fun apply() {
        // Inputs are trimmed, so text made only of spaces counts as empty.
        val reason = etReason.text.toString().trim()
        val name = etName.text.toString().trim()
        val phone = etPhone.text.toString().trim()

        if (StringUtil.isEmpty(reason)) {
            ToastUtils.showShort("请输入申请原因")
            return
        }

        if (StringUtil.isEmpty(name)) {
            ToastUtils.showShort("请输入联系人姓名")
            return
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showShort("请输入联系人电话")
            return
        }

        // Only the video choice is checked here. mTypeName is not checked and is null if the types
        // never loaded.
        if (StringUtil.isEmpty(mCurrentPrice)) {
            ToastUtils.showShort("请选择仪式视频")
            return
        }

        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["reason"] = reason
        map["name"] = name
        map["phone"] = phone
        // ysType carries the ceremony type name, while type carries the selected video item's
        // name.
        map["ysType"] = mTypeName
        map["price"] = mCurrentPrice
        map["type"] = mCurrentName

        ServiceClient.getService().applyYs(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<ApplyYsBean>> {
                override fun onFailure(call: Call<ResultInfo<ApplyYsBean>>, t: Throwable) {
                    ToastUtils.showShort("网络异常，请稍后重试")
                }

                override fun onResponse(
                    call: Call<ResultInfo<ApplyYsBean>>,
                    response: Response<ResultInfo<ApplyYsBean>>,
                ) {
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val data = response.body()!!.data!!
                            // Passes the ysId from the response and the selected price to the
                            // payment screen. This screen stays open until an EventFinishAct
                            // arrives.
                            PayWayAct.start(this@ApplyCeremonyVideoAct, data.ysId,mCurrentPrice!!)
                            return
                        }
                    }

                    // 请求失败时 body 可能为空
                    response.body()?.msg?.let { ToastUtils.showShort(it) }
                }

            })
    }

    /**
     * 选择仪式类型弹窗
     */
    private fun chooseSingleWithSlideUp(
        text: String,
        list: MutableList<String>,
        defSelect: String?,
        tv: TextView,
    ) {
        // If no types are loaded, the picker is not shown.
        if (list.isEmpty()) return
        // Finds the index of the current text in the list, or falls back to 0. For example, with
        // list [A, B, C], defSelect "B" gives 1 and "X" gives 0.
        val checkedItem = if (!StringUtil.isEmpty(defSelect)) {
            list.indices.firstOrNull { defSelect == list[it] } ?: 0
        } else 0

        // Set as soon as the picker opens, even if the user cancels. If tvType's text is not in
        // the list, mTypeName becomes list[0] while tvType keeps its old text.
        mTypeName = list[checkedItem]

        // options1 indexes into list; the second and third wheels are unused.
        val build = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            tv.text = list[options1]
            mTypeName = list[options1]
        }
            .setTitleText(text)//标题
            .setTitleSize(15)//标题文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setSubmitColor(Color.parseColor("#4495FE"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#4495FE"))//取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))//标题文字颜色
            .setTitleBgColor(Color.WHITE)//标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setContentTextSize(16)
            .isRestoreItem(false)
            .setSelectOptions(checkedItem, 0, 0)
            .setLineSpacingMultiplier(2.3f)
            .build<String>()
        // One wheel only, with no linked second or third levels.
        build.setNPicker(list, null, null)
        if (!build.isShowing) {
            build.show()
        }
    }

    override fun onClick(v: View?) {
        // Only rlType and mTvSubmit register this listener, so only these two ids arrive here.
        when (v!!.id) {
            R.id.rlType -> chooseSingleWithSlideUp("选择仪式类型", ceremonyList, tvType.text.toString(), tvType)
            R.id.mTvSubmit -> apply()
        }
    }
}

/*
 * Shows another user's profile screen. The user id from the launching Intent drives three requests
 * started in onCreate: one for profile fields, one for whether the contact phone may be viewed,
 * and one for the user's folders of works. Each response is applied in its callback, which fills
 * text views, switches between the phone row and the read button, or appends to two parallel lists
 * that the expandable list adapter reads directly. Clicks then act on that loaded state: the
 * follow button toggles focus through the server and may broadcast the new status over RxBus, and
 * folder items open article or video details.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.commonlib.BigDecimalUtils
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.OtherInfoBean
import com.dorrivik.lifeinall.bean.ViewOtherBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.event.EventRefreshFocusStatus
import com.dorrivik.lifeinall.module.mine.adapter.WorksFolderAdapter
import com.dorrivik.lifeinall.module.video.ui.WorksArticleDetailsAct
import com.dorrivik.lifeinall.module.video.ui.WorksDetailsAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.AnimationUtils
import com.dorrivik.lifeinall.utils.ClipboardUtil
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.dialog.UserDetailsMoreDialog
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReadContractPopDialog
import kotlinx.android.synthetic.main.act_user_details.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 用户详情
 */
class UserDetailsAct : BaseActivity() {
    /**
     * Read from the "otherId" extra and sent as otherId in every request; the click handlers
     * dereference it with !!, so the screen expects to be opened through one of the start methods.
     */
    private var mOtherId: String? = null
    /**
     * Set only by the three-argument start; when non-empty, each follow change is broadcast with
     * this value.
     */
    private var mFocusBelong: String? = null
    /**
     * Null until getData succeeds; the follow button ignores clicks until then, and cancelFocus
     * both reads and updates its isFocus.
     */
    private var mUserData: OtherInfoBean? = null
    /**
     * mNeedOil and mAlreadyOil are filled by setUserView from the phone-view response and are
     * shown in the read-contact dialog.
     */
    private var mNeedOil: String? = null
    private var mAlreadyOil: String? = null
    private lateinit var mAdapter: WorksFolderAdapter
    /**
     * mGroupList and mChildList are handed to the adapter by reference; index i of mChildList
     * holds the children of group i of mGroupList, and getOtherFolder appends to both together to
     * keep that alignment.
     */
    private val mGroupList = mutableListOf<WorksBean.A>()
    private val mChildList = mutableListOf<MutableList<WorksBean.A.X>>()

    companion object {
        // Opened this way, mFocusBelong stays null, so follow changes are not broadcast.
        fun start(context: Context, otherId: String) {
            val intent = Intent(context, UserDetailsAct::class.java)
            intent.putExtra("otherId", otherId)
            context.startActivity(intent)
        }

        fun start(context: Context, otherId: String, focusBelong: String) {
            val intent = Intent(context, UserDetailsAct::class.java)
            intent.putExtra("otherId", otherId)
            intent.putExtra("focusBelong", focusBelong)
            context.startActivity(intent)
        }
    }

    /**
     * initView must run before initListener, because initListener registers a listener on the
     * lateinit mAdapter. initData only starts asynchronous requests, and their callbacks arrive
     * later on the main thread, after all listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_details)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mAdapter = WorksFolderAdapter(this@UserDetailsAct, mGroupList, mChildList)
        mExpandableListView.setAdapter(mAdapter)
    }

    /**
     * The three requests run concurrently and may finish in any order; each one writes its own
     * views and fields.
     */
    private fun initData() {
        mOtherId = intent.getStringExtra("otherId")
        mFocusBelong = intent.getStringExtra("focusBelong")
        getData()
        getView()
        getOtherFolder()
    }

    private fun initListener() {
        ivLeft.setOnClickListener { finish() }

        // The dialog text and oil amount come from the values stored by setUserView.
        tvRead.setOnClickListener {
            BigDecimalUtils.subtract(mNeedOil, mAlreadyOil)
            val str = "该用户设置查看联系方式需累计打赏${mNeedOil}L油量，快去打赏TA的作品吧"
            ReadContractPopDialog.Builder(this@UserDetailsAct)
                .setContent(str)
                .setOil("${mAlreadyOil}L")
                .setOnCommonConfirmClickListener(object :
                    OnCommonConfirmClickListener {
                    override fun onConfirm() {
                    }
                })
                .create()
                .showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
        // The guard is needed because cancelFocus dereferences mUserData when the server replies.
        rtFocus.setOnClickListener {
            if (mUserData != null) cancelFocus(mOtherId!!)
        }
        ivMore.setOnClickListener {
            var dialog = UserDetailsMoreDialog()
            dialog.setUserId(mOtherId!!)
            dialog.show(supportFragmentManager, "report")
        }
        // The lambda returns the Boolean from collapseGroup or expandGroup. A true result marks
        // the click as handled, so the list does not also apply its default toggle.
        mExpandableListView.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (mExpandableListView.isGroupExpanded(groupPosition)) {
                mExpandableListView.collapseGroup(groupPosition)
            } else {
                mExpandableListView.expandGroup(groupPosition, true)
            }
        }
        mAdapter.setOnGroupItemClick(object : WorksFolderAdapter.OnGroupItemClickListener {
            override fun onGroupItemClick(groupPosition: Int) {
            }

            // The positions index mChildList directly, which relies on it staying aligned with the
            // adapter's groups. A type of "2" opens the article screen; any other value opens the
            // video screen.
            override fun onChildItemClick(groupPosition: Int, childPosition: Int) {
                var childBean = mChildList[groupPosition][childPosition]
                if ("2" == childBean.type) {//2 图文，否则视频
                    WorksArticleDetailsAct.start(this@UserDetailsAct, childBean)
                } else {
                    WorksDetailsAct.start(this@UserDetailsAct, childBean)
                }
            }
        })
        // Copies whatever text setUserData put in tvPhone, under the label "copy".
        llPhone.setOnClickListener {
            ToastUtils.showShort("复制成功")
            ClipboardUtil.getInstance().copyText("copy",tvPhone.text.toString())
        }
    }

    private fun setUserData(bean: OtherInfoBean) {
        mUserData = bean
        GlideHelper.loadCircleHeadView(this@UserDetailsAct, bean.icon, ivIcon)
        tvName.text = bean.name
        idNum.text = bean.idNum
        if ("0" == bean.isFocus) {
            rtFocus.text = "+关注"
        } else {
            rtFocus.text = "已关注"
        }
        tvOilNum.text =
            if (BigDecimalUtils.format(bean.gift1.toDouble(), 2).toDouble() <= 0) {
                "0"
            } else {
                if (BigDecimalUtils.format(bean.gift1.toDouble(), 2).toDouble() < 10000) {
                    bean.gift1
                } else {
                    "${
                        String.format(
                            "%.1f",
                            BigDecimalUtils.format(bean.gift1.toDouble(), 2).toDouble() / 10000
                        )
                    }W"
                }
            }
        // Same rule, with toInt parsing: "999" is shown as received, while "23456" gives 23456f /
        // 10000 = 2.3456, shown as "2.3W".
        tvZanNum.text =
            if (bean.likeCount.toInt() == 0) {
                "0"
            } else {
                if (bean.likeCount.toInt() < 10000) {
                    bean.likeCount
                } else {
                    "${String.format("%.1f", bean.likeCount.toInt().toFloat() / 10000)}W"
                }
            }
        // Follower count uses the same zero / raw / "W" rule as the like count.
        tvFocusNum.text =
            if (bean.focusCount.toInt() == 0) {
                "0"
            } else {
                if (bean.focusCount.toInt() < 10000) {
                    bean.focusCount
                } else {
                    "${String.format("%.1f", bean.focusCount.toInt().toFloat() / 10000)}W"
                }
            }
        // View count uses the same zero / raw / "W" rule.
        tvReadNum.text =
            if (bean.viewCount.toInt() == 0) {
                "0"
            } else {
                if (bean.viewCount.toInt() < 10000) {
                    bean.viewCount
                } else {
                    "${String.format("%.1f", bean.viewCount.toInt().toFloat() / 10000)}W"
                }
            }
        tvRemark.text = bean.signature
        tvAddress.text = bean.belongAddress
        // Any value other than "0" or "1" leaves the layout's default background and icon.
        if ("0" == bean.gander) {//0男
            llSex.setBackgroundResource(R.drawable.shape_bg_nan)
            imSex.setImageResource(R.mipmap.nan_img)
        } else if ("1" == bean.gander) {//1 女
            llSex.setBackgroundResource(R.drawable.shape_bg_nv)
            imSex.setImageResource(R.mipmap.nv_img)
        }
        tvAge.text = bean.age
        // Any value other than "0" shows the lamp and starts its flicker animation.
        if ("0" == bean.lightStatus) {//0关 1开 点灯
            ivLamp.visibility = View.GONE
        } else {
            ivLamp.visibility = View.VISIBLE
            AnimationUtils.flicker(ivLamp)
        }
        tvWork.text = bean.workAddress
        tvZhiYe.text = bean.occupation
        tvPhone.text = bean.phone
        tvNum.text = bean.circleCount
        GlideHelper.loadCustomSize(this@UserDetailsAct, bean.background, ivTop)
    }

    /**
     * A canView of "0" shows the read button in place of the phone row. The need and already
     * values are kept for the dialog opened by that button.
     */
    private fun setUserView(bean: ViewOtherBean) {
        if ("0" == bean.canView) {//0不能查看 1能查看
            tvRead.visibility = View.VISIBLE
            llPhone.visibility = View.GONE
        } else {
            tvRead.visibility = View.GONE
            llPhone.visibility = View.VISIBLE
        }
        mNeedOil = bean.need
        mAlreadyOil = bean.already
    }

    /**
     * 关注
     */
    private fun cancelFocus(userId: String) {
        // One doFocus call serves both follow and unfollow. The resulting state is not read from
        // the response but is taken by flipping the local isFocus.
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["otherId"] = userId
        ServiceClient.service.doFocus(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    // Short-circuiting means body()!! is evaluated only after HTTP success, so a
                    // successful response must carry a body with a code. The error toast prefers
                    // the server's msg and falls back to the HTTP message.
                    if (!response.isSuccessful || !BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                        return
                    }
                    // If the local isFocus is "0", it becomes "1" and the button reads 已关注; any
                    // other value becomes "0". The broadcast carries mFocusBelong, the user id and
                    // the new status.
                    if ("0" == mUserData!!.isFocus) {
                        rtFocus.text = "已关注"
                        mUserData!!.isFocus = "1"
                        if (StringUtil.isNotEmpty(mFocusBelong)) {//通知刷新关注状态
                            RxBus.getDefault()
                                .send(EventRefreshFocusStatus(mFocusBelong!!, userId, "1"))
                        }
                    } else {
                        rtFocus.text = "+关注"
                        mUserData!!.isFocus = "0"
                        if (StringUtil.isNotEmpty(mFocusBelong)) {//通知刷新关注状态
                            RxBus.getDefault()
                                .send(EventRefreshFocusStatus(mFocusBelong!!, userId, "0"))
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    // Shows "粉丝" followed by the throwable's message, or by nothing when the
                    // message is null.
                    ToastUtils.showShort("粉丝" + (t.message ?: ""))
                }
            })
    }

    /**
     * 查看用户信息
     */
    private fun getData() {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["otherId"] = mOtherId
        ServiceClient.service.getOtherInfo(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<OtherInfoBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<OtherInfoBean>>,
                    response: Response<ResultInfo<OtherInfoBean>>
                ) {
                    if (!response.isSuccessful || !BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                        return
                    }
                    // Expects data to be present whenever the success code is returned.
                    setUserData(response.body()!!.data!!)
                }

                override fun onFailure(call: Call<ResultInfo<OtherInfoBean>>, t: Throwable) {
                }
            })
    }

    private fun getView() {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["otherId"] = mOtherId
        ServiceClient.service.getOtherPhone(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<ViewOtherBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<ViewOtherBean>>,
                    response: Response<ResultInfo<ViewOtherBean>>
                ) {
                    if (!response.isSuccessful || !BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                        return
                    }
                    setUserView(response.body()!!.data!!)
                }

                override fun onFailure(call: Call<ResultInfo<ViewOtherBean>>, t: Throwable) {
                }
            })
    }

    /**
     * 获取其他用户收藏夹列表
     */
    private fun getOtherFolder() {
        val jsonObject = JSONObject()
        jsonObject["uid"] = LoginInfoManager.getUid()
        jsonObject["otherId"] = mOtherId
        // Requests only the first page, of up to 100 folders; no further pages are fetched here.
        jsonObject["pageNo"] = 1
        jsonObject["pageSize"] = 100
        ServiceClient.service.getOtherFolder(BaseModel.generalRequestBody(jsonObject))
            .enqueue(object : Callback<ResultInfo<WorksBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<WorksBean>>,
                    response: Response<ResultInfo<WorksBean>>
                ) {
                    if (!response.isSuccessful || !BaseModel.isSuccess(response.body()!!.code!!)) {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                        return
                    }
                    var data = response.body()!!.data!!.list
                    // An empty result leaves both lists and the adapter unchanged.
                    if (data.isEmpty()) return
                    val childList = mutableListOf<MutableList<WorksBean.A.X>>()
                    data.forEach {
                        // Each group's own list is cast to MutableList and added in the same order
                        // as the groups, so the indices line up.
                        childList.add(it.list as MutableList<WorksBean.A.X>)
                    }
                    // Appends rather than replaces. getOtherFolder is called once, from initData,
                    // so both lists start empty.
                    mGroupList.addAll(data)
                    mChildList.addAll(childList)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<ResultInfo<WorksBean>>, t: Throwable) {
                }
            })
    }
}

/*
 * Shows the signed-in user's profile page: avatar, name, ID, counters, message badge and a
 * rotating notice strip, plus a grid of entries that open other screens. Data comes from two
 * Retrofit calls, getUserInfo and getNoticeList, which run on every onResume and on each
 * pull-to-refresh. Their callbacks drop results once the view is gone; otherwise they fill the
 * views and stop the refresh spinner. An RxBus subscription made in onViewCreated patches the name
 * or avatar in place, or refetches the profile, and is disposed in onDestroyView. mUserInfo keeps
 * the last loaded profile for the click handlers that need its values.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSONObject
import com.commonlib.BigDecimalUtils
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseFragment
import com.dorrivik.lifeinall.bean.NoticeBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventRefreshMine
import com.dorrivik.lifeinall.event.EventUpdateNickName
import com.dorrivik.lifeinall.event.EventUpdateUserIcon
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.AnimationUtils
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MineFragment : BaseFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first successful getUserInfo, and never cleared afterwards; the llFocus and
     * tv7 entries in onClick do nothing while it is null.
     */
    private var mUserInfo: UserInfoBean? = null

    /**
     * Assigned in initListener during onViewCreated and disposed in onDestroyView, so each created
     * view holds one bus subscription.
     */
    private lateinit var mDisposable: Disposable

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    private fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initListener() {
        // The fragment itself handles the pull gesture and every click below; onClick tells the
        // views apart by id.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        requireView().findViewById<TextView>(R.id.mTv1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTv2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTv3).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTv4).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv6).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv7).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv9).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv11).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llInfo).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.flMsg).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llZan).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llGift).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llFocus).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llWork).setOnClickListener(this)
        requireView().findViewById<RLinearLayout>(R.id.rlMsg).setOnClickListener(this)

        // The handler reaches views through requireView(), which needs a live view; disposing in
        // onDestroyView stops events from arriving after that.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventUpdateNickName) {
                // Only the label changes; mUserInfo keeps the old name until the next fetch
                // replaces it.
                requireView().findViewById<TextView>(R.id.tvName).setText(it.nickName)
            } else if (it is EventUpdateUserIcon) {
                GlideHelper.loadCircleHeadView(requireContext(), it.icon, requireView().findViewById<ImageView>(R.id.ivAvatar))
            } else if (it is EventRefreshMine) {
                getUserInfo()
            }
        }
    }

    /**
     * Both requests run each time the fragment resumes and again from onRefresh; the two callbacks
     * are independent and may finish in either order.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
        getNoticeList()
    }

    /**
     * Called only from a successful getUserInfo response after its view check, so every
     * requireView() here has a view to return.
     */
    private fun fillUserData(data: UserInfoBean) {
        mUserInfo = data
        GlideHelper.loadCircleHeadView(
            requireContext(), data.icon, requireView().findViewById<ImageView>(R.id.ivAvatar)
        )
        requireView().findViewById<TextView>(R.id.tvName).setText(data.name)
        requireView().findViewById<TextView>(R.id.tvNum).setText("ID: " + data.idNum)
        // The badge is hidden only when msgCount is exactly "0"; any other string, such as "12",
        // is shown as sent.
        if ("0" != data.msgCount) {
            requireView().findViewById<RTextView>(R.id.rtMsgNum).visibility = View.VISIBLE
            requireView().findViewById<RTextView>(R.id.rtMsgNum).setText(data.msgCount)
        } else {
            requireView().findViewById<RTextView>(R.id.rtMsgNum).visibility = View.GONE
        }

        // A lightStatus of "0" stops the flicker and hides the icon; any other value shows the
        // icon and starts flickering it.
        if ("0" == data.lightStatus) {
            AnimationUtils.clearAnimation(requireView().findViewById<ImageView>(R.id.ivNormal))
            requireView().findViewById<ImageView>(R.id.ivNormal).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivNormal).visibility = View.VISIBLE
            AnimationUtils.flicker(requireView().findViewById<ImageView>(R.id.ivNormal))
        }
        requireView().findViewById<TextView>(R.id.tvWorks).setText(data.circleCount)
        requireView().findViewById<TextView>(R.id.tvFocus).setText(data.f)
        // likeCount must parse as an Int. Counts under 10000 are shown as sent; larger ones are
        // divided by 10000 and given one decimal and a W suffix. For example, "15000" gives 1.5
        // and shows "1.5W". %.1f uses the default locale, so the decimal mark may be a comma.
        val zan = if (data.likeCount.toInt() == 0) {
            "0"
        } else if (data.likeCount.toInt() < 10000) {
            data.likeCount
        } else {
            String.format("%.1f", data.likeCount.toInt() / 10000f) + "W"
        }
        requireView().findViewById<TextView>(R.id.tvZan).setText(zan)
        // Gift totals are compared through BigDecimalUtils.format(value, 2). A result of zero or
        // below shows "0", and a result under 10000 shows the raw giftCount string. Anything
        // higher is divided by 10000 and shown with one decimal and W, so a formatted 25000 shows
        // "2.5W".
        val gift = if (BigDecimalUtils.format(data.giftCount?.toDouble()!!, 2) <= 0) {
            "0"
        } else {
            if (BigDecimalUtils.format(data.giftCount?.toDouble()!!, 2) < 10000) {
                data.giftCount
            } else {
                String.format("%.1f", BigDecimalUtils.format(data.giftCount?.toDouble()!!, 2) / 10000f) + "W"
            }
        }
        requireView().findViewById<TextView>(R.id.tvOil).setText(gift)
        // Uses the same thresholds as the like count. For example, "123456" gives 12.3456, which
        // shows as "12.3W".
        var read = ""
        if (data.viewCount.toInt() == 0) {
            read = "0"
        } else if (data.viewCount.toInt() < 10000) {
            read = data.viewCount
        } else {
            read = String.format("%.1f", data.viewCount.toInt() / 10000f) + "W"
        }
        requireView().findViewById<TextView>(R.id.tvRead).setText(read)
        // Stops the spinner for the profile half of a refresh; a successful notice response also
        // stops it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = false
    }

    private fun getUserInfo() {
        val map = JSONObject()
        // Asks for the profile of the uid held by LoginInfoManager, wrapped by
        // BaseModel.generalRequestBody.
        map["uid"] = LoginInfoManager.uid
        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<UserInfoBean>>,
                    response: Response<ResultInfo<UserInfoBean>>
                ) {
                    // Responses that arrive after the view is destroyed are dropped, because
                    // fillUserData needs a live view.
                    if (view == null) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()?.code!!)) {
                            val data = response.body()!!.data!!
                            // Stored before the views are filled; the flag is true only when
                            // realAuth is "1".
                            PreferenceTool.putBoolean(
                                "real_name",
                                "1" == data.realAuth
                            )
                            fillUserData(data)
                            return
                        }
                    }
                    // Reached for HTTP errors and for non-success codes alike. It shows the
                    // server's msg, or the HTTP status message when there is no body.
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }

                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {
                    // Uses view?. instead of requireView(), so a failure after the view is gone
                    // changes nothing. A null message shows no toast.
                    view?.findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout)?.isRefreshing = false
                    t.message?.let { ToastUtils.showShort(it) }

                }
            })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.flMsg, R.id.rlMsg -> { // 消息
                MessageAct.start(requireContext())
            }
            R.id.llFocus -> {
                // Opens only once mUserInfo is loaded, passing its f string converted to an Int.
                mUserInfo?.let { MyFocusListAct.start(requireContext(), it.f.toInt()) }
            }
            R.id.llInfo -> { // 我的信息
                MyInfoAct.start(requireContext())
            }
            R.id.llWork -> { // 我的作品
                MyWorkAct.start(requireContext())
            }
            R.id.mTv1 -> { // 我的粮票
                MyWalletAct.start(requireContext())
            }
            R.id.mTv2 -> {
                MyNumberAct.start(requireContext())
            }
            R.id.mTv3 -> { // 粮票榜
                RewardRankingAct.start(requireContext())
            }
            R.id.mTv4 -> { // 我的收藏
                MyCollectAct.start(requireContext())
            }
            R.id.tv10 -> { // 意见反馈
                FeedbackAct.start(requireContext())
            }
            R.id.tv11 -> {
                SettingAct.start(requireContext())
            }
            R.id.tv5 -> { // 浏览记录
                BrowseHistoryAct.start(requireContext())
            }
            R.id.tv6 -> {
                ActivateOtherAccountAct.start(requireContext())
            }
            R.id.tv7 -> { // 我的粉丝
                // Like llFocus, this waits for mUserInfo and passes f1 converted to an Int.
                mUserInfo?.let { MyFansListAct.start(requireContext(), it.f1.toInt()) }
            }
            R.id.tv8 -> { // 常见问题
                CommonProblemAct.start(requireContext())
            }
            R.id.tv9 -> { // 关于我们
                AboutUsActivity.start(requireContext())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    private fun getNoticeList() {
        val map = JSONObject()
        // Requests the first page of at most three notices, so the flipper cycles through no more
        // than three items.
        map["pageNo"] = 1
        map["pageSize"] = 3
        ServiceClient.getService().noticeList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<NoticeBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<NoticeBean>>,
                    response: Response<ResultInfo<NoticeBean>>
                ) {
                    // As in getUserInfo, a response that arrives after the view is gone is
                    // ignored.
                    if (view == null) return
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()?.code!!)) {
                            val list = response.body()!!.data!!.list
                            // An empty or missing list returns here, so the flipper keeps its old
                            // items and the refresh spinner is not stopped by this callback.
                            if (list.isNullOrEmpty()) {
                                return
                            }
                            setNoticeList(list)
                            requireView().findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = false
                            return
                        }
                    }
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }

                override fun onFailure(call: Call<ResultInfo<NoticeBean>>, t: Throwable) {

                }

            })
    }

    private fun setNoticeList(list: List<NoticeBean.Notice>) {
        // Old items are removed first so that a refresh replaces the notices instead of appending
        // to them.
        requireView().findViewById<ViewFlipper>(R.id.flipper).removeAllViews()
        for (a in list) {
            val inflate = LayoutInflater.from(activity).inflate(R.layout.item_notice_view, null)
            inflate.findViewById<TextView>(R.id.tvNotice).setText(a.title)
            inflate.setOnClickListener(View.OnClickListener {
            })
            requireView().findViewById<ViewFlipper>(R.id.flipper).addView(inflate)
            // Runs on every pass of the loop; the flipper keeps cycling through whatever children
            // it holds.
            requireView().findViewById<ViewFlipper>(R.id.flipper).startFlipping()
        }
    }

    /**
     * Pull-to-refresh sends the same two requests as onResume.
     */
    override fun onRefresh() {
        getUserInfo()
        getNoticeList()
    }
}

/*
 * Shows one work passed in through the intent, playing video or audio through mVideoView or
 * showing an image, and lets the user follow, like, collect, tip, share, download or report it.
 * onCreate runs initView, initData and initListener in that order: the player objects are built
 * first, initData reads the extra into mData and fills every counter, and initListener wires the
 * clicks and an RxBus subscription. Like, collect, follow and share each post a JSON body through
 * ServiceClient and, on a success code, change mData and the matching view. Tipping needs
 * mGiftPercent from getGiftPercent, then an EventGiftCount followed by an EventPayState.
 */
package com.dorrivik.lifeinall.module.video.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.commonlib.BigDecimalUtils
import com.commonlib.DensityUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventGiftCount
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.module.mine.ui.ReportReasonAct
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct
import com.dorrivik.lifeinall.module.video.component.TikTokView
import com.dorrivik.lifeinall.module.video.controller.TikTokController
import com.dorrivik.lifeinall.module.video.utils.PreloadManager
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.DownloadVideoUtil
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.ShareUtil
import com.dorrivik.lifeinall.view.dialog.GiveOilDialog
import com.dorrivik.lifeinall.view.dialog.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_video_details.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 作品详情
 */
class WorksDetailsAct : BaseActivity(), View.OnClickListener {
    /**
     * The work on screen, set once in initData; the like, collect, share and tip handlers change
     * its fields in place, so each later toggle starts from the state already shown.
     */
    private lateinit var mData: WorksBean.A.X

    /**
     * The tip dialog opened from llGift; a successful EventPayState dismisses it and sets this
     * back to null.
     */
    private var giveOilDialog: GiveOilDialog? = null

    private var mPreloadManager: PreloadManager? = null
    private lateinit var mController: TikTokController
    /**
     * Amount and work id from the latest EventGiftCount with sourceType "7"; a later event
     * overwrites them, and a successful EventPayState adds the amount once and clears both.
     */
    private var mGiftCount: String? = null
    private var mDynamicId: String? = null
    /**
     * Null until getGiftPercent gets a success code; while null the gift button only requests it
     * again and opens no dialog.
     */
    private var mGiftPercent: Double? = null
    private lateinit var mDisposable: Disposable
    /**
     * Taken from tvContent.width in initView and handed to tvContent.updateForRecyclerView in
     * initData.
     */
    private var etvWidth: Int = 0
    /**
     * mData.location plus one, as a string, e.g. location "0" gives "1"; handed to the tip dialog
     * with setSourceType.
     */
    private var mSourceType: String? = null
    /**
     * Compared with "7" in the EventPayState branch before a payment is applied.
     */
    private var mGiftSourceType: String? = "7"  // 7:作品详情

    companion object {
        /**
         * Stores the work under the key "data"; initData reads that key with getSerializableExtra
         * and casts it, so both sides must keep the same key and type.
         */
        fun start(context: Context, data: WorksBean.A.X) {
            val intent = Intent(context, WorksDetailsAct::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_video_details)
        bindActivity(this)


        // The order matters: initData uses mController and mPreloadManager from initView, and the
        // bus handler in initListener reads mData, which initData sets.
        initView()
        initData()
        initListener()

    }

    private fun initView() {
        setTitle("作品详情", 1)
        showNavigationIcon()
        mVideoView.setLooping(true)
        mVideoView.setScreenScaleType(0)
        mController = TikTokController(this)
        mPreloadManager = PreloadManager.getInstance(this)
        etvWidth = tvContent.width
    }

    private fun initData() {
        // The request is asynchronous and does not use mData, so it can start before the extra is
        // read; the result may arrive after the screen is shown.
        getGiftPercent()
        // The cast throws if the extra is missing or of another type, so the screen has to be
        // opened through start.
        mData = intent.getSerializableExtra("data") as WorksBean.A.X
        mSourceType = (mData.location.toInt() + 1).toString()
        GlideHelper.loadCircleHeadView(this, mData.userIcon, ivAnchorIcon)
        // The follow button is hidden only when isFocus is "1"; any other value shows it.
        ivAttend.visibility = if ("1" == mData.isFocus) View.INVISIBLE else View.VISIBLE

        if ("1" == mData.isLike) {
            ivZan.setImageResource(R.mipmap.icon_zan_yes)
        } else {
            ivZan.setImageResource(R.mipmap.icon_zan)
        }

        // Counter display rule, repeated for collect, view and share counts and in the callbacks:
        // 0 gives "0", below 10000 the raw string, otherwise the value divided by 10000 with one
        // decimal plus "W", e.g. 12345 gives "1.2W". toInt throws NumberFormatException if the
        // count string is not a whole number.
        val likeCount = if (mData.likeCount.toInt() == 0) {
            "0"
        } else if (mData.likeCount.toInt() < 10000) {
            mData.likeCount
        } else {
            String.format("%.1f", mData.likeCount.toInt() / 10000f) + "W"
        }
        tvZan.text = likeCount

        if ("1" == mData.isCollect) {
            ivCollect.setImageResource(R.mipmap.icon_collected)
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect)
        }

        val collectCount = if (mData.collectCount.toInt() == 0) {
            "0"
        } else if (mData.collectCount.toInt() < 10000) {
            mData.collectCount
        } else {
            String.format("%.1f", mData.collectCount.toInt() / 10000f) + "W"
        }

        tvCollect.text = collectCount

        val viewCount = if (mData.viewCount.toInt() == 0) {
            "0"
        } else if (mData.viewCount.toInt() < 10000) {
            mData.viewCount
        } else {
            String.format("%.1f", mData.viewCount.toInt() / 10000f) + "W"
        }

        tvRead.text = viewCount

        val shareCount = if (mData.shareCount.toInt() == 0) {
            "0"
        } else if (mData.shareCount.toInt() < 10000) {
            mData.shareCount
        } else {
            String.format("%.1f", mData.shareCount.toInt() / 10000f) + "W"
        }

        tvShare.text = shareCount

        // The tip total is read as a double: zero or below shows "0", a value whose two-decimal
        // BigDecimalUtils.format is under 10000 shows the raw string, e.g. "35.5", and 25000 shows
        // "2.5W".
        val giftCount = if (mData.giftCount.toDouble() <= 0.0) {
            "0"
        } else {
            if (BigDecimalUtils.format(mData.giftCount.toDouble(), 2) < 10000) {
                mData.giftCount
            } else {
                String.format("%.1f", BigDecimalUtils.format(mData.giftCount.toDouble(), 2) / 10000f) + "W"
            }
        }

        tvOil.text = giftCount


        tvTitle.text = mData.userName

        // Text of 200 characters or more puts the scroll view at a fixed 120dp height so the rest
        // scrolls; shorter text lets it wrap to its content.
        if (mData.content.length >= 200) {
            mScrollView.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 120f))
        } else {
            mScrollView.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        tvContent.updateForRecyclerView(mData.content, etvWidth, 0)

        // Any type other than "0" or "1" falls to the image branch.
        if ("0" == mData.type || "1" == mData.type) {  // 视频或音频
            ivThumb.visibility = View.GONE
            mVideoView.visibility = View.VISIBLE
            // A video URL goes through the preload manager's getPlayUrl; an audio work plays
            // mData.voice as given.
            val url = if (mData.type == "0") {
                mPreloadManager!!.getPlayUrl(mData.video)
            } else {
                mData.voice
            }
            mVideoView.setUrl(url)

            val tiktokView = TikTokView(this)

            // The control component shows the thumbnail only for audio; for video it is hidden.
            if (mData.type == "0") {
                tiktokView.setShowThumb(false)
            } else {
                tiktokView.setShowThumb(true)
            }

            tiktokView.setSeekBarVisible(true)
            tiktokView.setThumb(mData.icon)
            tiktokView.setContentType(mData.type)
            // The component is added to the controller before the controller is set on the player
            // and playback starts.
            mController.addControlComponent(tiktokView)
            mVideoView.setVideoController(mController)
            mVideoView.start()
        } else {  // 图片
            ivThumb.visibility = View.VISIBLE
            mVideoView.visibility = View.GONE
            Glide.with(this).load(mData.icon).placeholder(android.R.color.white).into(ivThumb)
        }
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        ivAnchorIcon.setOnClickListener(this)
        ivAttend.setOnClickListener(this)
        llZan.setOnClickListener(this)
        llGift.setOnClickListener(this)
        llCollect.setOnClickListener(this)
        llShare.setOnClickListener(this)

        // Receives every event posted on the default bus; the Disposable is kept so onDestroy can
        // end the subscription.
        mDisposable = RxBus.getDefault()
            .toObservable()
            .subscribe {
                when (it) {
                    is EventGiftCount -> {
                        // Events from other sources are ignored, so only tips started with gift
                        // source "7" are recorded here.
                        if ("7" == it.sourceType) { // 7:作品详情
                            mGiftCount = it.giftCount
                            mDynamicId = it.dynamicId
                        }
                    }

                    is EventPayState -> {
                        // A payment result is applied only when the stored mDynamicId equals this
                        // work's id, so an EventPayState with no matching EventGiftCount before it
                        // changes nothing; a failed payment leaves the stored amount in place.
                        if ("7" == mGiftSourceType && mDynamicId == mData.id) {  // 7:作品详情
                            if (it.isSuccess) {
                                // The dialog is dismissed and the reference dropped only when it
                                // is not hidden; otherwise the reference stays.
                                giveOilDialog?.apply {
                                    if (!isHidden) {
                                        dismiss()
                                        giveOilDialog = null
                                    }
                                }
                                // The shown total is mData.giftCount plus the amount from the last
                                // EventGiftCount, e.g. 9000 + 3000 = 12000, shown as "1.2W";
                                // mData.giftCount then holds the new total.
                                val sumValue = BigDecimalUtils.add(mData.giftCount, mGiftCount)
                                mData.giftCount = sumValue.toString()
                                // Clearing both values keeps a second EventPayState from adding
                                // the same amount again and makes the id check above fail until a
                                // new EventGiftCount arrives.
                                mGiftCount = null
                                mDynamicId = null
                                // Same display rule as in initData, applied to the new sum, e.g.
                                // 35.5 shows "35.5" and 12000 shows "1.2W".
                                tvOil.text = if (sumValue <= 0.0) {
                                    "0"
                                } else {
                                    if (BigDecimalUtils.format(sumValue, 2) < 10000) {
                                        sumValue.toString()
                                    } else {
                                        String.format("%.1f", BigDecimalUtils.format(sumValue, 2) / 10000f) + "W"
                                    }
                                }
                            }
                        }

                    }

                }
            }
    }

    override fun onClick(v: View?) {
        // Only the six views registered in initListener reach this listener, so v is not null
        // here.
        when (v!!.id) {
            R.id.ivAnchorIcon -> UserDetailsAct.start(this, mData.u.id)
            R.id.ivAttend -> attentionVideo(mData.u.id)
            R.id.llZan -> {  // 点赞
                // Like and tip require LoginInfoManager.getRealName() to be true; follow, collect
                // and share have no such check.
                if (!LoginInfoManager.getRealName()) {
                    ToastUtils.show("暂未实名认证，无法点赞")
                    return
                }
                doLike(mData.id)
            }
            R.id.llCollect -> doCollect(mData.id)
            R.id.llGift -> {
                if (!LoginInfoManager.getRealName()) {
                    ToastUtils.show("暂未实名认证，无法打赏")

                    return
                }
                // Copied to a local so the null check holds; on null the rate is fetched again and
                // the user must tap once more after it arrives.
                val giftPercent = mGiftPercent
                if (giftPercent == null) {
                    getGiftPercent()
                    return
                }

                // Playback is paused before a dialog opens and is not resumed here.
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
                giveOilDialog = GiveOilDialog()
                giveOilDialog?.apply {
                    setPercent(giftPercent)
                    setDynamicId(mData.id)
                    // Set in initData, which has run by the time any click arrives.
                    setSourceType(mSourceType!!)
                    setGiftSourceType("7")

                    show(supportFragmentManager, "oil")
                }
            }
            R.id.llShare -> {
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
                val shareDialog = ShareDialog()
                shareDialog.setShareItemClickListener(object : ShareDialog.OnShareItemClickListener {
                    override fun onShareItemClickListener(itemIndex: Int) {
                        // Index 0 shares to WeChat, 1 to WeChat Moments, both with the link
                        // SHARE_URL plus "?id=" and the work id; 2 downloads, 3 opens the report
                        // screen.
                        when (itemIndex) {
                            0 -> {
                                ToastUtils.showShort("分享到微信")
                                ShareUtil.share(
                                    this@WorksDetailsAct,
                                    Constants.SHARE_URL + "?id=" + mData.id,
                                    Constants.SHARE_DES,
                                    SHARE_MEDIA.WEIXIN
                                )
                                // doShare is sent right after ShareUtil.share is called, without
                                // waiting on any result from the share itself.
                                doShare(mData.id)
                            }

                            1 -> {
                                ToastUtils.showShort("分享到朋友圈")
                                ShareUtil.share(
                                    this@WorksDetailsAct,
                                    Constants.SHARE_URL + "?id=" + mData.id,
                                    Constants.SHARE_DES,
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                                )
                                doShare(mData.id)
                            }

                            2 -> {  // 下载视频
                                // The download is given mData.video whatever the work's type.
                                DownloadVideoUtil.downMp4(this@WorksDetailsAct, mData.video)

                                ToastUtils.show("下载成功")
                            }

                            3 -> {
                                ReportReasonAct.start(this@WorksDetailsAct, mData.id)
                            }
                        }
                    }
                })
                shareDialog.show(supportFragmentManager, "share")
            }

        }

    }

    /**
     * 关注作者
     */
    private fun attentionVideo(otherId: String) {
        // Posts the current uid and otherId; on a success code the follow button is hidden and a
        // toast shown only when mData.isFocus is "0", and mData.isFocus itself is left unchanged.
        // A failed call does nothing.
        val obj = JSONObject()
        obj["uid"] = LoginInfoManager.getUid()
        obj["otherId"] = otherId
        ServiceClient.getService().doFocus(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    if (response.isSuccessful) {
                        // Throws if a successful HTTP response has no body or no code; the same
                        // holds in every callback below.
                        val codeStr = response.body()!!.code!!
                        if (BaseModel.isSuccess(codeStr)) {
                            if ("0" == mData.isFocus) {
                                ivAttend.visibility = View.INVISIBLE
                                ToastUtils.show("关注成功")

                            }

                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

                }
            })
    }

    /**
     * 点赞
     */
    private fun doLike(circleId: String) {
        // Toggles on the current mData.isLike once the server accepts, moving the count by one,
        // e.g. liked with "10" becomes "0" with "9"; the server is sent the same request either
        // way.
        val obj = JSONObject()
        obj["uid"] = LoginInfoManager.getUid()
        obj["circleId"] = circleId
        ServiceClient.getService().doLike(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    if (response.isSuccessful) {
                        val codeStr = response.body()!!.code!!
                        if (BaseModel.isSuccess(codeStr)) {
                            if ("1" == mData.isLike) {  // 取消点赞
                                mData.isLike = "0"
                                mData.likeCount = "" + (mData.likeCount.toInt() - 1)
                                ivZan.setImageResource(R.mipmap.icon_zan)

                            } else {
                                mData.isLike = "1"
                                mData.likeCount = "" + (mData.likeCount.toInt() + 1)
                                ivZan.setImageResource(R.mipmap.icon_zan_yes)
                            }

                            // The count is reformatted with the rule from initData after the
                            // change.
                            val likeCount = if (mData.likeCount.toInt() == 0) {
                                "0"
                            } else if (mData.likeCount.toInt() < 10000) {
                                mData.likeCount
                            } else {
                                String.format("%.1f", mData.likeCount.toInt() / 10000f) + "W"
                            }


                            tvZan.text = likeCount

                        }

                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

                }
            })
    }

    /**
     * 收藏
     */
    private fun doCollect(circleId: String) {
        // Same toggle as doLike for the collect flag and count, e.g. not collected with "9999"
        // becomes "1" with "10000", shown as "1.0W".
        val obj = JSONObject()
        obj["uid"] = LoginInfoManager.getUid()
        obj["circleId"] = circleId
        ServiceClient.getService().doCollect(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    if (response.isSuccessful) {
                        val codeStr = response.body()!!.code!!
                        if (BaseModel.isSuccess(codeStr)) {
                            if ("1" == mData.isCollect) {  // 取消收藏
                                mData.isCollect = "0"
                                mData.collectCount = "" + (mData.collectCount.toInt() - 1)
                                ivCollect.setImageResource(R.mipmap.icon_collect)

                            } else {
                                mData.isCollect = "1"
                                mData.collectCount = "" + (mData.collectCount.toInt() + 1)
                                ivCollect.setImageResource(R.mipmap.icon_collected)
                            }

                            val collectCount = if (mData.collectCount.toInt() == 0) {
                                "0"
                            } else if (mData.collectCount.toInt() < 10000) {
                                mData.collectCount
                            } else {
                                String.format("%.1f", mData.collectCount.toInt() / 10000f) + "W"
                            }
                            tvCollect.text = collectCount

                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

                }
            })
    }

    /**
     * 分享
     */
    private fun doShare(circleId: String) {
        // Posts uid and circleId; on a success code the share count only goes up by one, e.g.
        // "9999" becomes "10000" and shows "1.0W". A failed call leaves the count as it was.
        val obj = JSONObject()
        obj["uid"] = LoginInfoManager.getUid()
        obj["circleId"] = circleId
        ServiceClient.getService().doShare(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    if (response.isSuccessful) {
                        val codeStr = response.body()!!.code!!
                        if (BaseModel.isSuccess(codeStr)) {
                            mData.shareCount = (mData.shareCount.toInt() + 1).toString()
                            val shareCount = if (mData.shareCount.toInt() == 0) {
                                "0"
                            } else if (mData.shareCount.toInt() < 10000) {
                                mData.shareCount
                            } else {
                                String.format("%.1f", mData.shareCount.toInt() / 10000f) + "W"
                            }
                            tvShare.text = shareCount

                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

                }
            })
    }

    private fun getGiftPercent() {
        val obj = JSONObject()
        // The request asks for text of type "4", whose content is parsed as the tip rate.
        obj["type"] = "4"  // 4视频打赏佣金比例

        ServiceClient.getService().getText(BaseModel.generalRequestBody(obj))
            .enqueue(object : Callback<ResultInfo<TextContentData>> {
                override fun onResponse(call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>) {
                    if (response.isSuccessful) {
                        val codeStr = response.body()!!.code!!
                        if (BaseModel.isSuccess(codeStr)) {
                            val textContent = response.body()!!.data!!
                            mGiftPercent = textContent.content.toDouble()

                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {

                }
            })
    }


    override fun onPause() {
        super.onPause()
        // Playback is paused when the screen leaves the foreground; the player is also released
        // when currentPlayState equals 1.
        if (mVideoView.isPlaying) {
            mVideoView.pause()
        }
        if (mVideoView.currentPlayState == 1) {
            mVideoView.release()
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        mVideoView.release()
        super.onDestroy()
        // The player is released, preload tasks are cancelled and the bus subscription disposed
        // when the screen is destroyed. mDisposable is always set by then because initListener
        // runs in onCreate.
        mPreloadManager?.removeAllPreloadTask()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }


}

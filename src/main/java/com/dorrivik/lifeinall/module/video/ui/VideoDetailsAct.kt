/*
 * Shows one JiLuBean.A item passed in the intent. Depending on its type, the item either plays
 * through a looping VideoView with a TikTokController or appears as a still image, together with
 * like, collect, view, gift and share counters. Follow, like, share and collect taps send Retrofit
 * requests, and on a success code they update both mData and the views. Gifting opens
 * GiveOilDialog with a percent fetched from the server. An RxBus subscription keeps the amount
 * from EventGiftCount and adds it to the shown total when a successful EventPayState arrives.
 * onCreate must run initView before initData, which uses mController and mPreloadManager, and
 * initListener assigns the subscription that onDestroy disposes.
 */
package com.dorrivik.lifeinall.module.video.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.commonlib.BigDecimalUtils
import com.commonlib.DensityUtil
import com.dueeeke.videoplayer.player.VideoView
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.bean.TextContentData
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
 * Serves as the click listener for the six views wired in initListener, and dispatches on view id
 * in onClick.
 */
class VideoDetailsAct : BaseActivity(), View.OnClickListener {
    private var mController: TikTokController? = null
    private var mPreloadManager: PreloadManager? = null
    private var giveOilDialog: GiveOilDialog? = null
    /**
     * Read from tvContent in initView and later passed to tvContent.updateForRecyclerView in
     * initData.
     */
    private var etvWidth = 0
    /**
     * Set once in initData from the "mData" extra, then mutated by the like, collect, share and
     * gift handlers so that later taps toggle and count from the updated values; every handler
     * dereferences it with !!.
     */
    private var mData: JiLuBean.A? = null

    /**
     * The item's location parsed as an integer plus one, kept as a string and handed to
     * GiveOilDialog.
     */
    private var mSourceType: String? = null
    /**
     * EventPayState is only handled while this equals "6"; it is never reassigned in this class.
     */
    private var mGiftSourceType = "6"

    /**
     * Filled by the EventGiftCount subscriber; mGiftCount holds the pending gift amount until a
     * payment-success event adds it to mData.giftCount and resets it to "0".
     */
    private var mDynamicId: String? = null
    private var mGiftCount: String? = null
    /**
     * Assigned in initListener; onDestroy reads it, so onCreate must complete initListener first.
     */
    private lateinit var mDisposable: Disposable
    /**
     * Stays null until the getGiftPercent request succeeds; the gift button refuses to open the
     * dialog while it is null.
     */
    private var mGiftPercent: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_video_details)
        bindActivity(this)

        // Order matters: initData uses the controller and preload manager created in initView, and
        // the listeners dereference mData set in initData.
        initView()
        initData()
        initListener()
    }

    private fun initView(){
        this.setTitle("作品详情",1)
        showNavigationIcon()

        mVideoView.setLooping(true)
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        mController = TikTokController(this)
        // The same PreloadManager instance resolves the play URL in initData and has its tasks
        // cleared in onDestroy.
        mPreloadManager = PreloadManager.getInstance(this)

        etvWidth = tvContent.width
    }

    private fun initData(){
        // Fired first and asynchronously so the percent is likely loaded by the time the user taps
        // the gift button.
        getGiftPercent()
        // A missing extra makes this non-null cast throw.
        mData = intent.getSerializableExtra("mData") as JiLuBean.A

        // For example, location "2" becomes "3"; a non-numeric location throws
        // NumberFormatException.
        mSourceType = Integer.parseInt(mData!!.location).plus(1).toString()
        GlideHelper.loadCircleHeadView(this,mData!!.userIcon,ivAnchorIcon)
        // An already-followed author ("1") hides the follow button but keeps its space.
        ivAttend.visibility = if ("1" == mData!!.isFocus) View.INVISIBLE else View.VISIBLE

        if ("1" == mData!!.isLike){
            ivZan.setImageResource(R.mipmap.icon_zan_yes)
        }else{
            ivZan.setImageResource(R.mipmap.icon_zan)
        }
        // Count formatting used for every counter: 0 gives "0", values below 10000 show the raw
        // string, and larger values are divided by 10000 with one decimal and a "W" suffix, e.g.
        // 12345 gives "1.2W".
        val likeCount = if (Integer.parseInt(mData!!.likeCount) == 0){
            "0"
        }else{
            if (Integer.parseInt(mData!!.likeCount) < 10000){
                mData!!.likeCount
            }else{
                "${String.format("%.1f",Integer.parseInt(mData!!.likeCount)/10000f)}W"
            }
        }
        tvZan.text = likeCount

        if ("1" == mData!!.isCollect){
            ivCollect.setImageResource(R.mipmap.icon_collected)
        }else{
            ivCollect.setImageResource(R.mipmap.icon_collect)
        }
        val collectCount = if (Integer.parseInt(mData!!.collectCount) == 0){
            "0"
        }else{
            if (Integer.parseInt(mData!!.collectCount) < 10000){
                mData!!.collectCount
            }else{
                "${String.format("%.1f",Integer.parseInt(mData!!.collectCount)/10000f)}W"
            }
        }
        tvCollect.text = collectCount

        val readCount = if (Integer.parseInt(mData!!.viewCount) == 0){
            "0"
        }else{
            if (Integer.parseInt(mData!!.viewCount) < 10000){
                mData!!.viewCount
            }else{
                "${String.format("%.1f",Integer.parseInt(mData!!.viewCount)/10000f)}W"
            }
        }
        tvRead.text = readCount

        // Gift totals are decimals, so the value is passed through BigDecimalUtils.format with 2
        // before comparing; e.g. "25000" gives 2.5 and shows "2.5W", while "88.5" is shown as is.
        val oilCount = if (mData!!.giftCount.toDouble() <= 0){
            "0"
        }else{
            if (BigDecimalUtils.format(mData!!.giftCount.toDouble(),2) < 10000.0){
                mData!!.giftCount
            }else{
                "${String.format("%.1f",BigDecimalUtils.format(mData!!.giftCount.toDouble(),2)/10000f)}W"
            }
        }
        tvOil.text = oilCount

        tvTitle.text = mData!!.userName
        val shareCount = if (Integer.parseInt(mData!!.shareCount) == 0){
            "0"
        }else{
            if (Integer.parseInt(mData!!.shareCount) < 10000){
                mData!!.shareCount
            }else{
                "${String.format("%.1f",Integer.parseInt(mData!!.shareCount)/10000f)}W"
            }
        }
        tvShare.text = shareCount

        // Text of 200 or more characters caps the scroll view at 120dp so the rest scrolls;
        // shorter text lets the view wrap its content.
        if (mData!!.content.length >= 200){
            mScrollView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(this@VideoDetailsAct,120f))
        }else{
            mScrollView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        tvContent.updateForRecyclerView(mData!!.content, etvWidth, 0)

        // Types "0" and "1" play media, and any other type falls through to the static image
        // branch.
        if ("0" == mData!!.type || "1" == mData!!.type){
            ivThumb.visibility = View.GONE
            mVideoView.visibility = View.VISIBLE
            // Type "0" plays mData.video through the preload manager's URL, and type "1" plays
            // mData.voice directly.
            val playUrl = if ("0" == mData!!.type) mPreloadManager!!.getPlayUrl(mData!!.video) else mData!!.voice
            mVideoView.setUrl(playUrl)

            val tikTokView = TikTokView(this)
            // The thumbnail overlay is shown only for type "1" and hidden for type "0".
            if ("0" == mData!!.type){
                tikTokView.setShowThumb(false)
            }else{
                tikTokView.setShowThumb(true)
            }
            tikTokView.setSeekBarVisible(true)
            tikTokView.setThumb(mData!!.icon)
            tikTokView.setContentType(mData!!.type)
            mController!!.addControlComponent(tikTokView)
            // The controller, with its TikTokView attached, is set before start so its components
            // receive the player's state changes from the beginning.
            mVideoView.setVideoController(mController)
            mVideoView.start()
        }else{
            ivThumb.visibility = View.VISIBLE
            mVideoView.visibility = View.GONE
            // Non-playable types show mData.icon with a white placeholder while it loads.
            Glide.with(this)
                .load(mData!!.icon)
                .placeholder(android.R.color.white)
                .into(ivThumb)
        }
    }

    private fun initListener(){
        this.setNavigationClickListener (View.OnClickListener {
            finish()
        })
        ivAnchorIcon.setOnClickListener(this)
        ivAttend.setOnClickListener(this)
        llZan.setOnClickListener(this)
        llGift.setOnClickListener(this)
        llCollect.setOnClickListener(this)
        llShare.setOnClickListener(this)

        // 注册事件
        mDisposable = RxBus.getDefault().toObservable().subscribe { res ->
            if (res is EventGiftCount){
                // Only gift events tagged "6" for this item are kept. Their amount and dynamic id
                // wait here until a payment-success event arrives.
                if ("6" == res.sourceType && mData!!.id == res.dynamicId) {
                    mGiftCount = res.giftCount
                    mDynamicId = res.dynamicId
                }
            }else if (res is EventPayState && "6" == mGiftSourceType){
                if (res.isSuccess){
                    // Dismisses the gift dialog only if it exists and is not hidden, and drops the
                    // reference so the next tap creates a new one.
                    if (giveOilDialog != null && !giveOilDialog!!.isHidden) {
                        giveOilDialog!!.dismiss()
                        giveOilDialog = null
                    }
                    // The displayed total is the item's current giftCount plus the amount
                    // captured from the last EventGiftCount. For example, 9999.5 + 1 = 10000.5 is
                    // at least 10000 after rounding to two places, so it shows "1.0W".
                    val oilCount = if (BigDecimalUtils.add(mData!!.giftCount,mGiftCount) <= 0){
                        "0"
                    }else{
                        if (BigDecimalUtils.format(BigDecimalUtils.add(mData!!.giftCount,mGiftCount),2) < 10000.0){
                            BigDecimalUtils.add(mData!!.giftCount,mGiftCount).toString()
                        }else{
                            "${String.format("%.1f",BigDecimalUtils.format(BigDecimalUtils.add(mData!!.giftCount,mGiftCount),2)/10000f)}W"
                        }
                    }
                    tvOil.text = oilCount
                    // The new total is saved back so later payments add to it. For example,
                    // giftCount "100" with mGiftCount "50" shows and stores 150, then mGiftCount
                    // becomes "0", so a repeated success event without a new gift event adds
                    // nothing.
                    mData!!.giftCount = BigDecimalUtils.add(mData!!.giftCount,mGiftCount).toString()
                    mGiftCount = "0"
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // onClick only receives the views registered in initListener, so v is assumed non-null.
        when (v!!.id) {
            R.id.ivAnchorIcon -> UserDetailsAct.start(this,mData!!.u.id)

            R.id.ivAttend -> attentionVideo(mData!!.u.id)

            R.id.llZan -> {
                // getRealName is force-unwrapped; only real-name users may like or gift.
                if (LoginInfoManager.getRealName()!!) {
                    doLike(mData!!.id)
                }else{
                    ToastUtils.show("暂未实名认证，无法点赞")
                }
            }

            R.id.llGift -> {
                if (LoginInfoManager.getRealName()!!){
                    // If the percent has not arrived yet, it is requested again and the user is
                    // asked to retry; return leaves onClick without opening the dialog.
                    if (mGiftPercent == null){
                        getGiftPercent()
                        ToastUtils.show("请稍后再试")
                        return
                    }
                    if (mVideoView.isPlaying){
                        mVideoView.pause()
                    }

                    // The dialog is tagged with gift source "6" and this item's id, which are the
                    // same values the RxBus subscriber filters EventGiftCount on.
                    giveOilDialog = GiveOilDialog()
                    giveOilDialog!!.setPercent(mGiftPercent!!)
                    giveOilDialog!!.setDynamicId(mData!!.id)
                    giveOilDialog!!.setSourceType(mSourceType!!)
                    giveOilDialog!!.setGiftSourceType("6")
                    giveOilDialog!!.show(this.supportFragmentManager, "oil")
                }else{
                    ToastUtils.show("暂未实名认证，无法打赏")
                }
            }

            R.id.llCollect -> doCollect(mData!!.id)

            R.id.llShare -> {
                if (mVideoView.isPlaying){
                    mVideoView.pause()
                }

                // Share dialog indices: 0 and 1 share to WeChat chat and Moments, then report the
                // share through doShare; 2 downloads mData.video; 3 opens the report screen for
                // this item.
                val shareDialog = ShareDialog()
                shareDialog.setShareItemClickListener(object : ShareDialog.OnShareItemClickListener {
                    override fun onShareItemClickListener(itemIndex: Int) {
                        when (itemIndex) {
                            0 -> {
                                ToastUtils.showShort("分享到微信")

                                // For example, id "42" gives SHARE_URL followed by "?id=42".
                                val mTitleUrl: String = Constants.SHARE_URL + "?id=" + mData!!.id
                                ShareUtil.share(this@VideoDetailsAct,mTitleUrl, Constants.SHARE_DES,SHARE_MEDIA.WEIXIN)
                                doShare(mData!!.id)
                            }
                            1 -> {
                                ToastUtils.showShort("分享到朋友圈")

                                val mTitleUrl: String = Constants.SHARE_URL + "?id=" + mData!!.id
                                ShareUtil.share(this@VideoDetailsAct,mTitleUrl, Constants.SHARE_DES,SHARE_MEDIA.WEIXIN_CIRCLE)
                                doShare(mData!!.id)
                            }
                            2 -> {
                                DownloadVideoUtil.downMp4(this@VideoDetailsAct,mData!!.video)
                                ToastUtils.show("下载成功")
                            }
                            3 -> ReportReasonAct.start(this@VideoDetailsAct,mData!!.id)
                        }
                    }
                })
                shareDialog.show(this.supportFragmentManager, "share")
            }
        }
    }

    /**
     * 关注视频用户
     * @param otherId 要关注的用户id
     */
    private fun attentionVideo(otherId: String){
        // The request body carries the current uid and the author id.
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["otherId"] = otherId
        ServiceClient.getService().doFocus(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful) {
                    val code: String = response.body()!!.code!!
                    if (BaseModel.isSuccess(code)) {
                        // The button is hidden only when the local isFocus is "0"; isFocus itself
                        // is not changed, so a second tap re-sends the request without hiding
                        // again.
                        if ("0" == mData!!.isFocus) {
                            ivAttend.visibility = View.INVISIBLE
                            ToastUtils.show("关注成功")
                        }
                    }
                }
            }

            // Failures are ignored and leave the UI unchanged, as in the other request callbacks
            // below.
            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

            }
        })
    }

    /**
     * 生活号点赞/取消点赞
     * @param circleId 生活号id
     */
    private fun doLike(circleId: String){
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["circleId"] = circleId
        ServiceClient.getService().doLike(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful) {
                    val code: String = response.body()!!.code!!
                    if (BaseModel.isSuccess(code)) {
                        // The toggle direction comes from the local isLike rather than the
                        // response; e.g. isLike "1" with likeCount "10" becomes "0" and "9".
                        if ("1" == mData!!.isLike) {
                            mData!!.isLike = "0"
                            mData!!.likeCount = Integer.parseInt(mData!!.likeCount).minus(1).toString()
                            ivZan.setImageResource(R.mipmap.icon_zan)
                        }else{
                            mData!!.isLike = "1"
                            mData!!.likeCount = Integer.parseInt(mData!!.likeCount).plus(1).toString()
                            ivZan.setImageResource(R.mipmap.icon_zan_yes)
                        }
                        // Re-applies the same 10000 and "W" formatting used in initData to the
                        // updated count.
                        val likeCount = if (Integer.parseInt(mData!!.likeCount) == 0){
                            "0"
                        }else{
                            if (Integer.parseInt(mData!!.likeCount) < 10000){
                                mData!!.likeCount
                            }else{
                                "${String.format("%.1f",Integer.parseInt(mData!!.likeCount)/10000f)}W"
                            }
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
     * 视频分享
     * @param circleId 生活号id
     */
    private fun doShare(circleId: String){
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["circleId"] = circleId
        ServiceClient.getService().doShare(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful) {
                    val code: String = response.body()!!.code!!
                    if (BaseModel.isSuccess(code)) {
                        // Each successful share report adds exactly one to the local share count;
                        // e.g. "9999" becomes "10000" and displays "1.0W".
                        mData!!.shareCount = Integer.parseInt(mData!!.shareCount).plus(1).toString()
                        val shareCount = if (Integer.parseInt(mData!!.shareCount) == 0){
                            "0"
                        }else{
                            if (Integer.parseInt(mData!!.shareCount) < 10000){
                                mData!!.shareCount
                            }else{
                                "${String.format("%.1f",Integer.parseInt(mData!!.shareCount)/10000f)}W"
                            }
                        }
                        tvShare.text = shareCount
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {

            }
        })
    }

    /**
     * 收藏/取消收藏
     * @param circleId 生活号id
     */
    private fun doCollect(circleId: String){
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["circleId"] = circleId
        ServiceClient.getService().doCollect(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                if (response.isSuccessful) {
                    val code: String = response.body()!!.code!!
                    if (BaseModel.isSuccess(code)) {
                        // Mirrors doLike: the local isCollect decides whether the count goes down
                        // or up by one after the server confirms.
                        if ("1" == mData!!.isCollect) {
                            mData!!.isCollect = "0"
                            mData!!.collectCount = Integer.parseInt(mData!!.collectCount).minus(1).toString()
                            ivCollect.setImageResource(R.mipmap.icon_collect)
                        }else{
                            mData!!.isCollect = "1"
                            mData!!.collectCount = Integer.parseInt(mData!!.collectCount).plus(1).toString()
                            ivCollect.setImageResource(R.mipmap.icon_collected)
                        }
                        val collectCount = if (Integer.parseInt(mData!!.collectCount) == 0){
                            "0"
                        }else{
                            if (Integer.parseInt(mData!!.collectCount) < 10000){
                                mData!!.collectCount
                            }else{
                                "${String.format("%.1f",Integer.parseInt(mData!!.collectCount)/10000f)}W"
                            }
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
     * 其他相关文字信息
     */
    private fun getGiftPercent(){
        val map = JSONObject()
        // Requests text entry type "4"; its content string is parsed as the gift percent, and a
        // non-numeric value throws NumberFormatException inside the callback.
        map["type"] = "4"
        ServiceClient.getService().getText(BaseModel.generalRequestBody(map)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>) {
                if (response.isSuccessful) {
                    val code: String = response.body()!!.code!!
                    if (BaseModel.isSuccess(code)) {
                        val data: TextContentData? = response.body()!!.data
                        mGiftPercent = data!!.content.toDouble()
                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {

            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pausing on leave stops playback in the background; a player still preparing is released
        // instead.
        if (mVideoView.isPlaying){
            mVideoView.pause()
        }
        val playerState = mVideoView.currentPlayState
        if (playerState == VideoView.STATE_PREPARING) {
            mVideoView.release()
        }
    }

    override fun onDestroy() {
        // Releases the player, clears pending preload tasks and disposes the RxBus subscription so
        // events no longer reach this finished activity.
        mVideoView.release()
        super.onDestroy()
        mPreloadManager?.removeAllPreloadTask()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    companion object{
        /**
         * Stores the item as the "mData" extra that initData reads back.
         */
        fun start(context: Context, mData: JiLuBean.A){
            val intent = Intent(context, VideoDetailsAct::class.java)
            intent.putExtra("mData",mData)
            context.startActivity(intent)
        }
    }
}

/*
 * Retrofit interface that declares every backend endpoint the app calls. Each endpoint is a POST
 * to a path relative to the base URL that ServiceClient sets. Most calls take one ready-made body,
 * usually built by BaseModel.generalRequestBody. Their responses are parsed into ResultInfo, whose
 * data field holds the bean named in the type argument, and callers check its code with
 * BaseModel.isSuccess. Every method returns a Retrofit Call, so nothing is sent until the caller
 * runs execute or enqueue. As with any Retrofit Call, each one can run only once, and clone is
 * needed to run it again.
 */
package com.dorrivik.lifeinall.network

import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.AlipayAccountBean
import com.dorrivik.lifeinall.bean.ApplyYsBean
import com.dorrivik.lifeinall.bean.BgBean
import com.dorrivik.lifeinall.bean.CollectBean
import com.dorrivik.lifeinall.bean.FocusBean
import com.dorrivik.lifeinall.bean.GiftMsgBean
import com.dorrivik.lifeinall.bean.GiftRecordBean
import com.dorrivik.lifeinall.bean.HotSearchBean
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.bean.LightOffBean
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.bean.LikeMsgBean
import com.dorrivik.lifeinall.bean.LoginBean
import com.dorrivik.lifeinall.bean.MsgBean
import com.dorrivik.lifeinall.bean.MyFansBean
import com.dorrivik.lifeinall.bean.NoticeBean
import com.dorrivik.lifeinall.bean.NumberBean
import com.dorrivik.lifeinall.bean.NumberSearchBean
import com.dorrivik.lifeinall.bean.OccupationBean
import com.dorrivik.lifeinall.bean.OtherInfoBean
import com.dorrivik.lifeinall.bean.OtherMsgBean
import com.dorrivik.lifeinall.bean.PicContentData
import com.dorrivik.lifeinall.bean.QuestionBean
import com.dorrivik.lifeinall.bean.ReportBean
import com.dorrivik.lifeinall.bean.RewardRankingBean
import com.dorrivik.lifeinall.bean.SendOilBean
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.bean.StatusBean
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.bean.UploadPicBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.bean.VersionBean
import com.dorrivik.lifeinall.bean.ViewOtherBean
import com.dorrivik.lifeinall.bean.ViewRankBean
import com.dorrivik.lifeinall.bean.WithdrawBean
import com.dorrivik.lifeinall.bean.WithdrawStatusBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.bean.YsVideoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path; that base URL
 * must end in "/" or building Retrofit fails. The two upload methods differ from the rest. They
 * are multipart, so each Part or PartMap entry becomes a form part, with the map keys as part
 * names. Their response is read straight into UploadPicBean rather than wrapped in ResultInfo. On
 * multiImg, JvmSuppressWildcards keeps Kotlin from emitting a wildcard on the map's value type,
 * which Retrofit cannot resolve. numberSearch is the one call whose data field is a list.
 */
interface ServiceApi {
    /**
     * 发送短信
     */
    @POST("api/get-code")
    fun sendSms(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>
    /**
     * 注册
     */
    @POST("api/register")
    fun register(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>
    /**
     * 手机号登录
     */
    @POST("api/login")
    fun phoneLogin(@Body jsonBody: RequestBody): Call<ResultInfo<LoginBean>>

    /**
     * 个人信息
     */
    @POST("api/user-info")
    fun getUserInfo(@Body jsonBody: RequestBody): Call<ResultInfo<UserInfoBean>>

    /**
     * 忘记密码
     */
    @POST("api/forget")
    fun forgetPwd(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 获取问题
     */
    @POST("api/question")
    fun getQuestion(@Body jsonBody: RequestBody): Call<ResultInfo<QuestionBean>>

    /**
     * 点赞
     */
    @POST("api/like")
    fun doLike(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 关注
     */
    @POST("api/focus")
    fun doFocus(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>


    /**
     * 退出登录
     */
    @POST("api/logout")
    fun loginOut(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 推荐的擦擦
     */
    @POST("api/recommend-circle-list")
    fun getRecommendList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 关注的擦擦
     */
    @POST("api/focus-circle-list")
    fun getFocusList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 视频详情
     */
    @POST("api/circle-detial")
    fun getCircleDetail(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean.A>>

    /**
     * 浏览视频
     */
    @POST("api/do-view")
    fun getDoView(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 查看图片
     */
    @POST("api/pic")
    fun getPic(@Body jsonBody: RequestBody): Call<ResultInfo<PicContentData>>

    /**
     * 查看文本
     */
    @POST("api/text")
    fun getText(@Body jsonBody: RequestBody): Call<ResultInfo<TextContentData>>

    /**
     * 记录
     */
    @POST("api/jl-list")
    fun getJlList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 个人
     */
    @POST("api/gr-list")
    fun getGrList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 余额电话记录
     */
    @POST("api/buy-ys-list")
    fun getBuyYsList(@Body jsonBody: RequestBody): Call<ResultInfo<YsVideoBean>>

    /**
     * 编辑/完善资料
     */
    @POST("api/edit")
    fun userInfoEdit(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("api/upload")
    fun singleImg(@Part file: MultipartBody.Part): Call<UploadPicBean>

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("api/uploadArg")
    fun multiImg(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): Call<UploadPicBean>

    /**
     * 背景图列表
     */
    @POST("api/background-list")
    fun getBgList(@Body jsonBody: RequestBody): Call<ResultInfo<BgBean>>

    /**
     * 修改背景图
     */
    @POST("api/background-pay")
    fun bgPay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 收益
     */
    @POST("api/my-gift-rank")
    fun getMyGiftRank(@Body jsonBody: RequestBody): Call<ResultInfo<RewardRankingBean>>

    /**
     * 投诉用户原因
     */
    @POST("api/user-report-reason")
    fun userReportReason(@Body jsonBody: RequestBody): Call<ResultInfo<ReportBean>>

    /**
     * 投诉用户
     */
    @POST("api/report-user")
    fun reportUser(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 投诉内容原因
     */
    @POST("api/circle-report-reason")
    fun getReportList(@Body jsonBody: RequestBody): Call<ResultInfo<ReportBean>>

    /**
     * 投诉内容
     */
    @POST("api/report-circle")
    fun reportCircle(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 意见反馈
     */
    @POST("api/opinion")
    fun opinion(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 消息
     */
    @POST("api/msg-list")
    fun getMsgList(@Body jsonBody: RequestBody): Call<ResultInfo<MsgBean>>

    /**
     * 公告
     */
    @POST("api/notice")
    fun noticeList(@Body jsonBody: RequestBody): Call<ResultInfo<NoticeBean>>

    /**
     * 我的文件夹
     */
    @POST("api/my-file")
    fun getMyFile(@Body jsonBody: RequestBody): Call<ResultInfo<WorksBean>>

    /**
     * 他人文件夹
     */
    @POST("api/other-file")
    fun getOtherFolder(@Body jsonBody: RequestBody): Call<ResultInfo<WorksBean>>

    /**
     * 他人个人信息
     */
    @POST("api/info-other")
    fun getOtherInfo(@Body jsonBody: RequestBody): Call<ResultInfo<OtherInfoBean>>

    /**
     * 新增文件夹
     */
    @POST("api/add-file")
    fun addFile(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 新增文件夹-检测价格
     */
    @POST("api/add-file-check")
    fun addFileCheck(@Body jsonBody: RequestBody): Call<ResultInfo<AddFileCheckBean>>

    /**
     * 检测版本
     */
    @POST("api/version")
    fun checkVersion(@Body jsonBody: RequestBody): Call<ResultInfo<VersionBean>>

    /**
     * 扣费版本-体力值
     */
    @POST("api/freeze-pay")
    fun freezePay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 扣费版本-看他人
     */
    @POST("api/freeze-pay-other")
    fun freezePayOther(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 修改文件夹权限-检测下一步消费
     */
    @POST("api/change-file-role")
    fun changeFileRole(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 实名认证
     */
    @POST("api/real-auth")
    fun realAuth(@Body jsonBody: RequestBody): Call<ResultInfo<StatusBean>>

    /**
     * 修改手机号-确认原手机号
     */
    @POST("api/change-phone-check")
    fun changePhoneCheck(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 修改手机号
     */
    @POST("api/change-phone")
    fun changePhone(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 修改密码
     */
    @POST("api/change-password")
    fun changePwd(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 申请ys
     */
    @POST("api/apply-ys")
    fun applyYs(@Body jsonBody: RequestBody): Call<ResultInfo<ApplyYsBean>>

    /**
     * 余额看电话-微信、支付宝支付
     */
    @POST("api/ys-pay")
    fun applyYsPay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 余额看电话-线下VIP
     */
    @POST("api/light-off-pay")
    fun lightOffPay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 取消关注、喜欢、收藏
     */
    @POST("api/collect")
    fun doCollect(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 关注的消息列表
     */
    @POST("api/focus-msg-list")
    fun getFocusMsgList(@Body jsonBody: RequestBody): Call<ResultInfo<LikeMsgBean>>

    /**
     * 礼物的消息列表
     */
    @POST("api/gift-msg-list")
    fun getGiftMsgList(@Body jsonBody: RequestBody): Call<ResultInfo<GiftMsgBean>>

    /**
     * 赞
     */
    @POST("api/like-msg-list")
    fun getLikeMsgList(@Body jsonBody: RequestBody): Call<ResultInfo<LikeMsgBean>>

    /**
     * 其他展示
     */
    @POST("api/other-msg-count")
    fun getOtherMsg(@Body jsonBody: RequestBody): Call<ResultInfo<OtherMsgBean>>

    /**
     * 满足文件上锁条件
     */
    @POST("api/need-gift")
    fun needGift(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 查看电话-微信或支付宝
     */
    @POST("api/view-phone")
    fun getOtherPhone(@Body jsonBody: RequestBody): Call<ResultInfo<ViewOtherBean>>

    /**
     * 送的油
     */
    @POST("api/send-oil-list")
    fun getSendOilList(@Body jsonBody: RequestBody): Call<ResultInfo<SendOilBean>>

    /**
     * 送的红旗
     */
    @POST("api/send-hq-list")
    fun getSendHqList(@Body jsonBody: RequestBody): Call<ResultInfo<SendOilBean>>

    /**
     * 送的金币
     */
    @POST("api/send-jb-list")
    fun getSendJbList(@Body jsonBody: RequestBody): Call<ResultInfo<SendOilBean>>

    /**
     * 我的关注
     */
    @POST("api/my-focus")
    fun getMyFocus(@Body jsonBody: RequestBody): Call<ResultInfo<FocusBean>>

    /**
     * 我的粉丝
     */
    @POST("api/my-funs")
    fun getMyFans(@Body jsonBody: RequestBody): Call<ResultInfo<MyFansBean>>

    /**
     * 职业列表
     */
    @POST("api/occupation-list")
    fun getOccupation(@Body jsonBody: RequestBody): Call<ResultInfo<OccupationBean>>

    /**
     * 浏览记录
     */
    @POST("api/view-history")
    fun getViewHistory(@Body jsonBody: RequestBody): Call<ResultInfo<CollectBean>>

    /**
     * 我的收藏
     */
    @POST("api/my-collect")
    fun myCollect(@Body jsonBody: RequestBody): Call<ResultInfo<CollectBean>>

    /**
     * 提现-微信或支付宝
     */
    @POST("api/withdraw")
    fun withdraw(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 查看支付宝/微信账号
     */
    @POST("api/withdraw-show")
    fun getAlipayCount(@Body jsonBody: RequestBody): Call<ResultInfo<AlipayAccountBean>>

    /**
     * 提现记录
     */
    @POST("api/withdraw-record")
    fun getWithdrawRecord(@Body jsonBody: RequestBody): Call<ResultInfo<WithdrawBean>>

    /**
     * 视频列表
     */
    @POST("api/ys-list")
    fun getYsList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 视频种类
     */
    @POST("api/circle-make-type")
    fun getYsVideoTypeList(@Body jsonBody: RequestBody): Call<ResultInfo<HotSearchBean>>

    /**
     * 删除浏览记录
     */
    @POST("api/del-history")
    fun deleteViewHistory(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 浏览
     */
    @POST("api/all-view-rank")
    fun getAllViewRank(@Body jsonBody: RequestBody): Call<ResultInfo<ViewRankBean>>

    /**
     * 送礼
     */
    @POST("api/all-gift-rank")
    fun getAllOilRank(@Body jsonBody: RequestBody): Call<ResultInfo<ViewRankBean>>

    /**
     * 赞
     */
    @POST("api/all-like-rank")
    fun getAllLikeRank(@Body jsonBody: RequestBody): Call<ResultInfo<ViewRankBean>>

    /**
     * 搜索
     */
    @POST("api/search-circle-list")
    fun getSearchList(@Body jsonBody: RequestBody): Call<ResultInfo<JiLuBean>>

    /**
     * 搜索热词
     */
    @POST("api/hot-search")
    fun getHotSearchList(@Body jsonBody: RequestBody): Call<ResultInfo<HotSearchBean>>

    /**
     * 我的选号
     */
    @POST("api/my-special-list")
    fun mySpecialList(@Body jsonBody: RequestBody): Call<ResultInfo<NumberBean?>?>

    /**
     * 平台销售选号
     */
    @POST("api/special-list-platform")
    fun getSpecialPlatformList(@Body jsonBody: RequestBody): Call<ResultInfo<SpecialNumberBean>>

    /**
     * 用户交易选号
     */
    @POST("api/special-list-user")
    fun getSpecialUserList(@Body jsonBody: RequestBody): Call<ResultInfo<SpecialNumberBean>>

    /**
     * 选号搜索列表
     */
    @POST("api/special-list-search")
    fun numberSearch(@Body jsonBody: RequestBody): Call<ResultInfo<List<NumberSearchBean>>>

    /**
     * 选号购买
     */
    @POST("api/buy-special-pay")
    fun specialPay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 选数点数
     */
    @POST("api/special-use")
    fun specialUse(@Body jsonBody: RequestBody): Call<ResultInfo<Any?>?>

    /**
     * 选号转售
     */
    @POST("api/special-sell")
    fun specialSell(@Body jsonBody: RequestBody): Call<ResultInfo<Any?>?>

    /**
     * 选号转售取消
     */
    @POST("api/special-sell-cancel")
    fun specialSellCancel(@Body jsonBody: RequestBody): Call<ResultInfo<Any?>?>

    /**
     * 选号取关
     */
    @POST("api/special-cancel")
    fun specialCancel(@Body jsonBody: RequestBody): Call<ResultInfo<Any?>?>

    /**
     * 赠送记录
     */
    @POST("api/gift-record")
    fun giftRecord(@Body jsonBody: RequestBody): Call<ResultInfo<GiftRecordBean>>

    /**
     * 是否第一次提现
     */
    @POST("api/is_first_withdraw")
    fun isFirstWithdraw(@Body jsonBody: RequestBody): Call<ResultInfo<WithdrawStatusBean>>

    /**
     * 乐豆-点赞、查看电话
     */
    @POST("api/light-off-activate")
    fun lightOffActivate(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffBean>>

    /**
     * 乐豆-送爱心、送油
     */
    @POST("api/send-gift-pay")
    fun sendGiftPay(@Body jsonBody: RequestBody): Call<ResultInfo<LightOffPayBean>>

    /**
     * 关灯
     */
    @POST("api/close-light")
    fun closeLight(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 创建视频
     */
    @POST("api/create-video")
    fun releaseVideo(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 创建语音
     */
    @POST("api/create-voice")
    fun releaseVoice(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 创建文本
     */
    @POST("api/create-text")
    fun releaseText(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>

    /**
     * 转发/取消转发
     */
    @POST("api/share")
    fun doShare(@Body jsonBody: RequestBody): Call<ResultInfo<Any>>
}

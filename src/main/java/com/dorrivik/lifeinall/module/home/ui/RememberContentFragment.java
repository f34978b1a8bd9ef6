/*
 * Shows a vertically paged, full-screen feed of records and plays the selected page's media in one
 * shared VideoView, which is moved into whichever page is selected. Records come from one of two
 * list endpoints, chosen by the "type" argument, or from a search endpoint while a filter is
 * active. More pages are appended as the user nears the end of the list. One RxBus subscription
 * links the feed to other screens: filter events reset and reload it, release-dialog events pause
 * or resume playback, and follow and gift-payment events update both the records and the page
 * views that are attached. Playback is gated by isPrepared, set in initView, and by isStart, set
 * by the first non-empty load.
 */
package com.dorrivik.lifeinall.module.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.BigDecimalUtils;
import com.commonlib.StringUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.hjq.toast.ToastUtils;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.base.BaseLazyFragment;
import com.dorrivik.lifeinall.bean.JiLuBean;
import com.dorrivik.lifeinall.bean.TextContentData;
import com.dorrivik.lifeinall.common.Constants;
import com.dorrivik.lifeinall.event.EventFiltrate;
import com.dorrivik.lifeinall.event.EventGiftCount;
import com.dorrivik.lifeinall.event.EventModuleIndex;
import com.dorrivik.lifeinall.event.EventPayState;
import com.dorrivik.lifeinall.event.EventRefreshFocusStatus;
import com.dorrivik.lifeinall.event.EventReleaseDialogHide;
import com.dorrivik.lifeinall.event.EventReleaseDialogShow;
import com.dorrivik.lifeinall.module.mine.ui.ReportReasonAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.video.adapter.Tiktok2Adapter;
import com.dorrivik.lifeinall.module.video.component.VerticalViewPager;
import com.dorrivik.lifeinall.module.video.controller.TikTokController;
import com.dorrivik.lifeinall.module.video.ui.ArticleDetailsAct;
import com.dorrivik.lifeinall.module.video.utils.PreloadManager;
import com.dorrivik.lifeinall.module.video.utils.ProgressManagerImpl;
import com.dorrivik.lifeinall.module.video.utils.VideoViewUtils;
import com.dorrivik.lifeinall.network.BaseModel;
import com.dorrivik.lifeinall.network.ResultInfo;
import com.dorrivik.lifeinall.network.ServiceClient;
import com.dorrivik.lifeinall.utils.DownloadVideoUtil;
import com.dorrivik.lifeinall.utils.LoginInfoManager;
import com.dorrivik.lifeinall.utils.RxBus;
import com.dorrivik.lifeinall.utils.ShareUtil;
import com.dorrivik.lifeinall.view.dialog.GiveOilDialog;
import com.dorrivik.lifeinall.view.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RememberContentFragment extends BaseLazyFragment {

    /**
     * Read from the "type" argument in initData. "1" makes getVideoList call getYsList and "2"
     * makes it call getGrList; any other value sends no request. It is also sent as "location" in
     * filter requests.
     */
    private String mType = "";

    private VerticalViewPager mViewPager;
    private Tiktok2Adapter mTikTokAdapter;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Position the player was last started for. onPageSelected ignores a reselection of it, and a
     * filter event resets it to 0.
     */
    private int mCurPos;
    private int mIndex;

    /**
     * Subscription created in initListener and disposed in onDestroyView.
     */
    private Disposable mDisposable;
    /**
     * Backs the adapter, and every ViewHolder.mPosition indexes into it. A page-1 response clears
     * it before adding records, a later page appends to it, and a module-2 filter event empties it
     * at once.
     */
    private List<JiLuBean.A> mVideoList = new ArrayList<>();
    private String mDynamicId;//动态id
    private String mGiftCount;//礼物个数
    private String mSourceType;//源类型
    /**
     * Set when the gift dialog opens, so the later EventPayState knows which record's gift count
     * to raise.
     */
    private int giftPosition;//礼物点击位置
    /**
     * Tag this feed compares against the tags on follow, gift-count and payment events. It is also
     * passed to UserDetailsAct.
     */
    private String focusBelong = "3";//关注归属记录
    /**
     * Set when a page comes back empty and stops further paging until a refresh or a filter event
     * clears it.
     */
    private boolean loadMoreEnd = false;
    /**
     * Set only in onPageSelected before a next-page request, and cleared by every list response or
     * failure, so one request is in flight at a time.
     */
    private boolean isLoadingMore;
    private String videoId;//视频id
    /**
     * Becomes true at the end of initView, once the pager, player and preload manager exist.
     * Visibility and lifecycle callbacks check it before they touch the player.
     */
    private boolean isPrepared;
    private boolean isVisible = false;
    /**
     * False until the first non-empty response calls initStart. After that, a page-1 response
     * rebuilds the pager and plays position 0 instead. onResume and setUserVisibleHint restart the
     * player only once it is true.
     */
    private boolean isStart = false;
    /**
     * Parsed from the getText response for type "4". It stays null until that call succeeds and is
     * handed to each GiveOilDialog.
     */
    private Double mGiftPercent;//礼物打赏比例
    /**
     * Single player shared by all pages. startPlay releases it, detaches it and attaches it to the
     * selected page's container.
     */
    VideoView mVideoView;

    private ImageView ivNoData;

    /**
     * One-based page number sent as "pageNo". It is incremented before a next-page request and
     * rolled back by one when that request fails.
     */
    int page = 1;
    /**
     * Kept so a successful payment event can dismiss the dialog that started it.
     */
    GiveOilDialog giveOilDialog;
    private boolean isFiltrate = false;//是否处于筛选状态

    /**
     * Stores the type in the arguments bundle, where initData reads it back.
     */
    public static RememberContentFragment newInstance(String type) {
        RememberContentFragment fragment = new RememberContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last filter request body. Refresh and paging resend it, and getFiltrateResult overwrites its
     * "pageNo" each time.
     */
    private JSONObject jsonObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the pager, the refresh layout and the empty-state image. initView depends on all
        // three being found in this layout.
        View view = inflater.inflate(getLayout(), container, false);
        mViewPager = view.findViewById(R.id.vvp);
        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        ivNoData = view.findViewById(R.id.ivNoData);
        return view;
    }


    /**
     * The pager and player are built before isPrepared is set, because event handlers check that
     * flag before they touch mVideoView. Load-more on the refresh layout stays off, because paging
     * is driven by onPageSelected instead.
     */
    @Override
    protected void initView() {
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        isPrepared = true;
        ivNoData.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 of whichever source is active. The page-1 response
                // then finishes the refresh animation and replaces the list.
                page = 1;
                loadMoreEnd = false;
                if (isFiltrate) {
                    getFiltrateResult(jsonObject);
                } else {
                    getVideoList();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @Override
    protected void initData() {
        // Runs before the first load, which needs mType to pick an endpoint.
        mType = getArguments().getString("type");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_content;
    }

    @Override
    protected void initListener() {
        // One handler receives every bus event, and each branch tests its own event type, so a
        // single object can match only the branch for its class.
        mDisposable = RxBus.getDefault().toObservable().subscribe(mObject -> {
            if (mObject instanceof EventFiltrate) {
                EventFiltrate eventFiltrate = (EventFiltrate) mObject;
                // Only events for module index 2 are handled here; this is the same index that
                // onResume announces.
                if (eventFiltrate.getModuleIndex() == 2) {
                    // The state is reset and the adapter emptied before the new request, so old
                    // records vanish at once and the first response takes the not-yet-started or
                    // page-1 path.
                    mCurPos = 0;
                    page = 1;
                    loadMoreEnd = false;
                    mVideoList.clear();
                    mTikTokAdapter.notifyDataSetChanged();
                    isFiltrate = eventFiltrate.getFiltrate();
                    if (eventFiltrate.getFiltrate()) {
                        // The filter body holds uid, a fixed pageSize of 10, location from mType,
                        // and only the filter fields that are non-empty. It is kept in
                        // this.jsonObject so refresh and paging can resend the same criteria.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
                        jsonObject.put("pageSize", 10);
                        jsonObject.put("location", mType);
                        if (StringUtil.isNotEmpty(eventFiltrate.getAgeMin())) {
                            jsonObject.put("ageMin", eventFiltrate.getAgeMin());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getAgeMax())) {
                            jsonObject.put("ageMax", eventFiltrate.getAgeMax());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getGander())) {
                            jsonObject.put("gander", eventFiltrate.getGander());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getProvince())) {
                            jsonObject.put("province", eventFiltrate.getProvince());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getCity())) {
                            jsonObject.put("city", eventFiltrate.getCity());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getCounty())) {
                            jsonObject.put("county", eventFiltrate.getCounty());
                        }
                        if (StringUtil.isNotEmpty(eventFiltrate.getOccupation())) {
                            jsonObject.put("occupation", eventFiltrate.getOccupation());
                        }
                        this.jsonObject = jsonObject;
                        getFiltrateResult(jsonObject);
                    } else {
                        // Leaving filter mode goes back to the regular list from page 1.
                        page = 1;
                        getVideoList();
                    }
                }
            }
            // While the release dialog is shown, playback is paused. When it hides, playback
            // resumes only if this fragment is in the resumed state.
            if (mObject instanceof EventReleaseDialogShow) {
                if (isPrepared) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    }
                }
            }
            if (mObject instanceof EventReleaseDialogHide) {
                if (isResumed()) {
                    mVideoView.resume();
                }
            }

            if (mObject instanceof EventRefreshFocusStatus) {//刷新关注状态
                EventRefreshFocusStatus eventRefreshIsNeedPay = (EventRefreshFocusStatus) mObject;
                String otherId = eventRefreshIsNeedPay.getOtherId();
                // Only follow changes tagged with this feed's focusBelong apply. Each record by
                // the same author gets the new status, then each attached page by that author
                // shows the follow icon when the status is "0" and hides it otherwise.
                if (focusBelong.equals(eventRefreshIsNeedPay.getFocusBelong())) {
                    for (int i = 0; i < mVideoList.size(); i++) {
                        JiLuBean.A circle = mVideoList.get(i);
                        if (otherId.equals(circle.getU().getId())) {
                            circle.setIsFocus(eventRefreshIsNeedPay.getStatus());
                        }
                    }
                    int count = mViewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View itemView = mViewPager.getChildAt(i);
                        // Each pager child carries its Tiktok2Adapter.ViewHolder as its tag, which
                        // is how attached pages are matched to list positions here and in the
                        // other scans.
                        Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                        String otherId1 = mVideoList.get(holder.mPosition).getU().getId();
                        if (otherId.equals(otherId1)) {
                            if ("0".equals(eventRefreshIsNeedPay.getStatus())) {
                                holder.ivAttend.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivAttend.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }

            if (mObject instanceof EventGiftCount) {
                EventGiftCount eventGiftCount = (EventGiftCount) mObject;
                String sourceType = eventGiftCount.getSourceType();
                // Saves the amount and dynamic id of a gift tagged for this feed, ready for the
                // payment event that follows.
                if (focusBelong.equals(sourceType)) {
                    mGiftCount = eventGiftCount.getGiftCount();
                    mDynamicId = eventGiftCount.getDynamicId();
                }
            }

            if (mObject instanceof EventPayState) {
                EventPayState eventPayState = (EventPayState) mObject;
                // mSourceType equals focusBelong only after this fragment has opened a gift
                // dialog. On a successful payment the dialog is closed, and mGiftCount is added to
                // the record at giftPosition. Both the record and its text are updated inside the
                // scan, so this happens only while that page is attached.
                if (focusBelong.equals(mSourceType)) {
                    boolean success = eventPayState.isSuccess();
                    if (success) {
                        if (giveOilDialog != null && !giveOilDialog.isHidden()) {
                            giveOilDialog.dismiss();
                            giveOilDialog = null;
                        }
                        JiLuBean.A circle = mVideoList.get(giftPosition);
                        int count = mViewPager.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View itemView = mViewPager.getChildAt(i);
                            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                            if (holder.mPosition == giftPosition) {
                                // The sum of the current and the new gift counts goes through
                                // BigDecimalUtils.format with argument 2 and is stored back as a
                                // string.
                                circle.setGiftCount("" + BigDecimalUtils.format(BigDecimalUtils.add(circle.getGiftCount(), mGiftCount), 2));
                                holder.tvOil.setText(circle.getGiftCount());
                                break;
                            }
                        }
                    }
                }
            }

        });
    }


    @Override
    public void lazyLoadData() {
        getVideoList();
        getGiftPercent();
    }

    private void initVideoView() {
        // The player loops and uses the default scale type. The controller is created once here,
        // and startPlay adds each page's view to it.
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        mController = new TikTokController(getContext());
    }


    private void initViewPager() {
        // An offscreen limit of 2 keeps up to two pages on each side of the current one attached,
        // so the child scans can find holders for neighbouring positions. A new adapter is built
        // on each call, and getGrList and getFiltrateResult call this again when page 1 reloads.
        mViewPager.setOffscreenPageLimit(2);
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Works out the scroll direction against the page captured when dragging began,
                // and hands it to the preload manager.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Starts playback for a new position. Then, if paging is open and no request is
                // pending, it asks for the next page from whichever source is active.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                // With 10 records, selecting position 8 or 9 requests the next page, as long as an
                // earlier page did not come back empty and no page is on its way.
                if (position > mVideoList.size() - 3 && !loadMoreEnd && !isLoadingMore) {
                    isLoadingMore = true;
                    page++;
                    if (isFiltrate) {
                        getFiltrateResult(jsonObject);
                    } else {
                        getVideoList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The start page is captured when a drag begins. Once the pager is idle,
                // preloading resumes if the current record is type "0" and pauses otherwise. While
                // the pager is dragging or settling, preloading stays paused.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Reads mVideoList at mCurPos, so it assumes the list still holds that
                    // position when the pager settles.
                    if ("0".equals(mVideoList.get(mCurPos).getType())) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    }
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });

        // Clicks are resolved by finding the attached holder for the clicked position and then
        // switching on the clicked view's id. The loop stops after the first matching holder.
        mTikTokAdapter.setOnItemDoClickListener(new Tiktok2Adapter.OnItemDoClickListener() {
            @Override
            public void onAttentClick(View view, int position) {
                JiLuBean.A circleData = mVideoList.get(position);
                int size = mViewPager.getChildCount();
                int index;
                for (index = 0; index < size; index++) {
                    View itemView = mViewPager.getChildAt(index);
                    Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                    if (viewHolder.mPosition != position) {
                        continue;
                    }
                    switch (view.getId()) {
                        case R.id.ivAnchorIcon:
                            UserDetailsAct.Companion.start(requireContext(), circleData.getU().getId(), focusBelong);
                            break;
                        case R.id.ivAttend: //关注
                            attentionVideo(position, circleData.getU().getId(), viewHolder);
                            break;
                        case R.id.llGift:
                            // Gifting requires real-name status. It pauses playback, then records
                            // this feed's tag and the position so that EventPayState can find the
                            // record once payment succeeds.
                            if (!LoginInfoManager.Companion.getRealName()) {
                                ToastUtils.show("暂未实名认证，无法打赏");
                                break;
                            }
                            if (isPrepared) {
                                if (mVideoView.isPlaying()) {
                                    mVideoView.pause();
                                }
                            }
                            mSourceType = focusBelong;
                            giftPosition = position;
                            GiveOilDialog dialog = giveOilDialog = new GiveOilDialog();
                            dialog.setPercent(mGiftPercent);
                            dialog.setDynamicId(circleData.getId());
                            dialog.setSourceType("3");
                            dialog.setGiftSourceType(mSourceType);
                            dialog.show(getChildFragmentManager(), "oil");
                            break;
                        // Liking checks real-name status, but collecting does not.
                        case R.id.llZan: //点赞
                            if (!LoginInfoManager.Companion.getRealName()) {
                                ToastUtils.show("暂未实名认证，无法点赞");
                                break;
                            }
                            doLike(position, circleData.getId(), viewHolder);
                            break;
                        case R.id.llCollect: //收藏
                            doCollect(position, circleData.getId(), viewHolder);
                            break;
                        case R.id.llShare: //分享
                            // Sharing pauses playback first. Options 0 and 1 share the SHARE_URL
                            // link with the record id to two different targets and then raise the
                            // share count. Option 2 downloads the record's video, and option 3
                            // opens the report screen for it.
                            if (isPrepared) {
                                if (mVideoView.isPlaying()) {
                                    mVideoView.pause();
                                }
                            }
                            ShareDialog shareDialog = new ShareDialog();
                            shareDialog.setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                                @Override
                                public void onShareItemClickListener(int which) {
                                    switch (which) {
                                        case 0:
                                            ToastUtils.showShort("分享到微信");
                                            String url = Constants.SHARE_URL + "?id=" + circleData.getId();
                                            ShareUtil.INSTANCE.share(requireActivity(), url, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN);
                                            doShare(position, circleData.getId(), viewHolder);
                                            break;
                                        case 1:
                                            ToastUtils.showShort("分享到朋友圈");
                                            String url1 = Constants.SHARE_URL + "?id=" + circleData.getId();
                                            ShareUtil.INSTANCE.share(requireActivity(), url1, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN_CIRCLE);
                                            doShare(position, circleData.getId(), viewHolder);
                                            break;
                                        case 2:
                                            DownloadVideoUtil.downMp4(requireContext(), circleData.getVideo());
                                            break;
                                        case 3:
                                            ReportReasonAct.Companion.start(requireContext(), circleData.getId());
                                            break;
                                    }
                                }
                            });
                            shareDialog.show(getChildFragmentManager(), "share");
                            break;
                        case R.id.rtDetails:
                            // Opens the detail screen with the whole record object.
                            ArticleDetailsAct.Companion.start(requireContext(), circleData);
                            break;
                    }
                    break;
                }
            }
        });

    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Pull-to-refresh is enabled only while the first page is shown. If the page for this
        // position is not attached, the loop finds no holder and nothing changes, including
        // mCurPos.
        mRefreshLayout.setEnabled(position == 0);
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) {
                continue;
            }
            JiLuBean.A circle = mVideoList.get(position);
            // Type "0" plays the video through the preload manager's URL and type "1" plays the
            // voice URL. For both, the player is released and detached before it is attached at
            // index 0 of the new page container. Any other type just releases the player.
            if ("0".equals(circle.getType()) || ("1".equals(circle.getType()))) {
                mVideoView.release();
                VideoViewUtils.removeViewFormParent(mVideoView);
                String playUrl;
                if ("0".equals(circle.getType())) {
                    playUrl = mPreloadManager.getPlayUrl(circle.getVideo());
                } else {
                    playUrl = circle.getVoice();
                }
                mVideoView.setUrl(playUrl);
                mVideoView.setProgressManager(new ProgressManagerImpl());//管理进度
                mController.addControlComponent(viewHolder.mTikTokView, true);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.setVideoController(mController); //设置控制器，如需定制可继承BaseVideoController
                mVideoView.start();
            } else {
                mVideoView.release();
            }
            // mCurPos and the view count are updated for every record type once its page is found.
            mCurPos = position;
            doView(mVideoList.get(mCurPos).getId());//记录视频次数
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible, a paused player restarts only after isStart. When it is
        // hidden, a playing player is paused.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isPrepared) {
                if (!mVideoView.isPlaying()) {
                    if (isStart && isVisibleToUser) {
                        mVideoView.start();
                    }
                }
            }
            isVisible = true;
        } else {
            if (isPrepared) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
            isVisible = false;
        }
    }

    @Override
    public void onPause() {
        // Pauses playback when the fragment leaves the foreground, and then checks the player
        // state separately.
        super.onPause();
        if (isPrepared) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
        //仍在准备中则释放播放器
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
    }


    @Override
    public void onResume() {
        // Restarts the player only after the first load has started playback, then broadcasts
        // module index 2, which is the index the filter handler accepts.
        super.onResume();
        isVisible = true;
        if (isPrepared) {
            if (!mVideoView.isPlaying()) {
                if (isStart && isVisible) {
                    mVideoView.start();
                }
            }
        }

        //发射
        RxBus.getDefault().send(new EventModuleIndex(2));
    }

    /**
     * A successful page-1 response finishes the refresh and replaces the list. A non-empty page is
     * appended and an empty one closes paging. The first non-empty result starts playback through
     * initStart; after that, a page-1 result rebuilds the pager and plays position 0.
     */
    private void getGrList(JSONObject jsonObject) {
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<JiLuBean>> call = ServiceClient.Companion.getService().getGrList(body);
        call.enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    //有数据
                    List<JiLuBean.A> circleDataList = response.body().getData().getList();
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }

                    if (circleDataList != null && circleDataList.size() > 0) {
                        mVideoList.addAll(circleDataList);
                        mTikTokAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreEnd = true;
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                initViewPager();
                                startPlay(0);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {
                isLoadingMore = false;
                // Rolling back the page lets the same page be requested again. For example, if
                // page 3 fails, page becomes 2, and the next near-end selection asks for 3 again.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Same handling as getGrList, except that a page-1 reload after start goes through
     * refreshData, whose idle handler resumes preloading whatever the record type.
     */
    private void getYsList(JSONObject jsonObject) {
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<JiLuBean>> call = ServiceClient.Companion.getService().getYsList(body);
        call.enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    //有数据
                    List<JiLuBean.A> circleDataList = response.body().getData().getList();
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }

                    if (circleDataList != null && circleDataList.size() > 0) {
                        mVideoList.addAll(circleDataList);
                        mTikTokAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreEnd = true;
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                refreshData();
                                startPlay(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {
                isLoadingMore = false;
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends uid and pageNo but no pageSize, unlike the filter body. The endpoint is chosen by
     * mType.
     */
    private void getVideoList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("pageNo", page);
        if ("1".equals(mType)) {
            getYsList(jsonObject);
        } else if ("2".equals(mType)) {
            getGrList(jsonObject);
        }
    }


    /**
     * Rebuilds the pager through initViewPager and then replaces its page listener. The new
     * listener differs only in its idle branch, which resumes preloading for every type.
     * Overscroll effects are also turned off.
     */
    private void refreshData() {
        initViewPager();
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                if (position > mVideoList.size() - 3 && !loadMoreEnd && !isLoadingMore) {
                    isLoadingMore = true;
                    page++;
                    if (isFiltrate) {
                        getFiltrateResult(jsonObject);
                    } else {
                        getVideoList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    private void initStart() {
        // The startPlay call is posted so that it runs after the pager has laid out its children,
        // because startPlay finds the page by scanning attached child views.
        isStart = true;
        mViewPager.setCurrentItem(0);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    /**
     * On success, the record's share count string is raised by one, for example from "7" to "8",
     * and shown. A failure is ignored.
     */
    private void doShare(int position, String circleId, Tiktok2Adapter.ViewHolder viewHolder) {//增加分享次数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<Object>> call = ServiceClient.Companion.getService().doShare(body);
        call.enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A circleData = mVideoList.get(position);
                    int shareCount = Integer.parseInt(circleData.getShareCount());
                    circleData.setShareCount("" + (shareCount + 1));
                    viewHolder.tvShare.setText(circleData.getShareCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * After a successful follow request, if the record still shows isFocus "0", its icon is
     * hidden, each record by that author is marked "1", and each attached page by that author
     * hides its follow icon. If the record was already "1", nothing changes locally.
     */
    private void attentionVideo(int pos, String otherId, Tiktok2Adapter.ViewHolder viewHolder) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("otherId", otherId);
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<Object>> call = ServiceClient.Companion.getService().doFocus(body);
        call.enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    if ("0".equals(mVideoList.get(pos).getIsFocus())) {
                        if ("0".equals(mVideoList.get(pos).getIsFocus())) {
                            viewHolder.ivAttend.setVisibility(View.INVISIBLE);
                            ToastUtils.show("关注成功");
                            for (int i = 0; i < mVideoList.size(); i++) {
                                JiLuBean.A circleData = mVideoList.get(i);
                                if (otherId.equals(circleData.getU().getId())) {
                                    circleData.setIsFocus("1");
                                }
                            }

                            int count = mViewPager.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View itemView = mViewPager.getChildAt(i);
                                Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                                String otherId1 = mVideoList.get(holder.mPosition).getU().getId();
                                if (otherId.equals(otherId1)) {
                                    holder.ivAttend.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }


    /**
     * The like state is flipped from the local flag once the server succeeds: "1" becomes "0" and
     * the count drops by one, for example from "5" to "4". Otherwise the flag becomes "1" and the
     * count rises by one, and the icon and text follow.
     */
    private void doLike(int position, String circleId, Tiktok2Adapter.ViewHolder viewHolder) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<Object>> call = ServiceClient.Companion.getService().doLike(body);
        call.enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A circleData = mVideoList.get(position);
                    if ("1".equals(circleData.getIsLike())) {//已点赞 执行取消
                        circleData.setIsLike("0");
                        int likeCount = Integer.parseInt(circleData.getLikeCount());
                        circleData.setLikeCount("" + (likeCount - 1));
                        viewHolder.ivZan.setImageResource(R.mipmap.icon_zan);
                    } else {
                        circleData.setIsLike("1");
                        int likeCount = Integer.parseInt(circleData.getLikeCount());
                        circleData.setLikeCount("" + (likeCount + 1));
                        viewHolder.ivZan.setImageResource(R.mipmap.icon_zan_yes);
                    }
                    viewHolder.tvZan.setText(circleData.getLikeCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Works like doLike, but on the collect flag, count and icons: "1" means already collected, so
     * a success removes it and lowers the count.
     */
    private void doCollect(int position, String circleId, Tiktok2Adapter.ViewHolder viewHolder) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<Object>> call = ServiceClient.Companion.getService().doCollect(body);
        call.enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A circleData = mVideoList.get(position);
                    if ("1".equals(circleData.getIsCollect())) {//已收藏 执行取消
                        circleData.setIsCollect("0");
                        int collectCount = Integer.parseInt(circleData.getCollectCount());
                        circleData.setCollectCount("" + (collectCount - 1));
                        viewHolder.ivCollect.setImageResource(R.mipmap.icon_collect);
                    } else {
                        circleData.setIsCollect("1");
                        int collectCount = Integer.parseInt(circleData.getCollectCount());
                        circleData.setCollectCount("" + (collectCount + 1));
                        viewHolder.ivCollect.setImageResource(R.mipmap.icon_collected);
                    }
                    viewHolder.tvCollect.setText(circleData.getCollectCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * startPlay calls this each time a new position is played. The response has no effect on the
     * UI.
     */
    private void doView(String circleId) {//增加视频观看量
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<Object>> call = ServiceClient.Companion.getService().getDoView(body);
        call.enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {

                    }
                }

            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Asks getText for type "4" and parses the returned content as a double for mGiftPercent. A
     * failure leaves the rate null.
     */
    private void getGiftPercent() {//获取打赏比例
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "4");
        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<TextContentData>> call = ServiceClient.Companion.getService().getText(body);
        call.enqueue(new Callback<ResultInfo<TextContentData>>() {
            @Override
            public void onResponse(Call<ResultInfo<TextContentData>> call, Response<ResultInfo<TextContentData>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        mGiftPercent = Double.parseDouble(response.body().getData().getContent());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<TextContentData>> call, Throwable t) {
            }
        });
    }

    private void getFiltrateResult(JSONObject jsonObject) {
        // Writes the current page into the shared filter body in place, so the saved criteria
        // always carry the page number of the latest request.
        jsonObject.put("pageNo", page);

        RequestBody body = BaseModel.Companion.generalRequestBody(jsonObject);
        Call<ResultInfo<JiLuBean>> call = ServiceClient.Companion.getService().getSearchList(body);
        call.enqueue(new Callback<ResultInfo<JiLuBean>>() {
            // Same response handling as getGrList: page 1 replaces the list, an empty page closes
            // paging, the first result calls initStart, and a later page 1 rebuilds the pager and
            // plays position 0.
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    //有数据
                    List<JiLuBean.A> circleDataList = response.body().getData().getList();
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }

                    if (circleDataList != null && circleDataList.size() > 0) {
                        mVideoList.addAll(circleDataList);
                        mTikTokAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreEnd = true;
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                initViewPager();
                                startPlay(0);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {
                isLoadingMore = false;
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the player as well as clearing the preload tasks.
        super.onDestroy();
        //销毁记得清除播放预加载，不然后台还在缓存
        mPreloadManager.removeAllPreloadTask();
        mVideoView.release();
    }

    @Override
    public void onDestroyView() {
        // Disposing the subscription stops bus events from reaching views that have already been
        // torn down.
        super.onDestroyView();
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}

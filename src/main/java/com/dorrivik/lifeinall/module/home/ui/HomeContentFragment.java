/*
 * Shows a vertically paged feed of posts and plays the selected item with one shared VideoView,
 * fetching more pages from the server as the user nears the end. The type argument picks which
 * endpoint getVideoList calls and sets the focusBelong tag used to match bus events. Filter events
 * switch loading to getFiltrateResult with a stored query. Each list callback fills mVideoList and
 * totalPage and then either starts playback through initStart on the first load or replays item 0
 * on a page-1 reload. RxBus events pause or resume the player and update follow marks and gift
 * totals on attached pages.
 */
package com.dorrivik.lifeinall.module.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.dorrivik.lifeinall.event.EventInitMsgCount;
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
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页视频列表，数据加载、播放管理等功能
 */
public class HomeContentFragment extends BaseLazyFragment {

    /**
     * Pager whose attached children each carry a Tiktok2Adapter.ViewHolder as their tag; several
     * handlers scan those children to find the holder whose mPosition matches an index into
     * mVideoList.
     */
    private VerticalViewPager mViewPager;
    /**
     * Last filter query built from an EventFiltrate; refresh and load-more resend it while
     * isFiltrate is true, and getFiltrateResult overwrites its pageNo on each call.
     */
    private JSONObject jsonObject;
    private ImageView ivNoData;
    /**
     * Gift dialog kept so that a successful EventPayState can dismiss it; it is set to null after
     * dismissal.
     */
    GiveOilDialog giveOilDialog;

    /**
     * Feed type read from the arguments: "", "1" and "2" each choose a list endpoint in
     * getVideoList, and any other value sends no list request.
     */
    private String mType;

    /**
     * 数据列表
     */
    private List<JiLuBean.A> mVideoList = new ArrayList<>();

    /**
     * One VideoView is shared by all pages; startPlay detaches it from the previous page's
     * container and adds it to the selected page.
     */
    private Tiktok2Adapter mTikTokAdapter;
    private VideoView mVideoView;
    /**
     * 预加载管理者
     */
    private PreloadManager mPreloadManager;
    /**
     * 当前播放的位置
     */
    private int mCurPos;
    private TikTokController mController;
    /**
     * Subscription to the RxBus stream, created in initListener and disposed in onDestroyView.
     */
    private Disposable mDisposable;
    private boolean loadMoreEnd;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last page number reported by the server; onPageSelected asks for the next page only while
     * page is below it.
     */
    int totalPage;
    /**
     * Set in initView once the player exists, so bus and lifecycle handlers test it before
     * touching mVideoView.
     */
    private boolean isPrepared;
    /**
     * Tag derived from mType in initData; follow, gift and payment events that carry a different
     * tag are ignored by this instance.
     */
    private String focusBelong;

    /**
     * Amount from the latest EventGiftCount with this fragment's tag; it is added to the item's
     * total when the payment succeeds.
     */
    private String mGiftCount;
    private String mDynamicId;
    /**
     * Copy of focusBelong taken when the gift dialog opens, so EventPayState is handled only by
     * the fragment that opened the dialog.
     */
    private String mGiftSourceType;

    /**
     * True while the feed shows filter results; refresh and paging then go to getFiltrateResult
     * instead of getVideoList.
     */
    private boolean isFiltrate = false;

    /**
     * List index of the item whose gift dialog was opened; the payment handler updates this item.
     */
    private int giftPosition;
    /**
     * Percentage parsed in getGiftPercent and passed to each new gift dialog; it stays null until
     * that request succeeds.
     */
    private Double mGiftPercent;
    private boolean isVisible = false;
    /**
     * Becomes true in initStart after the first non-empty load. Later loads replay item 0
     * directly, and the visibility and resume handlers restart the player only once it is set.
     */
    private boolean isStart = false;
    private String videoId;
    /**
     * Page number sent as pageNo: reset to 1 on refresh and on filter changes, incremented before
     * a load-more request and decremented again if that request fails.
     */
    int page = 1;
    /**
     * Stops a second load-more request while one is in flight; each list callback clears it on
     * success and on failure.
     */
    private boolean isLoadingMore;

    //新页面打开方式
    public static HomeContentFragment newInstance(String type) {
        // The type travels in the arguments bundle so initData can read it back, including after
        // the framework recreates the fragment.
        HomeContentFragment f = new HomeContentFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the pager, refresh layout and empty-state image are looked up here; the player,
        // adapter and listeners are built in initView.
        View view = inflater.inflate(getLayout(), container, false);
        mViewPager = view.findViewById(R.id.vvp);
        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        ivNoData = view.findViewById(R.id.ivNoData);
        return view;
    }

    @Override
    protected void initView() {
        // The pager and adapter come first, then the player; isPrepared is set only after both
        // exist, so handlers that check it can use mVideoView.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());//初始化预加载管理器

        isPrepared = true;
        ivNoData.setVisibility(View.GONE);

        //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        // Load-more gestures are disabled; further pages are requested from onPageSelected when
        // the selection nears the end of the list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1; the response callback then clears the
                // list before adding the new items.
                page = 1;
                if (isFiltrate) {
                    // While a filter is active, refresh resends the stored filter query rather
                    // than the plain feed request.
                    getFiltrateResult(jsonObject);
                } else {
                    getVideoList();
                }
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected void initData() {
        // getArguments is expected to be non-null because newInstance always sets a bundle with
        // the type.
        mType = getArguments().getString("type");
        // The type "2" feed sends an EventInitMsgCount(false, "0") when its data is initialised.
        if ("2".equals(mType)) {
            RxBus.getDefault().send(new EventInitMsgCount(false, "0"));
        }
        // focusBelong maps type "" to "1" and "1" to "4", and every other type, including "2", to
        // "5"; the tag is compared with event tags and passed to the gift dialog and the user
        // page.
        if ("".equals(mType)) {
            //游网记录
            focusBelong = "1";
        } else if ("1".equals(mType)) {
            //米吧推荐
            focusBelong = "4";
        } else {
            //米吧关注
            focusBelong = "5";
        }
    }

    @Override
    protected void initListener() {
        // One subscriber receives every bus object and tests its class; the checks are separate if
        // blocks, so each object passes through all of them.
        mDisposable = RxBus.getDefault()
                .toObservable()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        //筛选
                        if (obj instanceof EventFiltrate) {
                            // Filter events apply only to the type "" feed; the "1" and "2" feeds
                            // return at once.
                            if ("1".equals(mType) || "2".equals(mType)) {
                                return;
                            }
                            EventFiltrate event = (EventFiltrate) obj;
                            // Only events for module index 0 are handled. The position, page and
                            // list are reset and the adapter is notified before the new query is
                            // sent, so stale items are not shown while it loads.
                            if (event.getModuleIndex() == 0) {
                                mCurPos = 0;
                                page = 1;
                                mVideoList.clear();
                                mTikTokAdapter.notifyDataSetChanged();

                                isFiltrate = event.getFiltrate();
                                // A filter query starts with uid, pageSize 10 and location "0" and
                                // adds each criterion only when it is non-empty; for example, an
                                // event with only a city set sends uid, pageSize, location and
                                // city.
                                if (event.getFiltrate()) {
                                    JSONObject object = new JSONObject();
                                    object.put("uid", LoginInfoManager.Companion.getUid());
                                    object.put("pageSize", 10);
                                    object.put("location", "0");
                                    if (StringUtil.isNotEmpty(event.getAgeMin())) {
                                        object.put("ageMin", event.getAgeMin());
                                    }
                                    if (StringUtil.isNotEmpty(event.getAgeMax())) {
                                        object.put("ageMax", event.getAgeMax());
                                    }
                                    if (StringUtil.isNotEmpty(event.getGander())) {
                                        object.put("gander", event.getGander());
                                    }
                                    if (StringUtil.isNotEmpty(event.getProvince())) {
                                        object.put("province", event.getProvince());
                                    }
                                    if (StringUtil.isNotEmpty(event.getCity())) {
                                        object.put("city", event.getCity());
                                    }
                                    if (StringUtil.isNotEmpty(event.getCounty())) {
                                        object.put("county", event.getCounty());
                                    }
                                    if (StringUtil.isNotEmpty(event.getOccupation())) {
                                        object.put("occupation", event.getOccupation());
                                    }
                                    // The query is kept so that pull-to-refresh and load-more can
                                    // resend it with a new pageNo.
                                    jsonObject = object;
                                    getFiltrateResult(object);
                                } else {
                                    // Turning the filter off falls back to the plain feed request
                                    // from page 1.
                                    getVideoList();
                                }
                            }
                        }

                        if (obj instanceof EventReleaseDialogShow) {
                            //监听底部弹窗弹出，暂停播放
                            if (isPrepared) {
                                // isPrepared is checked first because mVideoView is only created
                                // in initView.
                                if (mVideoView.isPlaying()) {
                                    mVideoView.pause();
                                }
                            }
                        }
                        // The player is resumed when the bottom dialog hides, if this tab is
                        // prepared and shown.
                        if (obj instanceof EventReleaseDialogHide) {
                            //监听底部弹窗收起，恢复播放
                            if (isPrepared && isResumed()) {
                                mVideoView.resume();
                            }
                        }

                        //监听关注状态刷新列表
                        if (obj instanceof EventRefreshFocusStatus) {
                            EventRefreshFocusStatus event = (EventRefreshFocusStatus) obj;
                            String otherId = event.getOtherId();
                            String focusBelong1 = event.getFocusBelong();
                            // A follow change applies only when its tag matches this fragment.
                            // Every item by that user takes the new status, then each attached
                            // page showing that user shows the follow icon for status "0" and
                            // hides it for any other status.
                            if (focusBelong.equals(focusBelong1)) {
                                for (JiLuBean.A a : mVideoList) {
                                    if (otherId.equals(a.getU().getId())) {
                                        a.setIsFocus(event.getStatus());
                                    }
                                }
                                int childCount = mViewPager.getChildCount();
                                for (int i = 0; i < childCount; i++) {
                                    View itemView = mViewPager.getChildAt(i);
                                    Tiktok2Adapter.ViewHolder tag = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                                    // tag.mPosition indexes mVideoList, so each attached holder
                                    // must refer to an item in the current list.
                                    if (otherId.equals(mVideoList.get(tag.mPosition).getU().getId())) {
                                        if ("0".equals(event.getStatus())) {
                                            tag.ivAttend.setVisibility(View.VISIBLE);
                                        } else {
                                            tag.ivAttend.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        if (obj instanceof EventGiftCount) {
                            EventGiftCount event = (EventGiftCount) obj;
                            String sourceType = event.getSourceType();
                            // Only the count tagged with this fragment's focusBelong is stored;
                            // the dynamic id from the same event is saved with it.
                            if (focusBelong.equals(sourceType)) {
                                mGiftCount = event.getGiftCount();
                                mDynamicId = event.getDynamicId();
                            }
                        }
                        if (obj instanceof EventPayState) {
                            // Only the fragment whose tag was saved when its gift dialog opened
                            // handles the payment result.
                            if (focusBelong.equals(mGiftSourceType)) {
                                EventPayState event = (EventPayState) obj;
                                if (event.isSuccess()) {
                                    if (giveOilDialog != null) {
                                        // The dialog is dismissed and cleared only when it is not
                                        // already hidden.
                                        if (!giveOilDialog.isHidden()) {
                                            giveOilDialog.dismiss();
                                            giveOilDialog = null;
                                        }
                                    }
                                    // giftPosition still indexes the item the dialog was opened
                                    // for. Only the attached page showing that index gets its
                                    // label updated, and the handler returns after the first
                                    // match.
                                    JiLuBean.A detailBean = mVideoList.get(giftPosition);
                                    int childCount = mViewPager.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View itemView = mViewPager.getChildAt(i);
                                        Tiktok2Adapter.ViewHolder tag = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                                        if (tag.mPosition == giftPosition) {
                                            // The new total is the old gift count plus the amount
                                            // just given, rounded to two decimals. For example,
                                            // 9800.25 + 200 gives 10000.25, which is over 10000
                                            // and is shown as "1.0W", while 9800.25 + 100 gives
                                            // 9900.25 and is shown as "9900.25".
                                            Double mNetWorth = BigDecimalUtils.format(BigDecimalUtils.add(detailBean.getGiftCount(), mGiftCount), 2);
                                            // The stored count becomes the Double's string form,
                                            // for example "10000.25".
                                            detailBean.setGiftCount(mNetWorth + "");
                                            if (BigDecimalUtils.format(mNetWorth, 2) > 10000) {
                                                // Totals over 10000 are divided by 10000 and shown
                                                // to one decimal with a "W" suffix, so 12345.67
                                                // becomes "1.2W". The formatted string is shown
                                                // while the stored count stays numeric.
                                                String format = String.format("%.1f", BigDecimalUtils.format(mNetWorth, 2) / 10000);
                                                String mNetWorth1 = format + "W";
                                                tag.tvOil.setText(mNetWorth1);
                                            } else {
                                                tag.tvOil.setText(detailBean.getGiftCount());
                                            }
                                            return;
                                        }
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
        // Looping makes the current item replay until the user pages away; the controller is
        // created here but is attached to a page only in startPlay.
        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);

        mVideoView.setProgressManager(new ProgressManagerImpl());

        mController = new TikTokController(getContext());
    }

    private void initViewPager() {
        // Two pages are kept on each side of the current one, so up to five children are attached
        // for the holder scans.
        mViewPager.setOffscreenPageLimit(2);
        // The adapter is given mVideoList, which the response callbacks later clear and fill
        // before calling notifyDataSetChanged.
        mTikTokAdapter = new Tiktok2Adapter(mVideoList);
        mViewPager.setAdapter(mTikTokAdapter);
        // On selection the listener starts playback and may fetch the next page; on scroll-state
        // changes it resumes or pauses preloading around the current item.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page the drag started from, recorded when dragging begins and used to work out the
            // scroll direction.
            private int mCurItem;
            private boolean mIsReverseScroll; //是否是反向滚动

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Callbacks for the start page are skipped so the direction is set only once the
                // scroll reaches another position; a lower position means a scroll back toward the
                // start.
                if (position == mCurItem) { //防止重复回调
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page that is already current does nothing, so the player is not
                // restarted.
                if (position == mCurPos) {
                    return;
                }
                //滚动ViewPager后，开始播放视频
                startPlay(position);
                // The next page is fetched once the selection is within three items of the end,
                // while pages remain and no request is pending; for example, with 10 items on page
                // 1 of 3, selecting index 7 sends a request for page 2.
                if (position >= mVideoList.size() - 3 && page < totalPage && !isLoadingMore) {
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
                // The current item is recorded when a drag begins so that onPageScrolled can
                // compare against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                //仅视频类型继续预加载，其余类型暂停预加载
                if (state == ViewPager.SCROLL_STATE_IDLE) { //滚动停止时
                    // When scrolling stops, preloading resumes around mCurPos only if that item's
                    // type is "0", the type startPlay plays through the preload manager; any other
                    // type, and any state other than idle, pauses it.
                    if ("0".equals(mVideoList.get(mCurPos).getType())) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);//继续预加载
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);//暂停预加载
                    }
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);//暂停预加载
                }
            }
        });

        // Each button press on a page reaches this listener with that page's list position.
        mTikTokAdapter.setOnItemDoClickListener(new Tiktok2Adapter.OnItemDoClickListener() {
            @Override
            public void onAttentClick(View view, int position) {
                // videoType is the item's location plus one, so a location of "0" is passed to the
                // gift dialog as source type "1".
                JiLuBean.A bean = mVideoList.get(position);
                int videoType = Integer.parseInt(bean.getLocation()) + 1;
                int childCount = mViewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View itemView = mViewPager.getChildAt(i);
                    Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                    // Only the attached page whose holder shows this position is acted on; the
                    // view id picks the action, and the loop stops after it.
                    if (holder.mPosition == position) {
                        switch (view.getId()) {
                            case R.id.llCollect://收藏
                                doCollect(position, bean.getId(), holder);
                                break;
                            case R.id.ivAttend://关注
                                attentionVideo(position, bean.getU().getId(), holder);
                                break;
                            case R.id.llZan://点赞
                                // Liking and gifting require real-name status; without it a toast
                                // is shown and no request is sent.
                                if (!LoginInfoManager.Companion.getRealName()) {
                                    ToastUtils.show("暂未实名认证，无法点赞");
                                    return;
                                }
                                doLike(position, bean.getId(), holder);
                                break;
                            case R.id.llGift://打赏
                                if (!LoginInfoManager.Companion.getRealName()) {
                                    ToastUtils.show("暂未实名认证，无法打赏");
                                    return;
                                }
                                //判断视频播放状态
                                if (isPrepared) {
                                    if (mVideoView.isPlaying()) {
                                        mVideoView.pause();
                                    }
                                }
                                // The tag and position are saved so that the later EventPayState
                                // reaches this fragment and updates this item.
                                mGiftSourceType = focusBelong;
                                giftPosition = position;
                                giveOilDialog = new GiveOilDialog();
                                giveOilDialog.setPercent(mGiftPercent);
                                giveOilDialog.setDynamicId(bean.getId());
                                giveOilDialog.setSourceType(Integer.toString(videoType));
                                giveOilDialog.setGiftSourceType(mGiftSourceType);
                                giveOilDialog.show(getChildFragmentManager(), "oil");
                                break;
                            case R.id.llShare://分享
                                //判断视频播放状态
                                if (isPrepared) {
                                    if (mVideoView.isPlaying()) {
                                        mVideoView.pause();
                                    }
                                }
                                ShareDialog shareDialog = new ShareDialog();
                                shareDialog.setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                                    @Override
                                    public void onShareItemClickListener(int which) {
                                        // Share options are chosen by index: 0 and 1 share a link
                                        // made of SHARE_URL plus the item id to the WEIXIN and
                                        // WEIXIN_CIRCLE targets and then count the share on the
                                        // server, 2 downloads the item's video URL, and 3 opens
                                        // the report screen for the item.
                                        switch (which) {
                                            case 0:
                                                ToastUtils.showShort("分享到微信");
                                                String shareUrl1 = Constants.SHARE_URL + "?id=" + bean.getId();
                                                ShareUtil.INSTANCE.share(requireActivity(), shareUrl1,
                                                        Constants.SHARE_DES, SHARE_MEDIA.WEIXIN);
                                                doShare(position, bean.getId(), holder);
                                                break;
                                            case 1:
                                                ToastUtils.showShort("分享到朋友圈");
                                                String shareUrl = Constants.SHARE_URL + "?id=" + bean.getId();
                                                ShareUtil.INSTANCE.share(requireActivity(), shareUrl,
                                                        Constants.SHARE_DES, SHARE_MEDIA.WEIXIN_CIRCLE);
                                                doShare(position, bean.getId(), holder);
                                                break;
                                            case 2:
                                                DownloadVideoUtil.downMp4(requireContext(), bean.getVideo());
                                                break;
                                            case 3:
                                                ReportReasonAct.Companion.start(requireContext(), bean.getId());
                                                break;
                                        }
                                    }
                                });
                                shareDialog.show(getChildFragmentManager(), "share");
                                break;
                            case R.id.rtDetails://查看更多详情
                                ArticleDetailsAct.Companion.start(requireContext(), bean);
                                break;
                            case R.id.ivAnchorIcon://查看用户主页
                                UserDetailsAct.Companion.start(requireContext(),
                                        bean.getU().getId(), focusBelong);
                                break;
                        }
                        break;
                    }
                }
            }
        });
    }

    private void startPlay(int position) {
        // Pull-to-refresh is enabled only on the first item, so a downward swipe on any other item
        // moves the pager instead of refreshing.
        mRefreshLayout.setEnabled(position == 0);
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            // Only the attached page whose holder shows this position can host the player; if no
            // such page is attached, nothing happens and mCurPos keeps its old value.
            if (holder.mPosition != position) {
                continue;
            }
            JiLuBean.A bean = mVideoList.get(position);
            // Types "0" and "1" are playable. The player is released and removed from its old
            // parent first, because a view can have only one parent. Type "0" plays the preload
            // manager's URL for the video, and type "1" plays the voice URL.
            if ("0".equals(bean.getType()) || "1".equals(bean.getType())) {
                mVideoView.release();
                VideoViewUtils.removeViewFormParent(mVideoView);
                //为后面要播放的视频准备播放器
                String playUrl;
                if ("0".equals(bean.getType())) {
                    playUrl = mPreloadManager.getPlayUrl(bean.getVideo());
                } else {
                    playUrl = bean.getVoice();
                }

                mVideoView.setUrl(playUrl);
                //准备好的视图 控制界面
                mController.addControlComponent(holder.mTikTokView, true);
                holder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.setVideoController(mController);
                mVideoView.start();
            } else {
                // Other types have nothing to play, so the player is only released.
                mVideoView.release();
            }
            // mCurPos is updated for every type, and the item's view is recorded on the server.
            mCurPos = position;
            doView(mVideoList.get(mCurPos).getId());

            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible, playback restarts only if the player exists, is not
        // playing and was started by a first load; when it is hidden, a playing video is paused.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isPrepared) {
                if (!mVideoView.isPlaying()) {
                    if (isStart) {
                        if (isVisibleToUser) {
                            mVideoView.start();
                        }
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
        super.onPause();
        if (isPrepared) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is set before the check, so the restart depends only on the player existing,
        // not playing and having been started once.
        isVisible = true;
        if (isPrepared) {
            if (!mVideoView.isPlaying()) {
                if (isStart) {
                    if (isVisible) {
                        mVideoView.start();
                    }
                }
            }
        }
        RxBus.getDefault().send(new EventModuleIndex(0));
    }

    /**
     * Loads the type "" feed. Page 1 replaces the list and later pages append. A load that leaves
     * the list empty releases the player. The first non-empty load plays through initStart, and a
     * later page-1 load rebuilds the pager adapter before playing item 0.
     */
    private void getRecordsList(JSONObject object) {
        ServiceClient.Companion.getService().getJlList(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                // The body is read only for a successful HTTP response whose result code passes
                // BaseModel.isSuccess.
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    List<JiLuBean.A> mark = response.body().getData().getList();
                    // The server's last page number becomes totalPage, which gates further
                    // load-more requests.
                    totalPage = response.body().getData().getLast();
                    // Only the first page clears the list and ends the refresh animation; later
                    // pages are appended.
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }
                    if (mark != null) {
                        mVideoList.addAll(mark);
                        mTikTokAdapter.notifyDataSetChanged();
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            // First non-empty load: initStart marks the feed as started and plays
                            // item 0 after layout.
                            initStart();
                        } else {
                            if (page == 1) {
                                initViewPager();
                                startPlay(0);
                            }
                        }
                    } else {
                        // With no items at all, the player is released so nothing from an earlier
                        // list keeps playing.
                        mVideoView.release();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {
                isLoadingMore = false;
                // A failed load-more rolls the page number back, so the next trigger asks for the
                // same page again; for example, a failed request for page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loads the type "1" feed in the same way as getRecordsList, except that an empty or null page
     * sets loadMoreEnd and a page-1 reload plays item 0 without rebuilding the pager.
     */
    private void getRecommendList(JSONObject object) {
        ServiceClient.Companion.getService().getRecommendList(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    List<JiLuBean.A> mark = response.body().getData().getList();
                    totalPage = response.body().getData().getLast();
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }
                    if (mark != null && mark.size() > 0) {
                        mVideoList.addAll(mark);
                        mTikTokAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreEnd = true;
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                startPlay(0);
                            }
                        }
                    } else {
                        mVideoView.release();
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
     * Loads the type "2" feed; responses and failures are handled exactly as in getRecommendList.
     */
    private void getFocusList(JSONObject object) {
        ServiceClient.Companion.getService().getFocusList(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    List<JiLuBean.A> mark = response.body().getData().getList();
                    totalPage = response.body().getData().getLast();
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                        mVideoList.clear();
                    }
                    if (mark != null && mark.size() > 0) {
                        mVideoList.addAll(mark);
                        mTikTokAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreEnd = true;
                    }
                    if (mVideoList.size() > 0) {
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                startPlay(0);
                            }
                        }
                    } else {
                        mVideoView.release();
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
     *联网获取数据
     */
    private void getVideoList() {
        // Builds the plain feed query from uid and the current page; an mType other than "", "1"
        // or "2" sends nothing.
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("pageNo", page);
        if ("".equals(mType)) {
            //游网记录
            getRecordsList(object);
        } else if ("1".equals(mType)) {
            //米吧推荐
            getRecommendList(object);
        } else if ("2".equals(mType)) {
            //米吧关注
            getFocusList(object);
        }
    }

    /**
     * Selects item 0 and posts startPlay to run after the pager has laid out its children, because
     * startPlay needs the attached holder for position 0.
     */
    private void initStart() {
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
     * 关注动态
     */
    private void attentionVideo(final int position, final String otherId, final Tiktok2Adapter.ViewHolder holder) {
        // Sends uid and otherId to doFocus; the response handler updates local state only when the
        // clicked item was unfollowed.
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("otherId", otherId);
        ServiceClient.Companion.getService().doFocus(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    // When the item's status was "0", every item by that user becomes "1", and the
                    // follow icon is hidden on the clicked holder and on every attached page by
                    // that user; any other status changes nothing locally.
                    if ("0".equals(mVideoList.get(position).getIsFocus())) {
                        holder.ivAttend.setVisibility(View.INVISIBLE);
                        ToastUtils.show("关注成功");
                        for (JiLuBean.A a : mVideoList) {
                            if (otherId.equals(a.getU().getId())) {
                                a.setIsFocus("1");
                            }
                        }
                        int childCount = mViewPager.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View itemView = mViewPager.getChildAt(i);
                            Tiktok2Adapter.ViewHolder tag = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                            if (otherId.equals(mVideoList.get(tag.mPosition).getU().getId())) {
                                tag.ivAttend.setVisibility(View.INVISIBLE);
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
     * 点赞动态
     */
    private void doLike(final int position, String circleId, final Tiktok2Adapter.ViewHolder holder) {
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("circleId", circleId);
        // Sends uid and the item id to doLike, and on success flips the local state instead of
        // reading it from the response.
        ServiceClient.Companion.getService().doLike(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A bean = mVideoList.get(position);
                    // A liked item ("1") becomes "0" with its count minus one, and anything else
                    // becomes "1" with its count plus one; for example, "5" liked becomes "4"
                    // unliked. The holder's icon and text follow.
                    if ("1".equals(bean.getIsLike())) {
                        bean.setIsLike("0");
                        int zan = Integer.parseInt(bean.getLikeCount()) - 1;
                        bean.setLikeCount(zan + "");
                        holder.ivZan.setImageResource(R.mipmap.icon_zan);
                    } else {
                        bean.setIsLike("1");
                        int zan = Integer.parseInt(bean.getLikeCount()) + 1;
                        bean.setLikeCount(zan + "");
                        holder.ivZan.setImageResource(R.mipmap.icon_zan_yes);
                    }
                    holder.tvZan.setText(bean.getLikeCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 收藏动态
     */
    private void doCollect(final int position, String circleId, final Tiktok2Adapter.ViewHolder holder) {
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("circleId", circleId);
        // Sends uid and the item id to doCollect, and on success flips the local collect state.
        ServiceClient.Companion.getService().doCollect(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A bean = mVideoList.get(position);
                    // A collected item ("1") becomes "0" with its count minus one, and anything
                    // else becomes "1" with its count plus one; for example, "2" uncollected
                    // becomes "3" collected.
                    if ("1".equals(bean.getIsCollect())) {
                        bean.setIsCollect("0");
                        int zan = Integer.parseInt(bean.getCollectCount()) - 1;
                        bean.setCollectCount(zan + "");
                        holder.ivCollect.setImageResource(R.mipmap.icon_collect);
                    } else {
                        bean.setIsCollect("1");
                        int zan = Integer.parseInt(bean.getCollectCount()) + 1;
                        bean.setCollectCount(zan + "");
                        holder.ivCollect.setImageResource(R.mipmap.icon_collected);
                    }
                    holder.tvCollect.setText(bean.getCollectCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 浏览动态
     */
    private void doView(String circleId) {
        // Records that the user viewed the item; the response is not used beyond the success
        // checks.
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("circleId", circleId);
        ServiceClient.Companion.getService().getDoView(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<Object>>() {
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
     * 分享动态
     */
    private void doShare(final int position, String circleId, final Tiktok2Adapter.ViewHolder holder) {
        JSONObject object = new JSONObject();
        object.put("uid", LoginInfoManager.Companion.getUid());
        object.put("circleId", circleId);
        ServiceClient.Companion.getService().doShare(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    JiLuBean.A bean = mVideoList.get(position);
                    // A successful share adds one to the stored share count and shows it, so "12"
                    // becomes "13".
                    int zan = Integer.parseInt(bean.getShareCount()) + 1;
                    bean.setShareCount(zan + "");
                    holder.tvShare.setText(bean.getShareCount());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取汽油抽成百分比
     */
    private void getGiftPercent() {
        // Requests text content of type "4"; its content string is parsed as the gift percentage
        // passed to later gift dialogs.
        JSONObject object = new JSONObject();
        object.put("type", "4");
        ServiceClient.Companion.getService().getText(BaseModel.Companion.generalRequestBody(object)).enqueue(new Callback<ResultInfo<TextContentData>>() {
            @Override
            public void onResponse(Call<ResultInfo<TextContentData>> call, Response<ResultInfo<TextContentData>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        String percent = response.body().getData().getContent();
                        //汽油抽成百分比
                        mGiftPercent = Double.parseDouble(percent);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<TextContentData>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending preload tasks are cleared and the shared player is released when the fragment
        // is destroyed.
        mPreloadManager.removeAllPreloadTask();
        mVideoView.release();
    }

    private void getFiltrateResult(JSONObject jsonObject) {
        // The current page is written into the passed query object itself, so the stored
        // jsonObject keeps the last requested pageNo.
        jsonObject.put("pageNo", page);
        ServiceClient.Companion.getService().getSearchList(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                isLoadingMore = false;
                if (response.isSuccessful() && BaseModel.Companion.isSuccess(response.body().getCode())) {
                    List<JiLuBean.A> mark = response.body().getData().getList();
                    totalPage = response.body().getData().getLast();
                    // Unlike the feed callbacks, page 1 clears the list and ends the refresh only
                    // when the response carries a list.
                    if (mark != null) {
                        if (page == 1) {
                            mRefreshLayout.finishRefresh();
                            mVideoList.clear();
                        }
                        mVideoList.addAll(mark);
                        mTikTokAdapter.notifyDataSetChanged();
                    }
                    if (mVideoList.size() > 0) {
                        // As in getRecordsList, the first non-empty result plays through
                        // initStart, and a later page-1 result rebuilds the pager adapter and
                        // plays item 0.
                        if (!isStart) {
                            initStart();
                        } else {
                            if (page == 1) {
                                initViewPager();
                                startPlay(0);
                            }
                        }
                    } else {
                        mVideoView.release();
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
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription ends with the view because its handlers touch the pager, holders
        // and player; the isDisposed check avoids disposing it twice.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

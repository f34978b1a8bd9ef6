/*
 * Plays a paged feed of videos one at a time, with an overlay showing each item's author, follow
 * button, like, collect, gift and share counts, and its expandable text. A first list page is
 * requested at startup, or a filtered search is requested when a filter event arrives, and results
 * are appended to mVideoList. The first non-empty response calls initStart, which calls
 * startPlay(0). startPlay fills the overlay from one item, starts the VideoView, reports a view,
 * and requests the next page when it reaches the last loaded item; playback completion then drives
 * playNext. mCurPos is the shared index that click handlers and network callbacks use to find the
 * item to change, and the flags isPrepared, isStart and isVisible decide when lifecycle calls and
 * bus events may start or pause the player.
 */
package com.dorrivik.lifeinall.module.home.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.BigDecimalUtils;
import com.commonlib.DensityUtil;
import com.commonlib.StringUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.hjq.toast.ToastUtils;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.base.BaseFragment;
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
import com.dorrivik.lifeinall.module.video.component.TikTokView;
import com.dorrivik.lifeinall.module.video.controller.TikTokController;
import com.dorrivik.lifeinall.module.video.utils.PreloadManager;
import com.dorrivik.lifeinall.network.BaseModel;
import com.dorrivik.lifeinall.network.ResultInfo;
import com.dorrivik.lifeinall.network.ServiceClient;
import com.dorrivik.lifeinall.utils.DownloadVideoUtil;
import com.dorrivik.lifeinall.utils.GlideHelper;
import com.dorrivik.lifeinall.utils.LoginInfoManager;
import com.dorrivik.lifeinall.utils.RxBus;
import com.dorrivik.lifeinall.utils.ShareUtil;
import com.dorrivik.lifeinall.view.dialog.GiveOilDialog;
import com.dorrivik.lifeinall.view.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that also acts as the click listener for every overlay control; onClick tells the
 * controls apart by view id.
 */
public class CeremonyContentFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView ivAnchorIcon;
    private ImageView ivAttend, ivZan, ivCollect, ivApply;
    private LinearLayout llZan, llCollect, llGift, llShare;
    private TextView tvShare, tvOil, tvCollect, tvTitle, tvRead, tvZan;
    private ExpandableTextView tvContent;
    private ScrollView mScrollView;

    private VideoView mVideoView;
    private TikTokController mController;
    private PreloadManager mPreloadManager;
    /**
     * Index in mVideoList of the item on screen; startPlay, playNext and the click handlers all
     * read it, and a filter event resets it to 0.
     */
    private int mCurPos = 0;
    private List<JiLuBean.A> mVideoList = new ArrayList<>();
    private String mCurrentUserid;
    private String mSourceType;
    /**
     * Fixed value "2": matched against the focusBelong of follow events and against mSourceType
     * for payment events, and passed to the user details screen.
     */
    private String focusBelong = "2";
    /**
     * Parsed from the text request of type "4"; it stays null until that request succeeds and is
     * handed to the gift dialog as is.
     */
    private Double mGiftPercent;
    /**
     * Set from an EventGiftCount whose source type matches mSourceType, and added to the gifted
     * item's total when a payment succeeds.
     */
    private String mGiftCount;
    private String mDynamicId;
    /**
     * Set once a page comes back empty or null; it stops further page requests and lets playNext
     * wrap to item 0. A filter event clears it.
     */
    private boolean loadMoreEnd = false;
    private boolean isVisible;
    private boolean isPrepared;
    /**
     * Becomes true in initStart, so only the first non-empty list response uses initStart;
     * lifecycle callbacks only start playback once it is true.
     */
    private boolean isStart;
    /**
     * Kept so a successful payment event can dismiss the dialog and drop the reference.
     */
    GiveOilDialog giveOilDialog;
    private String mType;
    /**
     * Index of the item whose gift dialog was opened, captured at click time so the payment result
     * updates that item even if playback has moved on.
     */
    private int giftPosition;
    /**
     * Last filter request body; startPlay passes it again to getFiltrateResult for later pages,
     * which overwrites its pageNo.
     */
    private JSONObject jsonObject;
    private Disposable mDisposable;
    /**
     * Width handed to the expandable text for layout; read once in initView.
     */
    private int etvWidth;

    /**
     * Stores the type in the arguments bundle; initData reads it back into mType, which filter
     * requests send as "location".
     */
    public static CeremonyContentFragment newInstance(String type) {
        CeremonyContentFragment fragment = new CeremonyContentFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout inflated by onCreateView.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_home_ceremony;
    }

    /**
     * Inflates the layout and looks up every view field; the rest of the class uses these fields
     * without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ivAnchorIcon = view.findViewById(R.id.ivAnchorIcon);
        ivAttend = view.findViewById(R.id.ivAttend);
        ivZan = view.findViewById(R.id.ivZan);
        ivCollect = view.findViewById(R.id.ivCollect);
        ivApply = view.findViewById(R.id.ivApply);
        llZan = view.findViewById(R.id.llZan);
        llCollect = view.findViewById(R.id.llCollect);
        llGift = view.findViewById(R.id.llGift);
        llShare = view.findViewById(R.id.llShare);
        tvShare = view.findViewById(R.id.tvShare);
        tvOil = view.findViewById(R.id.tvOil);
        tvContent = view.findViewById(R.id.tvContent);
        tvCollect = view.findViewById(R.id.tvCollect);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvRead = view.findViewById(R.id.tvRead);
        tvZan = view.findViewById(R.id.tvZan);
        mScrollView = view.findViewById(R.id.scrollView);
        mVideoView = view.findViewById(R.id.videoView);
        return view;
    }

    /**
     * initView must run first because it creates mController and mPreloadManager, which startPlay
     * uses once a list response arrives; initListener then attaches the click handlers and the bus
     * subscription.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * Sets isPrepared once the player and preload manager exist, which allows visibility and
     * dialog callbacks to start or pause the player.
     */
    protected void initView() {
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getContext());
        isPrepared = true;
        etvWidth = tvContent.getWidth();
    }

    /**
     * Assumes the arguments bundle set by newInstance; sends the first list request with page 1
     * and the gift percent request, whose responses come back independently.
     */
    protected void initData() {
        mType = getArguments().getString("type");
        getVideoList();
        getGiftPercent();
    }

    /**
     * 注册控件点击事件、播放状态监听和事件总线订阅
     */
    protected void initListener() {
        ivAnchorIcon.setOnClickListener(this);
        ivAttend.setOnClickListener(this);
        llGift.setOnClickListener(this);
        llZan.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        ivApply.setOnClickListener(this);
        llShare.setOnClickListener(this);

        mVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // When a video finishes, the next index is played. playNext waits at the last item
                // until more items arrive or the end flag is set.
                if (VideoView.STATE_PLAYBACK_COMPLETED == playState) {
                    playNext();
                }
            }
        });

        // Every message on the bus reaches this single subscriber, and each instanceof block below
        // handles one event type; the subscription is disposed in onDestroyView.
        mDisposable = RxBus.getDefault().toObservable()
                .subscribe(msg -> {
                    if (msg instanceof EventFiltrate) {
                        EventFiltrate event = (EventFiltrate) msg;
                        // Only filter events for module index 1 apply here. Paging is reset to
                        // item 0 and page 1 with the list emptied, so the page 1 response restarts
                        // playback with startPlay(0) once isStart is set.
                        if (event.getModuleIndex() == 1) {
                            mCurPos = 0;
                            page = 1;
                            loadMoreEnd = false;
                            mVideoList.clear();
                            isFiltrate = event.getFiltrate();
                            if (event.getFiltrate()) {
                                // This local object shadows the field; it is copied to the field
                                // below so later pages can reuse the same filter. Only non-empty
                                // filter values are added, and pageSize is fixed at 10.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("uid", LoginInfoManager.Companion.getUid());
                                jsonObject.put("pageSize", 10);
                                jsonObject.put("page", page);
                                jsonObject.put("location", mType);
                                if (StringUtil.isNotEmpty(event.getAgeMin())) {
                                    jsonObject.put("ageMin", event.getAgeMin());
                                }
                                if (StringUtil.isNotEmpty(event.getAgeMax())) {
                                    jsonObject.put("ageMax", event.getAgeMax());
                                }
                                if (StringUtil.isNotEmpty(event.getGander())) {
                                    jsonObject.put("gander", event.getGander());
                                }
                                if (StringUtil.isNotEmpty(event.getProvince())) {
                                    jsonObject.put("province", event.getProvince());
                                }
                                if (StringUtil.isNotEmpty(event.getCity())) {
                                    jsonObject.put("city", event.getCity());
                                }
                                if (StringUtil.isNotEmpty(event.getCounty())) {
                                    jsonObject.put("county", event.getCounty());
                                }
                                if (StringUtil.isNotEmpty(event.getOccupation())) {
                                    jsonObject.put("occupation", event.getOccupation());
                                }

                                this.jsonObject = jsonObject;
                                getFiltrateResult(jsonObject);
                            } else {
                                // Turning the filter off reloads the plain list from page 1.
                                getVideoList();
                            }
                        }

                    }

                    // Pauses the player while the release dialog is shown, but only after initView
                    // has prepared it.
                    if (msg instanceof EventReleaseDialogShow) {
                        if (isPrepared) {
                            if (mVideoView.isPlaying()) {
                                mVideoView.pause();
                            }
                        }
                    }

                    // Resumes only if the fragment is currently visible, so a hidden page stays
                    // paused when the dialog closes.
                    if (msg instanceof EventReleaseDialogHide) {
                        if (isVisible) {
                            mVideoView.resume();
                        }
                    }

                    // Follow changes from other screens arrive here when they carry the same
                    // focusBelong value. If the changed user is the author on screen, the follow
                    // button shows for status "0" and hides otherwise. Every loaded item by that
                    // user then takes the new status, so startPlay shows it correctly later.
                    if (msg instanceof EventRefreshFocusStatus) {
                        EventRefreshFocusStatus event = (EventRefreshFocusStatus) msg;
                        String otherId = event.getOtherId();
                        if (focusBelong.equals(event.getFocusBelong())) {
                            if (mCurrentUserid.equals(event.getOtherId())) {
                                if ("0".equals(event.getStatus())) {
                                    ivAttend.setVisibility(View.VISIBLE);
                                } else {
                                    ivAttend.setVisibility(View.INVISIBLE);
                                }
                            }
                            for (JiLuBean.A a : mVideoList) {
                                if (otherId.equals(a.getU().getId())) {
                                    a.setIsFocus(event.getStatus());
                                }
                            }
                        }
                    }

                    // Keeps the amount and dynamic id from a gift count event whose source type
                    // equals mSourceType, which the gift click sets to "2".
                    if (msg instanceof EventGiftCount) {
                        if (((EventGiftCount) msg).getSourceType().equals(mSourceType)) {
                            mGiftCount = ((EventGiftCount) msg).getGiftCount();
                            mDynamicId = ((EventGiftCount) msg).getDynamicId();
                        }
                    }

                    // Payment results are applied only when mSourceType is "2", the value the gift
                    // click sets. On success the dialog is closed and mGiftCount is added to the
                    // item at giftPosition.
                    if (msg instanceof EventPayState) {
                        if (focusBelong.equals(mSourceType)) {
                            if (((EventPayState) msg).isSuccess()) {
                                if (giveOilDialog != null) {
                                    giveOilDialog.dismiss();
                                    giveOilDialog = null;
                                }
                                JiLuBean.A video = mVideoList.get(giftPosition);
                                // The total is added to the item saved in giftPosition, not to
                                // mCurPos, because playback can move on while the dialog is open.
                                // For example, 9999.5 + 2 = 10001.5, which is over 10000, so it is
                                // stored as 10001.5 and shown as 10001.5 / 10000 = 1.00015,
                                // formatted "1.0W".
                                Double add = BigDecimalUtils.format(BigDecimalUtils.add(video.getGiftCount(), mGiftCount), 2);
                                // The stored total stays the plain two-decimal number; only the
                                // shown text of totals above 10000 switches to the "W" form.
                                video.setGiftCount(add + "");
                                if (BigDecimalUtils.format(add, 2) > (10000)) {
                                    double v2 = BigDecimalUtils.format(add, 2) / 10000;
                                    tvOil.setText(String.format("%.1f", v2) + "W");
                                } else {
                                    tvOil.setText(video.getGiftCount());
                                }
                            }
                        }
                    }//支付状态的回调
                });

    }

    /**
     * Looping is off so each video reaches STATE_PLAYBACK_COMPLETED, which the state listener
     * turns into playNext; the controller is built once here and reused for every item.
     */
    private void initVideoView() {
        mVideoView.setLooping(false);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        mController = new TikTokController(requireContext());
    }

    /**
     * A position past the last loaded item only shows a toast and leaves the current video as is.
     * Otherwise the overlay is filled from that item and its author id is stored in mCurrentUserid
     * for follow events.
     */
    private void startPlay(int position) {
        if (position > mVideoList.size() - 1) {
            ToastUtils.show("没有更多可播放视频");
            return;
        }
        JiLuBean.A video = mVideoList.get(position);
        mCurrentUserid = video.getU().getId();
        GlideHelper.loadCircleHeadView(requireContext(), video.getUserIcon(), ivAnchorIcon);
        if ("1".equals(video.getIsFocus())) {
            ivAttend.setVisibility(View.INVISIBLE);
        } else {
            ivAttend.setVisibility(View.VISIBLE);
        }
        if ("1".equals(video.getIsLike())) {
            ivZan.setImageResource(R.mipmap.icon_zan_yes);
        } else {
            ivZan.setImageResource(R.mipmap.icon_zan);
        }
        //点赞量
        String likeCount = video.getLikeCount();
        // Counts must parse as integers. Values above 10000 are divided by 10000 and shown with
        // one decimal and a "W" suffix: 12345 gives 1.2345, shown "1.2W", while exactly 10000 is
        // shown unchanged.
        if (Integer.parseInt(likeCount) > (10000)) {
            float v = Integer.parseInt(likeCount) / 10000f;
            tvZan.setText(String.format("%.1f", v) + "W");
        } else {
            tvZan.setText(video.getLikeCount());
        }
        //收藏
        if ("1".equals(video.getIsCollect())) {
            ivCollect.setImageResource(R.mipmap.icon_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect);
        }
        //收藏量
        String collectCount = video.getCollectCount();
        if (Integer.parseInt(collectCount) > (10000)) {
            float v = Integer.parseInt(collectCount) / 10000f;
            tvCollect.setText(String.format("%.1f", v) + "W");
        } else {
            tvCollect.setText(video.getCollectCount());
        }
        //阅读量
        String viewCount = video.getViewCount();
        if (Integer.parseInt(viewCount) > (10000)) {
            float v = Integer.parseInt(viewCount) / 10000f;
            tvRead.setText(String.format("%.1f", v) + "W");
        } else {
            tvRead.setText(video.getViewCount());
        }
        //油量
        String giftCount = video.getGiftCount();
        // The gift total may have decimals, so it is parsed as a double and rounded to two places
        // before the same 10000 check; 25000.456 becomes 25000.46 and is shown as "2.5W".
        if (BigDecimalUtils.format(Double.parseDouble(giftCount), 2) > (10000)) {
            double v2 = BigDecimalUtils.format(Double.parseDouble(giftCount), 2) / 10000;
            tvOil.setText(String.format("%.1f", v2) + "W");
        } else {
            tvOil.setText(video.getGiftCount());
        }
        //分享量
        String shareCount = video.getShareCount();
        if (Integer.parseInt(shareCount) > (10000)) {
            float v = Integer.parseInt(shareCount) / 10000f;
            tvShare.setText(String.format("%.1f", v) + "W");
        } else {
            tvShare.setText(video.getShareCount());
        }
        tvTitle.setText("@" + video.getUserName());
        // Text of 200 or more characters caps the scroll area at 120dp; shorter text lets it wrap
        // its content.
        if (video.getContent().length() >= 200) {//用于单独设置ScrollView高度
            mScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(requireContext(), 120)));
        } else {
            mScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The position is stored as the view's tag so the expand and shrink callbacks record the
        // state under this item's index in mPositionsAndStates.
        tvContent.setTag(position);
        tvContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                Object tag = view.getTag();
                if (null != tag && tag instanceof Integer) {
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object tag = view.getTag();
                if (null != tag && tag instanceof Integer) {
                    mPositionsAndStates.put((Integer) tag, view.getExpandState());
                }
            }
        });
        // Restores the expand state saved for this index, or uses 0 when none has been recorded.
        Integer integer = mPositionsAndStates.get(position);
        tvContent.updateForRecyclerView(video.getContent(), etvWidth, null == integer ? 0 : integer.intValue());

        // The previous video is released before the new URL, resolved through the preload manager,
        // is set.
        mVideoView.release();
        String playUrl = mPreloadManager.getPlayUrl(video.getVideo());

        mVideoView.setUrl(playUrl);

        // Each call builds a new TikTokView with content type "1", no thumbnail and a visible seek
        // bar, and adds it to the shared controller before the controller is attached.
        TikTokView tikTokView = new TikTokView(requireContext());
        tikTokView.setContentType("1");
        tikTokView.setShowThumb(false);
        tikTokView.setSeekBarVisible(true);
        mController.addControlComponent(tikTokView);

        mVideoView.setVideoController(mController);

        mVideoView.start();
        // Reports a view for this item's id; the response is not used.
        doView(mVideoList.get(position).getId());
        // When the item just started is the last one loaded, the next page is requested: the same
        // filter is reused if one is active, otherwise the plain list. Once an empty page has set
        // loadMoreEnd, nothing more is requested; playNext wraps to item 0 when the last item
        // finishes.
        if (mCurPos >= mVideoList.size() - 1) {
            if (!loadMoreEnd) {
                page++;
                if (isFiltrate) {
                    getFiltrateResult(jsonObject);
                } else {
                    getVideoList();
                }
            }
        }
    }

    /**
     * Example: with five items loaded and mCurPos at 4, nothing happens until a list response
     * arrives. If that response adds five more items while the player is still in the completed
     * state, it calls playNext again and mCurPos becomes 5. When the end flag is set, the index
     * goes back to 0 and the saved expand states are cleared, because the indexes start over.
     */
    private void playNext() {
        if (mCurPos < mVideoList.size() - 1) {
            mCurPos = mCurPos + 1;
            startPlay(mCurPos);
        } else if (loadMoreEnd) {
            mCurPos = 0;
            mPositionsAndStates.clear();
            startPlay(mCurPos);//一轮播放完毕
        }
    }

    /**
     * Maps an index in mVideoList to the expand state of the text for that item, so an expanded
     * text is shown expanded again when the item replays.
     */
    private SparseArray<Integer> mPositionsAndStates = new SparseArray<>();

    /**
     * Called when the pager page is shown or hidden. Playback starts only after the first list has
     * loaded and the player is prepared, and it pauses when the page is hidden; isVisible records
     * the result for the dialog hide event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isPrepared && !mVideoView.isPlaying() && isStart && isVisibleToUser) {
                mVideoView.start();
            }
            isVisible = true;
        } else {
            if (isPrepared && mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            isVisible = false;
        }
    }

    /**
     * Uses the same start condition as setUserVisibleHint. The module index event it sends also
     * returns to this subscriber, which has no block for that type.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (isPrepared && !mVideoView.isPlaying() && isStart && isVisible) {
            mVideoView.start();
        }
        //设置底栏的Index
        RxBus.getDefault().send(new EventModuleIndex(1));
    }

    /**
     * A player that is still preparing is released rather than left to finish preparing while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        if (isPrepared && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        if (mVideoView.getCurrentPlayState() == VideoView.STATE_PREPARING) {
            mVideoView.release();
        }
    }

    /**
     * Current page number, starting at 1. startPlay increments it when the last loaded item
     * starts, and a filter event resets it to 1.
     */
    int page = 1;
    /**
     * Chooses whether later pages come from the filtered search or the plain list.
     */
    private boolean isFiltrate = false;

    /**
     * The response is ignored once the fragment's view is gone. Page 1 replaces the list, a null
     * or empty page marks the end, and the rest of the handling depends on isStart and the page
     * number. The body is assumed to be present on a successful response, and a failure leaves
     * page at its incremented value.
     */
    private void getYsList(JSONObject jsonObject) {
        ServiceClient.Companion.getService().getYsList(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        List<JiLuBean.A> list = response.body().getData().getList();
                        if (page == 1) {
                            mVideoList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mVideoList.addAll(list);
                        } else {//没有更多数据
                            loadMoreEnd = true;
                        }
                        if (mVideoList.size() > 0) {
                            // On the first non-empty result, playback starts at item 0. Later,
                            // page 1 restarts at item 0, while other pages only continue playback
                            // if the player finished at the last item and is still waiting.
                            if (!isStart) {
                                initStart();//只执行一次，开始播放
                            } else {
                                if (page == 1) {
                                    startPlay(0);
                                } else if (mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                                    playNext();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Plain list request: only the user id and the current page number are sent.
     */
    private void getVideoList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("pageNo", page);
        getYsList(jsonObject);
    }

    /**
     * Marks playback as started so later responses take the paging branch, then plays from the
     * first item.
     */
    private void initStart() {
        isStart = true;
        mCurPos = 0;
        startPlay(0);
    }

    /**
     * Sends a follow request only (never an unfollow). On success it hides the follow button and
     * marks every loaded item by that author as followed, so the button stays hidden when their
     * other videos play.
     */
    private void attentionVideo(int position, String otherId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("otherId", otherId);
        ServiceClient.Companion.getService().doFocus(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        ToastUtils.show("关注成功");
                        ivAttend.setVisibility(View.INVISIBLE);
                        for (JiLuBean.A a : mVideoList) {
                            if (otherId.equals(a.getU().getId())) {
                                a.setIsFocus("1");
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
     * 点赞
     */
    private void doLike(int position, String circleId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        ServiceClient.Companion.getService().doLike(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        JiLuBean.A a = mVideoList.get(position);
                        if ("1".equals(a.getIsLike())) {
                            a.setIsLike("0");
                            a.setLikeCount(Integer.parseInt(a.getLikeCount()) - 1 + "");
                            ivZan.setImageResource(R.mipmap.icon_zan);
                        } else {
                            a.setIsLike("1");
                            a.setLikeCount(Integer.parseInt(a.getLikeCount()) + 1 + "");
                            ivZan.setImageResource(R.mipmap.icon_zan_yes);
                        }
                        String likeCount = a.getLikeCount();
                        if (Integer.parseInt(likeCount) > (10000)) {
                            float v = Integer.parseInt(likeCount) / 10000f;
                            tvZan.setText(String.format("%.1f", v) + "W");
                        } else {
                            tvZan.setText(a.getLikeCount());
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
     * 收藏
     */
    private void doCollect(int position, String circleId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        ServiceClient.Companion.getService().doCollect(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        JiLuBean.A a = mVideoList.get(position);
                        if ("1".equals(a.getIsCollect())) {
                            a.setIsCollect("0");
                            a.setCollectCount(Integer.parseInt(a.getCollectCount()) - 1 + "");
                            ivCollect.setImageResource(R.mipmap.icon_collect);
                        } else {
                            a.setIsCollect("1");
                            a.setCollectCount(Integer.parseInt(a.getCollectCount()) + 1 + "");
                            ivCollect.setImageResource(R.mipmap.icon_collected);
                        }
                        String collectCount = a.getCollectCount();
                        if (Integer.parseInt(collectCount) > (10000)) {
                            float v = Integer.parseInt(collectCount) / 10000f;
                            tvCollect.setText(String.format("%.1f", v) + "W");
                        } else {
                            tvCollect.setText(a.getCollectCount());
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
     * Records a view on the server; the success check's result is discarded and failures are
     * ignored.
     */
    private void doView(String circleId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        ServiceClient.Companion.getService().getDoView(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    BaseModel.Companion.isSuccess(response.body().getCode());
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the text entry of type "4" and parses it as a double for the gift dialog; the content
     * must be numeric, and mGiftPercent stays null until this succeeds.
     */
    private void getGiftPercent() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "4");
        ServiceClient.Companion.getService().getText(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<TextContentData>>() {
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

    /**
     * pageNo is written into the passed object before sending, so the stored filter body always
     * carries the page being requested. The response is handled the same way as in getYsList.
     */
    private void getFiltrateResult(JSONObject jsonObject) {
        jsonObject.put("pageNo", page);
        ServiceClient.Companion.getService().getSearchList(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<JiLuBean>>() {
            @Override
            public void onResponse(Call<ResultInfo<JiLuBean>> call, Response<ResultInfo<JiLuBean>> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        List<JiLuBean.A> list = response.body().getData().getList();
                        if (page == 1) {
                            mVideoList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mVideoList.addAll(list);
                        } else {//没有更多数据
                            loadMoreEnd = true;
                        }
                        if (mVideoList.size() > 0) {
                            if (!isStart) {
                                initStart();//只执行一次，开始播放
                            } else {
                                // Only page 1 restarts playback at item 0; later pages are
                                // appended.
                                if (page == 1) {
                                    startPlay(0);
                                } else if (mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                                    playNext();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultInfo<JiLuBean>> call, Throwable t) {

            }
        });
    }

    /**
     * After a successful share report, the item's share count goes up by one and is shown with the
     * same 10000 rule; 9999 becomes 10000 and is still shown as "10000".
     */
    private void doShare(int position, String circleId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", LoginInfoManager.Companion.getUid());
        jsonObject.put("circleId", circleId);
        ServiceClient.Companion.getService().doShare(BaseModel.Companion.generalRequestBody(jsonObject)).enqueue(new Callback<ResultInfo<Object>>() {
            @Override
            public void onResponse(Call<ResultInfo<Object>> call, Response<ResultInfo<Object>> response) {
                if (response.isSuccessful()) {
                    if (BaseModel.Companion.isSuccess(response.body().getCode())) {
                        JiLuBean.A a = mVideoList.get(position);
                        a.setShareCount(Integer.parseInt(a.getShareCount()) + 1 + "");
                        String shareCount = a.getShareCount();
                        if (Integer.parseInt(shareCount) > (10000)) {
                            float v = Integer.parseInt(shareCount) / 10000f;
                            tvShare.setText(String.format("%.1f", v) + "W");
                        } else {
                            tvShare.setText(a.getShareCount());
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
     * Releases the player and removes all preload tasks when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onClick(View v) {
        // Every click reads the current item first; with no item loaded, only the apply button
        // works.
        JiLuBean.A data = mCurPos < mVideoList.size() ? mVideoList.get(mCurPos) : null;
        if (data == null && v.getId() != R.id.ivApply) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivAnchorIcon:
                // Opens the author's details, passing focusBelong so follow changes made there
                // come back through the follow event.
                UserDetailsAct.Companion.start(requireContext(), data.getU().getId(), focusBelong);
                break;
            case R.id.ivAttend:
                attentionVideo(mCurPos, data.getU().getId());
                break;
            case R.id.llZan: {
                // Liking and gifting both require real-name verification; without it, a toast is
                // shown and nothing is sent.
                if (!LoginInfoManager.Companion.getRealName()) {
                    ToastUtils.show("暂未实名认证，无法点赞");
                    return;
                }
                doLike(mCurPos, data.getId());
            }
            break;
            case R.id.llCollect: {
                doCollect(mCurPos, data.getId());
            }
            break;
            case R.id.llGift: {
                if (!LoginInfoManager.Companion.getRealName()) {
                    ToastUtils.show("暂未实名认证，无法打赏");
                    return;
                }
                // The video is paused before the dialog opens. mSourceType and giftPosition are
                // set first, so the gift count and payment events that follow are matched to this
                // screen and this item.
                if (isPrepared) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    }
                }
                mSourceType = "2";
                giftPosition = mCurPos;
                giveOilDialog = new GiveOilDialog();
                giveOilDialog.setPercent(mGiftPercent);
                giveOilDialog.setDynamicId(data.getId());
                giveOilDialog.setSourceType("2");
                giveOilDialog.setGiftSourceType("2");
                // The dialog cannot be cancelled by the user; a successful payment event dismisses
                // it.
                giveOilDialog.setCancelable(false);
                giveOilDialog.show(getChildFragmentManager(), "oil");
            }
            break;
            case R.id.ivApply: {
                ApplyCeremonyVideoAct.Companion.start(requireContext());
            }
            break;
            case R.id.llShare: {
                // Pausing before the share dialog matches the gift flow; the dialog cannot be
                // cancelled either.
                if (isPrepared) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    }
                }
                ShareDialog dialog = new ShareDialog();
                dialog.setCancelable(false);
                dialog.setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onShareItemClickListener(int position) {
                        // Positions 0 and 1 share a link built from SHARE_URL plus "?id=" and the
                        // item id to two targets, then report the share. doShare gets mCurPos as
                        // read at that moment, while data is the item captured when the share
                        // button was clicked. Position 2 downloads the video and position 3 opens
                        // the report screen.
                        switch (position) {
                            case 0://分享微信
                                ToastUtils.showShort("分享到微信");
                                String url0 = Constants.SHARE_URL + "?id=" + data.getId();
                                ShareUtil.INSTANCE.share(requireActivity(), url0, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN);
                                doShare(mCurPos, data.getId());
                                break;
                            case 1://分享微信朋友圈
                                ToastUtils.showShort("分享到朋友圈");
                                String url1 = Constants.SHARE_URL + "?id=" + data.getId();
                                ShareUtil.INSTANCE.share(requireActivity(), url1, Constants.SHARE_DES, SHARE_MEDIA.WEIXIN_CIRCLE);
                                doShare(mCurPos, data.getId());
                                break;
                            case 2://下载
                                DownloadVideoUtil.downMp4(requireContext(), data.getVideo());
                                ToastUtils.show("下载成功");
                                break;
                            case 3://举报
                                ReportReasonAct.Companion.start(requireContext(), data.getId());
                                break;
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "share");
            }
            break;
        }
    }

    /**
     * Disposes the bus subscription created in initListener, so a recreated view subscribes again
     * without keeping the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

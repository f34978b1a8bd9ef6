/*
 * A tap-to-pause overlay for one page of a vertical video feed: a cover image, a play icon, a seek
 * bar with current and total time. The player hands in its ControlWrapper through attach, and
 * every later call goes through it: play-state callbacks, progress pushes, seek-bar drags and
 * taps. setContentType must be called before any tap or state callback, because those handlers
 * call equals on contentType. Play state decides whether the cover and play icon show. setProgress
 * maps the position onto the bar; a drag suspends those updates and seeks on release.
 */
package com.dorrivik.lifeinall.module.video.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.utils.TimeUtil;

public class TikTokView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    public final SeekBar mVideoProgress;
    public final TextView mCurrTime;
    public final TextView mTotalTime;
    private final ImageView thumb;
    private final ImageView mPlayBtn;

    private ControlWrapper mControlWrapper;
    private boolean mIsDragging;
    /**
     * Remembered so that onVisibilityChanged and the preparing state keep the caller's choice; it
     * starts false, so the bar stays hidden until setSeekBarVisible(true).
     */
    private boolean mIsShowSeekBar = false;
    private boolean mIsShowThumb = false;
    public final LinearLayout llSeek;
    /**
     * Codes compared with equals against contentType: VIDEO_TYPE hides the cover in every handled
     * state that sets it, and any other value keeps it shown. ARTICLE_TYPE also makes taps do
     * nothing.
     */
    private static final String VIDEO_TYPE = "0";
    private static final String AUDIO_TYPE = "1";
    private static final String ARTICLE_TYPE = "2";
    /**
     * Null until setContentType runs; the click listener and onPlayStateChanged dereference it
     * without a check.
     */
    private String contentType;

    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        llSeek = findViewById(R.id.llSeek);
        // On API level 22 and below, the seek bar's height from the layout is replaced with
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //点击控制器之外的区域播放或暂停视频
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Article content ignores taps. Other types toggle play or pause, but only once
                // attach has supplied a wrapper.
                if (contentType.equals(ARTICLE_TYPE)) {
                    return;
                }
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });

        // Device-scaled touch slop in pixels, used by onTouchEvent to tell a tap from a swipe.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup as the one-argument constructor, with the XML attributes passed on to
     * FrameLayout.
     */
    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        llSeek = findViewById(R.id.llSeek);
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //点击控制器之外的区域播放或暂停视频
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentType.equals(ARTICLE_TYPE)) {
                    return;
                }
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup again, with a default style attribute passed to FrameLayout.
     */
    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        llSeek = findViewById(R.id.llSeek);
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //点击控制器之外的区域播放或暂停视频
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentType.equals(ARTICLE_TYPE)) {
                    return;
                }
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Also records the flag so that later visibility and preparing callbacks do not override the
     * choice.
     */
    public void setSeekBarVisible(boolean show) {
        mIsShowSeekBar = show;
        if (show) {
            llSeek.setVisibility(VISIBLE);
        } else {
            llSeek.setVisibility(GONE);
        }
    }

    public void setShowThumb(boolean show) {
        mIsShowThumb = show;
        if (mIsShowThumb) {
            thumb.setVisibility(VISIBLE);
        } else {
            thumb.setVisibility(GONE);
        }
    }

    public void setContentType(String type) {
        contentType = type;
    }

    /**
     * A white placeholder shows until the image loads; loading is asynchronous and ends in the
     * thumb view.
     */
    public void setThumb(String url) {
        Glide.with(getContext()).load(url).placeholder(android.R.color.white).into(thumb);
    }

    /**
     * Down coordinates set on ACTION_DOWN and read on ACTION_UP; being static, they are one pair
     * shared by every instance.
     */
    public static int mStartX;
    public static  int mStartY;

    private final int mScaledTouchSlop;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Consuming the down event is what makes ACTION_UP reach this view at all; without
                // it no tap would be detected.
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                int xOffset = Math.abs(x - mStartX);
                int yOffset = Math.abs(y - mStartY);
                // A tap requires movement under the slop on both axes. With a slop of 24, a move
                // of 10 by 5 pixels calls performClick, which runs the click listener; a 30-pixel
                // vertical move (a page swipe) does nothing.
                if (xOffset < mScaledTouchSlop && yOffset < mScaledTouchSlop) {
                    performClick();
                }
            break;
            default:
                break;
        }
        // Every event except ACTION_DOWN reports unhandled, leaving moves and swipes to the
        // parent.
        return false;
    }

    public interface OnDoubleClickListener {
        void OnDoubleClick();
    }

    private OnDoubleClickListener onDoubleClickListener;

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // The overlay is always unlocked on attach, so the controller will respond to it.
        mControlWrapper.setLocked(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Driven by the controller showing or hiding its components; the seek bar only appears
        // when setSeekBarVisible(true) was requested, and the animation is optional.
        if (isVisible && mIsShowSeekBar) {
            llSeek.setVisibility(VISIBLE);
            if (anim != null) {
                llSeek.startAnimation(anim);
            }
        } else {
            llSeek.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each case sets the cover and play icon for that state and starts or stops the wrapper's
        // progress polling, which feeds setProgress.
        switch (playState) {
            case VideoView.STATE_ERROR:
                if (contentType.equals(VIDEO_TYPE)) {
                    thumb.setVisibility(GONE);
                } else {
                    thumb.setVisibility(VISIBLE);
                }
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                if (contentType.equals(VIDEO_TYPE)) {
                    thumb.setVisibility(GONE);
                } else {
                    thumb.setVisibility(VISIBLE);
                }
                // Idle and completed states clear both progress tracks, so a reused page starts
                // from an empty bar.
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_START_ABORT:
                if (mIsShowSeekBar) {
                    llSeek.setVisibility(VISIBLE);
                } else {
                    llSeek.setVisibility(GONE);
                }
                // Polling starts as early as preparing, so time labels update as soon as the
                // player reports a duration.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
                // The play icon is hidden while playing; its selected state mirrors playback for
                // when it shows again on pause.
                mPlayBtn.setSelected(true);
                if (contentType.equals(VIDEO_TYPE)) {
                    thumb.setVisibility(GONE);
                } else {
                    thumb.setVisibility(VISIBLE);
                }
                mPlayBtn.setVisibility(GONE);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                if (contentType.equals(VIDEO_TYPE)) {
                    thumb.setVisibility(GONE);
                } else {
                    thumb.setVisibility(VISIBLE);
                }
                mPlayBtn.setVisibility(VISIBLE);
                mPlayBtn.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
                // While buffering, polling stops so the bar does not tick; it resumes on
                // STATE_BUFFERED. Both cases sync the icon with the real play state.
                mPlayBtn.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.stopProgress();
                break;
            case VideoView.STATE_BUFFERED:
                mPlayBtn.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // During a drag, player updates are dropped so the bar follows the finger and not the
        // playing position.
        if (mIsDragging) {
            return;
        }
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // The position is scaled to the bar's range in double arithmetic. For example,
                // position 30000 of duration 120000 with max 1000 gives 250. A duration of 0 or
                // less disables the bar.
                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
            } else {
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            // At 95 percent or more the secondary bar is filled to max; below that the percentage
            // is multiplied by 10, so 40 gives secondary progress 400.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mTotalTime != null)
            mTotalTime.setText(TimeUtil.stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(TimeUtil.stringForTime(position));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes set by setProgress are ignored; only a user drag updates the current-time label.
        if (!fromUser) {
            return;
        }
        // The bar value is turned back into milliseconds without seeking: duration 120000,
        // progress 250 and max 1000 give 30000, which is shown only until release.
        long newPosition = (long) (mControlWrapper.getDuration() * progress / mVideoProgress.getMax());
        if (mCurrTime != null) {
            mCurrTime.setText(TimeUtil.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Setting the flag and stopping polling keeps setProgress from fighting the drag; stopping
        // the fade-out keeps the controls visible while dragging.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once, on release, using the same scaling as onProgressChanged. The flag is cleared
        // before polling restarts, so the next update moves the bar again.
        long newPosition = (long) (mControlWrapper.getDuration() * seekBar.getProgress() / mVideoProgress.getMax());
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}

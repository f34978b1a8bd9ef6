// Stand-in for DKVideoPlayer 3.2.x (com.dueeeke.videoplayer) VideoView. No video renderer: it keeps the URL and
// the play state, and reports state changes to its listeners and to the controller's components.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is decoded or drawn here. start() moves the state from PREPARING to PLAYING at once,
 * where the library's player prepares the media first. setLooping, setScreenScaleType and
 * setProgressManager only store their values.
 */
public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int SCREEN_SCALE_DEFAULT = 0;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private BaseVideoController mController;
    private ProgressManager mProgressManager;
    private String mUrl;
    private boolean mLooping;
    private int mScaleType;
    private int mState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setScreenScaleType(int type) {
        mScaleType = type;
    }

    public void setProgressManager(ProgressManager manager) {
        mProgressManager = manager;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller == null) return;
        if (controller.getParent() != null) ((ViewGroup) controller.getParent()).removeView(controller);
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    /** Plays from the start when idle, goes on when paused; with no URL it ends in STATE_ERROR. */
    public void start() {
        if (mState == STATE_PAUSED) {
            resume();
        } else if (mState != STATE_PLAYING) {
            if (TextUtils.isEmpty(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARING);
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (mState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mState;
    }

    private void setPlayState(int state) {
        mState = state;
        if (mController != null) mController.setPlayState(state);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayStateChanged(state);
    }
}

// Stand-in for DKVideoPlayer 3.2.x (com.dueeeke.videoplayer) ControlWrapper: what a control component may ask
// of the player and its controller. With no renderer there is no media: duration, position and buffer are 0.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final BaseVideoController mController;

    ControlWrapper(BaseVideoController controller) {
        mController = controller;
    }

    private VideoView player() {
        return mController.mPlayer;
    }

    public void togglePlay() {
        if (player() == null) return;
        if (player().isPlaying()) player().pause();
        else player().start();
    }

    public boolean isPlaying() {
        return player() != null && player().isPlaying();
    }

    public long getDuration() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public void setLocked(boolean locked) {
        for (IControlComponent c : mController.components()) c.onLockStateChanged(locked);
    }

    /** Hands the (unchanging) progress to the components once. */
    public void startProgress() {
        for (IControlComponent c : mController.components()) c.setProgress(0, 0);
    }

    public void stopProgress() {
    }

    // The stand-in controller never hides its components on a timer.
    public void startFadeOut() {
    }

    public void stopFadeOut() {
    }
}

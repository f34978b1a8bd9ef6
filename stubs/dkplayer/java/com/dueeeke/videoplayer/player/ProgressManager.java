// Stand-in for DKVideoPlayer 3.2.x (com.dueeeke.videoplayer) ProgressManager: where a player keeps the position
// reached per URL. The stand-in VideoView has no playback position, so it only holds the instance.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}

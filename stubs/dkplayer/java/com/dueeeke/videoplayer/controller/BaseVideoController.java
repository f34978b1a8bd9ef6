// Stand-in for DKVideoPlayer 3.2.x (com.dueeeke.videoplayer) BaseVideoController: a layer over the VideoView
// that holds control components and passes the player's play state on to them.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    private final LinkedHashSet<IControlComponent> mComponents = new LinkedHashSet<>();
    private final ControlWrapper mWrapper = new ControlWrapper(this);
    VideoView mPlayer;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The controller's own layout, or 0 for none. */
    protected abstract int getLayoutId();

    public boolean showNetWarning() {
        return false;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) addControlComponent(c, false);
    }

    /** A private component stays where it is; any other one is added to this layer. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (!mComponents.add(component)) return;
        component.attach(mWrapper);
        if (!isPrivate) addView(component.getView());
    }

    List<IControlComponent> components() {
        return new ArrayList<>(mComponents);
    }

    public void setMediaPlayer(VideoView player) {
        mPlayer = player;
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components()) c.onPlayStateChanged(playState);
    }
}

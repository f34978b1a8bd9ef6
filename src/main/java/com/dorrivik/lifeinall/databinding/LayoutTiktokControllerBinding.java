/*
 * Gives typed access to the six views of layout_tiktok_controller under its FrameLayout root: two
 * text views, two image views, a LinearLayout and a SeekBar. Both inflate overloads end in bind,
 * which looks the six views up in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The constructor is private and is called only after every lookup succeeds, so
 * callers can use each field without a null check.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class LayoutTiktokControllerBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind guarantees it is a FrameLayout, so callers get that
     * type without casting.
     */
    private final FrameLayout rootView;

    public final TextView currTime;

    public final ImageView ivThumb;

    public final LinearLayout llSeek;

    public final ImageView playBtn;

    public final SeekBar seekBar;

    public final TextView totalTime;

    private LayoutTiktokControllerBinding(FrameLayout rootView, TextView currTime, ImageView ivThumb,
                                          LinearLayout llSeek, ImageView playBtn, SeekBar seekBar,
                                          TextView totalTime) {
        this.rootView = rootView;
        this.currTime = currTime;
        this.ivThumb = ivThumb;
        this.llSeek = llSeek;
        this.playBtn = playBtn;
        this.seekBar = seekBar;
        this.totalTime = totalTime;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutTiktokControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is false, parent may be null. If it is true, parent.addView is called, and
     * a null parent throws.
     */
    public static LayoutTiktokControllerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTiktokControllerBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Each lookup here writes id only when it fails, so id stays unassigned on the success
            // path. Java accepts this because the block ends in a return, so the code after it is
            // reachable only through a break.
            TextView currTime = rootView.findViewById(R.id.curr_time);
            if (currTime == null) {
                id = R.id.curr_time;
                break missingId;
            }

            ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
            if (ivThumb == null) {
                id = R.id.iv_thumb;
                break missingId;
            }

            LinearLayout llSeek = rootView.findViewById(R.id.llSeek);
            if (llSeek == null) {
                id = R.id.llSeek;
                break missingId;
            }

            ImageView playBtn = rootView.findViewById(R.id.play_btn);
            if (playBtn == null) {
                id = R.id.play_btn;
                break missingId;
            }

            SeekBar seekBar = rootView.findViewById(R.id.seekBar);
            if (seekBar == null) {
                id = R.id.seekBar;
                break missingId;
            }

            TextView totalTime = rootView.findViewById(R.id.total_time);
            if (totalTime == null) {
                id = R.id.total_time;
                break missingId;
            }

            // A root of another type throws ClassCastException here, after all six children were
            // found.
            return new LayoutTiktokControllerBinding((FrameLayout) rootView, currTime, ivThumb,
                    llSeek, playBtn, seekBar, totalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

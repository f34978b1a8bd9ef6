package com.dorrivik.lifeinall.module.video.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class VideoViewUtils {

    /**
     * Detaches v from its parent, so that it can be added to another container.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}

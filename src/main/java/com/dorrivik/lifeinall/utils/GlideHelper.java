package com.dorrivik.lifeinall.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.commonlib.DensityUtil;

/**
 * Image loading for the screens: URLs into ImageViews, avatars cropped to a circle.
 */
public class GlideHelper {

    public static void loadCircleHeadView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadHeadView(Context context, String url, ImageView imageView) {
        loadCircleHeadView(context, url, imageView);
    }

    /**
     * A circle avatar inside a 2dp ring of borderColor (e.g. "#B3C9D9").
     */
    public static void loadHeadWithBorderView(Context context, String url, ImageView imageView, String borderColor) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.parseColor(borderColor));
        imageView.setBackground(ring);
        int width = DensityUtil.dip2px(context, 2);
        imageView.setPadding(width, width, width, width);
        loadCircleHeadView(context, url, imageView);
    }

    /** The picture as it is; the ImageView's size and scale type decide how it is shown. */
    public static void loadCustomSize(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadWithCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}

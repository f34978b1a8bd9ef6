/*
 * Adds scaling to the parent's colour change while the pager scrolls: both axes get the same
 * linear scale, so a title never stretches unevenly.
 */
package com.dorrivik.lifeinall.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that also grows from 0.75 to full size as it becomes the selected tab.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent 0 gives 0.75, 0.5 gives 0.875 and 1 gives full size.
        setScaleX(MIN_SCALE + (1 - MIN_SCALE) * enterPercent);
        setScaleY(MIN_SCALE + (1 - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse of onEnter: leavePercent 0 keeps full size and 1 shrinks the title back to
        // 0.75.
        setScaleX(1 + (MIN_SCALE - 1) * leavePercent);
        setScaleY(1 + (MIN_SCALE - 1) * leavePercent);
    }
}

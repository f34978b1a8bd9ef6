/*
 * ViewPager whose swipe paging stays off until setScanScroll(true) is called. Page changes made
 * through setCurrentItem(int) jump without animation.
 */
package com.dorrivik.lifeinall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CantScrollViewPager extends ViewPager {

    /**
     * 是否可以滑动
     */
    private boolean isCanScroll = false;

    public CantScrollViewPager(Context context) {
        super(context);
    }

    public CantScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否能滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the short-circuit skips the pager's own handling, and returning false
        // leaves the touch to child views.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always passes false for smoothScroll, whatever the scroll flag says.
        super.setCurrentItem(item, false);
    }
}

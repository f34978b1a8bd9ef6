// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
// from this project's callers: wraps one content view; pulling it down past a threshold (when it
// cannot scroll up) starts a refresh that lasts until finishRefresh(), pulling it up (when it cannot
// scroll down, and load-more is enabled) calls onLoadMore and springs back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTrigger;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private View mContent;
    private ProgressBar mHeader;
    private OnRefreshLoadMoreListener mListener;

    /**
     * Only this two-argument constructor exists, unlike the library, which also takes a Context
     * alone, so the layout can't be built in code without attributes.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHeader = new ProgressBar(getContext());
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mContent != null) {
            mHeader.setVisibility(GONE);
            mContent.animate().translationY(0);
        }
        return this;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing && mContent != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canPull()) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY;
            mDragging = dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)
                    || dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canPull()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getY() - mDownY) / 2;
                mContent.setTranslationY(dy > 0 && mEnableRefresh || dy < 0 && mEnableLoadMore ? dy : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                float pulled = mContent.getTranslationY();
                if (pulled >= mTrigger && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    mContent.animate().translationY(mTrigger);
                    mHeader.setVisibility(VISIBLE);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else {
                    mContent.animate().translationY(0);
                    // Unlike the library, no loading footer stays shown until a finishLoadMore
                    // call: the content springs back at once and onLoadMore fires with no loading
                    // state to end.
                    if (pulled <= -mTrigger && e.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                break;
        }
        return true;
    }
}

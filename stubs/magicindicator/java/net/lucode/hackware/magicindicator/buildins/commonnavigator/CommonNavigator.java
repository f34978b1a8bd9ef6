// Stand-in for MagicIndicator 1.7 (...buildins.commonnavigator.CommonNavigator), written from this
// project's callers: a row of the adapter's titles (spread evenly in adjust mode, else scrolling)
// over its indicator, both following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MagicIndicator, the adapter here cannot notify changes: titles are rebuilt only when
 * setAdapter is called while attached, or on reattaching to the indicator.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /** How far each title is entered (1 = its page is shown). */
    private float[] mEntered = new float[0];
    private int mSelected;
    private int mLastSelected;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** When false, titles between the old and the new page stay still while the pager skims over them. */
    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    private void init() {
        removeAllViews();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            mTitleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = mLastSelected = Math.max(0, Math.min(mSelected, count - 1));
        mEntered = new float[count];
        for (int i = 0; i < count; i++) {
            mEntered[i] = i == mSelected ? 1f : 0f;
            IPagerTitleView title = title(i);
            if (i == mSelected) {
                title.onEnter(i, count, 1f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, false);
                title.onDeselected(i, count);
            }
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) {
            return;
        }
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < mEntered.length; i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = data.mContentLeft = title.getLeft();
            data.mRight = data.mContentRight = title.getRight();
            if (title instanceof IMeasurablePagerTitleView) {
                data.mContentLeft = ((IMeasurablePagerTitleView) title).getContentLeft();
                data.mContentRight = ((IMeasurablePagerTitleView) title).getContentRight();
            }
            positions.add(data);
        }
        mIndicator.onPositionDataProvide(positions);
        mIndicator.onPageScrolled(mSelected, 0f, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mEntered.length;
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            float entered = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            if (!mSkimOver && mScrollState != ViewPager.SCROLL_STATE_IDLE && i != mLastSelected && i != mSelected) {
                entered = 0f;
            }
            float old = mEntered[i];
            if (entered != old) {
                mEntered[i] = entered;
                if (entered > old) {
                    title(i).onEnter(i, count, entered, leftToRight);
                } else {
                    title(i).onLeave(i, count, 1f - entered, leftToRight);
                }
            }
        }
        if (mScrollView != null && position < count) {
            View from = mTitleContainer.getChildAt(position);
            View to = mTitleContainer.getChildAt(Math.min(position + 1, count - 1));
            float fromCenter = (from.getLeft() + from.getRight()) / 2f;
            float toCenter = (to.getLeft() + to.getRight()) / 2f;
            float center = fromCenter + (toCenter - fromCenter) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = mEntered.length;
        if (position != mSelected && mSelected < count && position < count) {
            title(mSelected).onDeselected(mSelected, count);
            title(position).onSelected(position, count);
        }
        mSelected = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mLastSelected = mSelected;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}

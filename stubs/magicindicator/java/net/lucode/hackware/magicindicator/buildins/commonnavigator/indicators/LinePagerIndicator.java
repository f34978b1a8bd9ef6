// Stand-in for MagicIndicator 1.7 (...commonnavigator.indicators.LinePagerIndicator), written from this
// project's callers: a (rounded) bar at the bottom that slides between the titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The bar spans the whole title (less xOffset on each side). */
    public static final int MODE_MATCH_EDGE = 0;
    /** The bar spans the title's text (less xOffset on each side). */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mXOffset;
    private float mYOffset;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositions;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Only MODE_MATCH_EDGE and MODE_WRAP_CONTENT are honoured. Any other value, such as the
     * library's MODE_EXACTLY, draws as MODE_MATCH_EDGE, and there is no line width setting.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** One colour per page, repeating; the bar blends between them while scrolling. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /**
     * Both edges move linearly with positionOffset, since the library's start and end
     * interpolators are absent. A position past the last title is clamped to that title instead of
     * being extrapolated as the library does.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData from = mPositions.get(Math.min(position, last));
        PositionData to = mPositions.get(Math.min(position + 1, last));
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float fromLeft = (wrap ? from.mContentLeft : from.mLeft) + mXOffset;
        float fromRight = (wrap ? from.mContentRight : from.mRight) - mXOffset;
        float toLeft = (wrap ? to.mContentLeft : to.mLeft) + mXOffset;
        float toRight = (wrap ? to.mContentRight : to.mRight) - mXOffset;
        mRect.set(fromLeft + (toLeft - fromLeft) * positionOffset, getHeight() - mYOffset - mLineHeight,
                fromRight + (toRight - fromRight) * positionOffset, getHeight() - mYOffset);
        if (mColors != null && !mColors.isEmpty()) {
            int n = mColors.size();
            mPaint.setColor(ColorUtils.blendARGB(mColors.get(position % n), mColors.get((position + 1) % n), positionOffset));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }
}

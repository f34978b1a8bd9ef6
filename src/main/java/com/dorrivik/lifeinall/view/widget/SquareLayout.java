/*
 * RelativeLayout that lays out its children as a square whose side is the width the parent offers.
 */
package com.dorrivik.lifeinall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }
    public SquareLayout(Context context,AttributeSet set) {
        super(context,set);
    }
    public SquareLayout(Context context,AttributeSet set,int defStyle) {
        super(context,set,defStyle);
    }

    /**
     * 重写measure,对宽和高使用同一个值，保证宽等于高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and the given 0 for
        // UNSPECIFIED, so an unbounded width yields a zero-sized square.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);  
        // Height is forced to equal the width. For example, width 200 EXACTLY with height 500
        // AT_MOST measures as 200 by 200 once super.onMeasure runs.
        heightMeasureSpec = widthMeasureSpec;  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

// Stand-in for GADownloading (com.gastudio.downloadloadding.library.GADownloadingView), written from
// this project's callers: draws a download's progress as a bar with its percentage, or a failure.
package com.gastudio.downloadloadding.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GADownloadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mProgress;
    private boolean mRunning;
    private boolean mFailed;

    public GADownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * mDensity);
    }

    /** Starts showing a download from 0%. */
    public void performAnimation() {
        // Unlike the library's view, which plays an animation, this stub only resets its fields
        // and redraws, so the view shows a plain static bar with a percentage.
        mRunning = true;
        mFailed = false;
        mProgress = 0;
        invalidate();
    }

    public void updateProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void releaseAnimation() {
        mRunning = false;
        invalidate();
    }

    public void onFail() {
        mRunning = false;
        mFailed = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 16 * mDensity, bar = 6 * mDensity, y = getHeight() * 0.7f;
        float right = getWidth() - pad;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(pad, y - bar / 2, right, y + bar / 2, bar / 2, bar / 2, mPaint);
        mPaint.setColor(mFailed ? Color.RED : Color.rgb(0x44, 0x95, 0xFE));
        if (mRunning || mFailed || mProgress > 0) {
            canvas.drawRoundRect(pad, y - bar / 2, pad + (right - pad) * mProgress / 100f, y + bar / 2,
                    bar / 2, bar / 2, mPaint);
        }
        canvas.drawText(mFailed ? "下载失败，点击重试" : mProgress + "%", getWidth() / 2f, y - 2 * bar, mPaint);
    }
}

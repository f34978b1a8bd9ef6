/*
 * Draws a light-grey full ring, a white arc over it, then the percentage text, all inside the
 * largest centred square that fits the view; setting progress redraws it.
 */
package com.dorrivik.lifeinall.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with progress (0..100) and shows "progress%" in its
 * middle.
 */
class KbWithWordsCircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private val mRingWidth = 4 * resources.displayMetrics.density
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = mRingWidth; textAlign = Paint.Align.CENTER }
    private val mRect = RectF()

    override fun onDraw(canvas: Canvas) {
        val size = Math.min(width, height).toFloat()
        // Insets by half the stroke, which straddles the oval's edge, so the ring stays inside the
        // view; at xhdpi the stroke is 8px, so a 200px square gives an oval from 4 to 196.
        mRect.set(mRingWidth / 2, mRingWidth / 2, size - mRingWidth / 2, size - mRingWidth / 2)
        mRect.offset((width - size) / 2, (height - size) / 2)
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.LTGRAY
        canvas.drawArc(mRect, 0f, 360f, false, mPaint)
        mPaint.color = Color.WHITE
        canvas.drawArc(mRect, -90f, progress * 360f / 100, false, mPaint)
        mPaint.style = Paint.Style.FILL
        mPaint.textSize = size / 4
        // Lowering the baseline by half of ascent plus descent centres the glyphs vertically on
        // the middle.
        canvas.drawText("$progress%", width / 2f, height / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint)
    }
}

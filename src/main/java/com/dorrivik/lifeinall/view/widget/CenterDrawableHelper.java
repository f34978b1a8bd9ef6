/*
 * Shifts a TextView's canvas so that its text and one compound drawable are drawn centred
 * together. Call preDraw with the view's canvas before the text is drawn. It picks the first
 * non-null drawable in left, top, right, bottom order and pins the content to that side with
 * setGravity. onCenterDraw then translates the canvas by half of the unused space, and the
 * translation stays on the canvas for everything drawn afterwards.
 */
package com.dorrivik.lifeinall.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView 的 setCompoundDrawables() 作用范围为子控件四个方向，并不能控制 Drawable 绘制的具体位置。
 * gravity 属性可以改变内容的位置，但是不能改变 Drawable 绘制的位置。
 * <p>
 * 本类使得 TextView 可以精确控制 Drawable 在四个方向的绘制位置。否者Drawable内容和文本的位置不能自由设置
 */

public class CenterDrawableHelper {

    /**
     * 更改 Drawable 绘制的位置。
     *
     * @param view    需要绘制的 View
     * @param canvas  该 View 的画布
     * @param drawble 该 View 四个方向显示的 Drawable 中的一个
     * @param gravity 该 Drawable 的显示方向，位于 Gravity 类中
     */
    private static void onCenterDraw(TextView view, Canvas canvas,
                                     Drawable drawble, int gravity) {
        // 获取 Drawable 与文本之间的间距
        int drawablePadding = view.getCompoundDrawablePadding();

        float drawWidth = 0;
        float drawHeight = 0;

        // Only the four listed gravities move the canvas; any other value leaves it unchanged.
        switch (gravity) {
            case Gravity.START:
            case Gravity.END:
                // Example: drawable 24, padding 8, text 100, side paddings 10 and 10 give 152; in
                // a 300-wide view the shift is (300 - 152) / 2 = 74.
                drawWidth = drawble.getIntrinsicWidth() + drawablePadding
                        + view.getPaint().measureText(view.getText().toString())
                        + view.getPaddingLeft() + view.getPaddingRight();
                // The shift is positive (rightward) for START and negative for END, because the
                // gravity set in preDraw pins the content to that side.
                canvas.translate((view.getWidth() - drawWidth)
                        * (gravity == Gravity.START ? 1 : -1) / 2f, 0);
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                Paint.FontMetrics fm = view.getPaint().getFontMetrics();
                // Text height is taken from one line's font metrics, descent minus ascent.
                drawHeight = drawble.getIntrinsicHeight() + drawablePadding
                        + (fm.descent - fm.ascent) + view.getPaddingTop() + view.getPaddingBottom();
                canvas.translate(0, (view.getHeight() - drawHeight)
                        * (gravity == Gravity.TOP ? 1 : -1) / 2f);
                break;
        }
    }

    public static void preDraw(TextView view, Canvas canvas) {
        Drawable[] drawables = view.getCompoundDrawables();
        // Only the first non-null drawable drives positioning; any later ones are ignored here.
        if (drawables[0] != null) {
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            onCenterDraw(view, canvas, drawables[0], Gravity.START);
        } else if (drawables[1] != null) {
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            onCenterDraw(view, canvas, drawables[1], Gravity.TOP);
        } else if (drawables[2] != null) {
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            onCenterDraw(view, canvas, drawables[2], Gravity.END);
        } else if (drawables[3] != null) {
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            onCenterDraw(view, canvas, drawables[3], Gravity.BOTTOM);
        }
    }
}

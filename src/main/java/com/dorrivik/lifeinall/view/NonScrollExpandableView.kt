package com.dorrivik.lifeinall.view

import android.content.Context
import android.util.AttributeSet

/**
 * An expandable list that is as tall as all its rows, so it can sit inside a ScrollView.
 */
class NonScrollExpandableView(context: Context, attrs: AttributeSet?) : AnimatedExpandableListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}

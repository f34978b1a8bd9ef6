// Stand-in for RWidgetHelper's RFrameLayout (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain FrameLayout (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RFrameLayout extends FrameLayout {
    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain LinearLayout (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

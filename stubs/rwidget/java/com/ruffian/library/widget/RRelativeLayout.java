// Stand-in for RWidgetHelper's RRelativeLayout (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain RelativeLayout (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RRelativeLayout extends RelativeLayout {
    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

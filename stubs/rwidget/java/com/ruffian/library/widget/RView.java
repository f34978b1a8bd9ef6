// Stand-in for RWidgetHelper's RView (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain View (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {
    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

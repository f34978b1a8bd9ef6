// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain ImageView (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

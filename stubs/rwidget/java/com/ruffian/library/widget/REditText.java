// Stand-in for RWidgetHelper's REditText (com.ruffian.library.widget): the project's layouts and code use it
// only as a plain EditText (its look comes from the layout's android: attributes).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {
    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

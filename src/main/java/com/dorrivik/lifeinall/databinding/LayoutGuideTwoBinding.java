/*
 * Wraps only the LinearLayout root of layout_guide_two. inflate creates that root, and bind
 * null-checks and casts it, with no child views to resolve.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class LayoutGuideTwoBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LayoutGuideTwoBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGuideTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // parent is used here only to derive LayoutParams. Attaching happens in the next step, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_guide_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutGuideTwoBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideTwoBinding((LinearLayout) rootView);
    }
}

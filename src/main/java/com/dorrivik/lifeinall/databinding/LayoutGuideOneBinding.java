/*
 * Holds the LinearLayout root of layout_guide_one, which exposes no child views, so bind has
 * nothing to search for and only validates the root.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class LayoutGuideOneBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LayoutGuideOneBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach request, so the root gets no LayoutParams from a parent.
     */
    public static LayoutGuideOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGuideOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutGuideOneBinding bind(View rootView) {
        // A null root is rejected here with "rootView" as the message. A non-null root that is not
        // a LinearLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideOneBinding((LinearLayout) rootView);
    }
}

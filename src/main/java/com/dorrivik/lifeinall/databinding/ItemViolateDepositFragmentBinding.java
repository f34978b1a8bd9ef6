/*
 * Wraps a layout whose root is a LinearLayout and which has no child views to look up, so the
 * binding holds only that root. inflate builds the view and hands it to bind, which rejects null
 * and casts the root.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ItemViolateDepositFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemViolateDepositFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemViolateDepositFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViolateDepositFragmentBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_violate_deposit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViolateDepositFragmentBinding bind(View rootView) {
        // No child lookup touches rootView, so a null root would otherwise be cast to null and
        // stored. This check makes that failure explicit with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemViolateDepositFragmentBinding((LinearLayout) rootView);
    }
}

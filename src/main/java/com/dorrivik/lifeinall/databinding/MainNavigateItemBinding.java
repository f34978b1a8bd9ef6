/*
 * Binds the main_navigate_item layout, whose root is a LinearLayout, and exposes iv, navItem and
 * tv as final fields. inflate creates the tree and calls bind. bind looks up the three ids in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class MainNavigateItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView iv;

    /**
     * Found by the nav_item id. It is distinct from rootView unless the root itself carries that
     * id, since findViewById also matches the view it is called on.
     */
    public final LinearLayout navItem;

    public final TextView tv;

    private MainNavigateItemBinding(LinearLayout rootView, ImageView iv, LinearLayout navItem,
                                    TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.navItem = navItem;
        this.tv = tv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainNavigateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainNavigateItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_navigate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainNavigateItemBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            ImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                id = R.id.iv;
                break missingId;
            }

            LinearLayout navItem = rootView.findViewById(R.id.nav_item);
            if (navItem == null) {
                id = R.id.nav_item;
                break missingId;
            }

            TextView tv = rootView.findViewById(R.id.tv);
            if (tv == null) {
                id = R.id.tv;
                break missingId;
            }

            return new MainNavigateItemBinding((LinearLayout) rootView, iv, navItem, tv);
        }
        // For example, a layout that has iv but lacks both nav_item and tv yields a message ending
        // in "id/nav_item".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

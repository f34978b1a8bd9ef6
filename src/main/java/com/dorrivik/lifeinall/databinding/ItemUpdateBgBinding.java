/*
 * Binds a list-item layout rooted at an RLinearLayout and holds its cover image and three text
 * views as final fields. Both inflate overloads lead into bind, which checks the four views in
 * order and throws on the first one missing, so a returned binding never has a null field.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemUpdateBgBinding implements ViewBinding {
    private final RLinearLayout rootView;

    public final RImageView ivCover;

    public final TextView tvPrice;

    public final TextView tvStatus;

    public final TextView tvTag;

    private ItemUpdateBgBinding(RLinearLayout rootView, RImageView ivCover, TextView tvPrice,
                                TextView tvStatus, TextView tvTag) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTag = tvTag;
    }

    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    public static ItemUpdateBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUpdateBgBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies LayoutParams here, and attaching happens separately when
        // requested. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_update_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUpdateBgBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Unlike the later lookups, this one assigns id only on failure. Either form leaves id
            // set on every path that breaks out of the block, which the code after the block
            // depends on.
            RImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                id = R.id.iv_cover;
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            return new ItemUpdateBgBinding((RLinearLayout) rootView, ivCover, tvPrice, tvStatus,
                    tvTag);
        }
        // getResourceName yields the package-qualified name. A layout that has iv_cover and
        // tv_price but lacks tv_status produces a message ending in "id/tv_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

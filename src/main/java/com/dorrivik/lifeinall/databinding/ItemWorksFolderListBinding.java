/*
 * Gives typed access to one image view and four text views in the item_works_folder_list layout,
 * which is rooted at an RLinearLayout. Either inflate overload inflates that layout and calls
 * bind, which searches for ivRight, tv_folder, tvNUm, tv_status and tv_time in that order. The
 * first absent id ends the search with a NullPointerException carrying its resource name, so
 * callers never receive a binding with null fields.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemWorksFolderListBinding implements ViewBinding {
    private final RLinearLayout rootView;

    public final ImageView ivRight;

    public final TextView tvFolder;

    public final TextView tvNUm;

    public final TextView tvStatus;

    public final TextView tvTime;

    private ItemWorksFolderListBinding(RLinearLayout rootView, ImageView ivRight, TextView tvFolder,
                                       TextView tvNUm, TextView tvStatus, TextView tvTime) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvFolder = tvFolder;
        this.tvNUm = tvNUm;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    public static ItemWorksFolderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWorksFolderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // parent may be null when attachToParent is false; the layout is then inflated without
        // LayoutParams derived from a parent.
        View root = inflater.inflate(R.layout.item_works_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWorksFolderListBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Search order decides the message: if both tvNUm and tv_time are absent, the chain
            // stops at tvNUm and the exception names it.
            ImageView ivRight = rootView.findViewById(R.id.ivRight);
            if (ivRight == null) {
                id = R.id.ivRight;
                break missingId;
            }

            id = R.id.tv_folder;
            TextView tvFolder = rootView.findViewById(id);
            if (tvFolder == null) {
                break missingId;
            }

            id = R.id.tvNUm;
            TextView tvNUm = rootView.findViewById(id);
            if (tvNUm == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not an RLinearLayout is reported with
            // ClassCastException only after all five child lookups have passed.
            return new ItemWorksFolderListBinding((RLinearLayout) rootView, ivRight, tvFolder, tvNUm,
                    tvStatus, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

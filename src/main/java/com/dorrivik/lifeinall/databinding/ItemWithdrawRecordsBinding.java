/*
 * Gives typed access to the five text views of the item_withdraw_records layout, whose root is an
 * RLinearLayout. Callers go through inflate, which creates the view tree and passes it to bind, or
 * call bind on an existing root. bind resolves the views in the order money, name, status, time,
 * type and throws for the first one it cannot find. An instance exists only after all five lookups
 * succeed.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemWithdrawRecordsBinding implements ViewBinding {
    private final RLinearLayout rootView;

    /**
     * Like the other view fields, this is set once in the constructor and is never null, since
     * bind refuses to build the object otherwise.
     */
    public final TextView tvMoney;

    public final TextView tvName;

    public final TextView tvStatus;

    public final TextView tvTime;

    public final TextView tvType;

    private ItemWithdrawRecordsBinding(RLinearLayout rootView, TextView tvMoney, TextView tvName,
                                       TextView tvStatus, TextView tvTime, TextView tvType) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    public static ItemWithdrawRecordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWithdrawRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false here; the flag takes effect through the explicit addView
        // afterwards, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_withdraw_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWithdrawRecordsBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The first lookup records id only in its failure branch, while the later ones set it
            // beforehand; both patterns leave id assigned on every break.
            TextView tvMoney = rootView.findViewById(R.id.tv_money);
            if (tvMoney == null) {
                id = R.id.tv_money;
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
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

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemWithdrawRecordsBinding((RLinearLayout) rootView, tvMoney, tvName,
                    tvStatus, tvTime, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

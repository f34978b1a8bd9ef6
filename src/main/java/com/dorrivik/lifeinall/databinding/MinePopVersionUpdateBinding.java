/*
 * Binds the mine_pop_version_update layout rooted at a RelativeLayout. It exposes that root a
 * second time as rootLayout, plus three RTextViews and one TextView. inflate builds the tree and
 * calls bind, which casts the root first and then resolves tv_cancel, tv_confirm, tv_content and
 * tv_version_tip in order. The first missing id aborts with a NullPointerException naming it, so a
 * returned binding has no null fields.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class MinePopVersionUpdateBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root once for this field and again for the
     * constructor's first argument.
     */
    public final RelativeLayout rootLayout;

    public final RTextView tvCancel;

    public final RTextView tvConfirm;

    public final TextView tvContent;

    public final RTextView tvVersionTip;

    private MinePopVersionUpdateBinding(RelativeLayout rootView, RelativeLayout rootLayout,
                                        RTextView tvCancel, RTextView tvConfirm, TextView tvContent,
                                        RTextView tvVersionTip) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvVersionTip = tvVersionTip;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MinePopVersionUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MinePopVersionUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams suited to that
        // parent. Through the one-argument overload parent is null and none are created.
        View root = inflater.inflate(R.layout.mine_pop_version_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MinePopVersionUpdateBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root of the wrong type fails with
            // ClassCastException even when every child is present.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            RTextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                id = R.id.tv_cancel;
                break missingId;
            }

            RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                id = R.id.tv_confirm;
                break missingId;
            }

            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            RTextView tvVersionTip = rootView.findViewById(R.id.tv_version_tip);
            if (tvVersionTip == null) {
                id = R.id.tv_version_tip;
                break missingId;
            }

            return new MinePopVersionUpdateBinding((RelativeLayout) rootView, rootLayout, tvCancel,
                    tvConfirm, tvContent, tvVersionTip);
        }
        // With tv_confirm missing, the search stops there and the message ends in "id/tv_confirm",
        // even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a video-item layout whose root is a FrameLayout. It exposes that root as container, plus
 * twelve child views, as final fields so callers avoid repeated lookups. Both inflate overloads
 * end in bind, which can also be called on a root the caller already holds. bind resolves the
 * twelve ids in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The private constructor is reached only after every lookup succeeds, so no field of a
 * returned binding is null.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.module.video.component.TikTokView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTikTokVideoBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root to FrameLayout for this field and again for the
     * constructor's first argument.
     */
    public final FrameLayout container;

    public final CircleImageView ivAnchorIcon;

    public final ImageView ivAttend;

    public final ImageView ivCollect;

    public final ImageView ivZan;

    public final TikTokView tiktokView;

    public final TextView tvCollect;

    public final TextView tvContent;

    public final TextView tvOil;

    public final TextView tvRead;

    public final TextView tvShare;

    public final TextView tvTitle;

    public final TextView tvZan;

    private ItemTikTokVideoBinding(FrameLayout rootView, FrameLayout container,
                                   CircleImageView ivAnchorIcon, ImageView ivAttend, ImageView ivCollect,
                                   ImageView ivZan, TikTokView tiktokView, TextView tvCollect,
                                   TextView tvContent, TextView tvOil, TextView tvRead, TextView tvShare,
                                   TextView tvTitle, TextView tvZan) {
        this.rootView = rootView;
        this.container = container;
        this.ivAnchorIcon = ivAnchorIcon;
        this.ivAttend = ivAttend;
        this.ivCollect = ivCollect;
        this.ivZan = ivZan;
        this.tiktokView = tiktokView;
        this.tvCollect = tvCollect;
        this.tvContent = tvContent;
        this.tvOil = tvOil;
        this.tvRead = tvRead;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater creates no LayoutParams for the root from its layout_
     * attributes.
     */
    public static ItemTikTokVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTikTokVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent serves only to build LayoutParams, and attaching is done by the explicit
        // addView below. A true attachToParent with a null parent therefore throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_tik_tok_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTikTokVideoBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Java's definite-assignment rule lets id be read after the block only because every break
        // follows an assignment to it. Here id is set before each lookup, so it always names the
        // view just searched.
        missingId:
        {
            // A root of another type fails here with ClassCastException before any lookup. A null
            // root passes the cast and fails at the first findViewById call.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.iv_anchor_icon;
            CircleImageView ivAnchorIcon = rootView.findViewById(id);
            if (ivAnchorIcon == null) {
                break missingId;
            }

            id = R.id.iv_attend;
            ImageView ivAttend = rootView.findViewById(id);
            if (ivAttend == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            ImageView ivZan = rootView.findViewById(id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.tiktok_View;
            TikTokView tiktokView = rootView.findViewById(id);
            if (tiktokView == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_oil;
            TextView tvOil = rootView.findViewById(id);
            if (tvOil == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            return new ItemTikTokVideoBinding((FrameLayout) rootView, container, ivAnchorIcon,
                    ivAttend, ivCollect, ivZan, tiktokView, tvCollect, tvContent, tvOil, tvRead, tvShare,
                    tvTitle, tvZan);
        }
        // For example, if iv_zan and tv_title are both absent, the check on iv_zan runs first, so
        // the message ends with "id/iv_zan" and tv_title goes unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

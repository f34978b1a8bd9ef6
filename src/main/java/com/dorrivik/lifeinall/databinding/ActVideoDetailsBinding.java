/*
 * Binds the views of the act_video_details layout, including a VideoView, a ScrollView and an
 * ExpandableTextView, to typed final fields. The inflate overloads inflate the layout and hand the
 * root to bind, and bind can also be called directly on an inflated root. bind resolves the ids
 * one by one and either returns a binding whose fields are all non-null or throws naming the first
 * id it could not find. Unlike the user-details binding, the root is kept only in a private field
 * and reached through getRoot.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dorrivik.lifeinall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * once.
 */
public final class ActVideoDetailsBinding implements ViewBinding {
    /**
     * The layout root, reached only through getRoot; no public field exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAnchorIcon;

    @NonNull
    public final ImageView ivAttend;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivOil;

    @NonNull
    public final ImageView ivRead;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final ScrollView mScrollView;

    @NonNull
    public final VideoView mVideoView;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final ExpandableTextView tvContent;

    @NonNull
    public final TextView tvOil;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZan;

    /**
     * bind supplies every argument after confirming each lookup found a view, so none of these
     * fields is ever null.
     */
    private ActVideoDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivAnchorIcon, @NonNull ImageView ivAttend,
            @NonNull ImageView ivCollect, @NonNull ImageView ivOil, @NonNull ImageView ivRead,
            @NonNull ImageView ivShare, @NonNull ImageView ivThumb, @NonNull ImageView ivZan,
            @NonNull LinearLayout llCollect, @NonNull LinearLayout llGift,
            @NonNull LinearLayout llShare, @NonNull LinearLayout llZan,
            @NonNull ScrollView mScrollView, @NonNull VideoView mVideoView,
            @NonNull TextView tvCollect, @NonNull ExpandableTextView tvContent,
            @NonNull TextView tvOil, @NonNull TextView tvRead, @NonNull TextView tvShare,
            @NonNull TextView tvTitle, @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.ivAnchorIcon = ivAnchorIcon;
        this.ivAttend = ivAttend;
        this.ivCollect = ivCollect;
        this.ivOil = ivOil;
        this.ivRead = ivRead;
        this.ivShare = ivShare;
        this.ivThumb = ivThumb;
        this.ivZan = ivZan;
        this.llCollect = llCollect;
        this.llGift = llGift;
        this.llShare = llShare;
        this.llZan = llZan;
        this.mScrollView = mScrollView;
        this.mVideoView = mVideoView;
        this.tvCollect = tvCollect;
        this.tvContent = tvContent;
        this.tvOil = tvOil;
        this.tvRead = tvRead;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    /**
     * Returns the root passed to bind, which bind has already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached to anything and the caller decides
     * where it goes.
     */
    @NonNull
    public static ActVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested, because attaching is done below; the
        // parent is still given so the root receives LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.act_video_details, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose subtree contains all required ids. The root must be a LinearLayout,
     * or the cast in the return statement throws ClassCastException, after every lookup has
     * already passed.
     */
    @NonNull
    public static ActVideoDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each missing view jumps past the return to the throw, with id left at the failing id;
        // later ids in the order are not checked. Example: with ivThumb missing, the seven lookups
        // before it succeed and the error names R.id.ivThumb.
        missingId: {
            id = R.id.ivAnchorIcon;
            // A view found under this id but of a different class fails the cast with
            // ClassCastException, not the missing-view error.
            CircleImageView ivAnchorIcon = rootView.findViewById(id);
            if (ivAnchorIcon == null) {
                break missingId;
            }

            id = R.id.ivAttend;
            ImageView ivAttend = rootView.findViewById(id);
            if (ivAttend == null) {
                break missingId;
            }

            id = R.id.ivCollect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.ivOil;
            ImageView ivOil = rootView.findViewById(id);
            if (ivOil == null) {
                break missingId;
            }

            id = R.id.ivRead;
            ImageView ivRead = rootView.findViewById(id);
            if (ivRead == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivZan;
            ImageView ivZan = rootView.findViewById(id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.llCollect;
            LinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.llGift;
            LinearLayout llGift = rootView.findViewById(id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.llShare;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llZan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.mScrollView;
            ScrollView mScrollView = rootView.findViewById(id);
            if (mScrollView == null) {
                break missingId;
            }

            // VideoView comes from the imported player library; it is checked for presence like
            // any other view.
            id = R.id.mVideoView;
            VideoView mVideoView = rootView.findViewById(id);
            if (mVideoView == null) {
                break missingId;
            }

            id = R.id.tvCollect;
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvContent;
            // ExpandableTextView also comes from an imported library; the binding only looks it up
            // and stores it.
            ExpandableTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvOil;
            TextView tvOil = rootView.findViewById(id);
            if (tvOil == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvZan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded.
            return new ActVideoDetailsBinding((LinearLayout) rootView, ivAnchorIcon, ivAttend,
                    ivCollect, ivOil, ivRead, ivShare, ivThumb, ivZan, llCollect, llGift, llShare,
                    llZan, mScrollView, mVideoView, tvCollect, tvContent, tvOil, tvRead, tvShare,
                    tvTitle, tvZan);
        }
        // The numeric id is turned into its readable resource name for the message; an id that
        // cannot be resolved makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

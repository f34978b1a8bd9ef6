/*
 * Binds the views of the act_user_details layout to typed final fields, so callers reach each view
 * without doing their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a root they already inflated. bind
 * looks up each required id in a fixed order and builds the instance only after every lookup has
 * succeeded, so a constructed binding never holds a null view. After construction the instance
 * keeps no state beyond these view references.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.NonScrollExpandableView;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once and never changed.
 */
public final class ActUserDetailsBinding implements ViewBinding {
    /**
     * Backing field for getRoot; it and the public rootView field point to the same FrameLayout,
     * because bind passes the root in both constructor positions.
     */
    @NonNull
    private final FrameLayout rootView_;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final TextView idNum;

    @NonNull
    public final ImageView imSex;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final ImageView ivLamp;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final NonScrollExpandableView mExpandableListView;

    /**
     * Holds the layout root itself, not a child: bind fills it by casting the given root instead
     * of calling findViewById, so rootView and getRoot() are always the same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RTextView rtFocus;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvFocusNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOilNum;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvReadNum;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvWork;

    @NonNull
    public final TextView tvZanNum;

    @NonNull
    public final TextView tvZhiYe;

    /**
     * Receives the root twice, as rootView for getRoot and as rootView1 for the public rootView
     * field. Every argument must be non-null, which bind checks before calling.
     */
    private ActUserDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTop,
            @NonNull TextView idNum, @NonNull ImageView imSex, @NonNull ImageView ivAdd,
            @NonNull CircleImageView ivIcon, @NonNull ImageView ivLamp, @NonNull ImageView ivLeft,
            @NonNull ImageView ivMore, @NonNull ImageView ivTop, @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llSex, @NonNull NonScrollExpandableView mExpandableListView,
            @NonNull FrameLayout rootView1, @NonNull RTextView rtFocus, @NonNull TextView tvAddress,
            @NonNull TextView tvAge, @NonNull TextView tvFocusNum, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvOilNum, @NonNull TextView tvPhone,
            @NonNull TextView tvRead, @NonNull TextView tvReadNum, @NonNull TextView tvRemark,
            @NonNull TextView tvWork, @NonNull TextView tvZanNum, @NonNull TextView tvZhiYe) {
        this.rootView_ = rootView;
        this.flTop = flTop;
        this.idNum = idNum;
        this.imSex = imSex;
        this.ivAdd = ivAdd;
        this.ivIcon = ivIcon;
        this.ivLamp = ivLamp;
        this.ivLeft = ivLeft;
        this.ivMore = ivMore;
        this.ivTop = ivTop;
        this.llPhone = llPhone;
        this.llSex = llSex;
        this.mExpandableListView = mExpandableListView;
        this.rootView = rootView1;
        this.rtFocus = rtFocus;
        this.tvAddress = tvAddress;
        this.tvAge = tvAge;
        this.tvFocusNum = tvFocusNum;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOilNum = tvOilNum;
        this.tvPhone = tvPhone;
        this.tvRead = tvRead;
        this.tvReadNum = tvReadNum;
        this.tvRemark = tvRemark;
        this.tvWork = tvWork;
        this.tvZanNum = tvZanNum;
        this.tvZhiYe = tvZhiYe;
    }

    /**
     * Returns the FrameLayout passed to bind, which is the top of the inflated tree when the
     * binding comes from inflate.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    /**
     * With no parent the root is inflated detached, and layout attributes that need a parent to
     * become LayoutParams are not applied; the caller attaches the root later.
     */
    @NonNull
    public static ActUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below; a non-null parent is still passed so the
        // inflater can build LayoutParams that suit that parent.
        View root = inflater.inflate(R.layout.act_user_details, parent, false);
        // Calling with attachToParent true and a null parent reaches parent.addView and throws
        // NullPointerException, so a caller asking to attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as a root supplied from outside.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains every required id, since findViewById searches
     * rootView and its descendants. The root must be a FrameLayout, or the cast further down
     * throws ClassCastException even when all the views are present.
     */
    @NonNull
    public static ActUserDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block to the throw after it, with id still
        // holding the id that was not found, so only the first missing id in this order is
        // reported. Example: if iv_add is absent, flTop, idNum and imSex resolve, id stays
        // R.id.iv_add, and the message names that id.
        missingId: {
            id = R.id.flTop;
            // The generic findViewById result is cast on assignment, so a view with this id but a
            // different class raises ClassCastException here rather than the missing-view error.
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.idNum;
            TextView idNum = rootView.findViewById(id);
            if (idNum == null) {
                break missingId;
            }

            id = R.id.imSex;
            ImageView imSex = rootView.findViewById(id);
            if (imSex == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            CircleImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_lamp;
            ImageView ivLamp = rootView.findViewById(id);
            if (ivLamp == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_sex;
            LinearLayout llSex = rootView.findViewById(id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.mExpandableListView;
            NonScrollExpandableView mExpandableListView = rootView.findViewById(id);
            if (mExpandableListView == null) {
                break missingId;
            }

            // Casts the root instead of looking it up, so this step can never break out; its place
            // in the sequence matches the constructor, where rootView1 follows
            // mExpandableListView.
            FrameLayout rootView1 = (FrameLayout) rootView;

            id = R.id.rt_focus;
            RTextView rtFocus = rootView.findViewById(id);
            if (rtFocus == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_focusNum;
            TextView tvFocusNum = rootView.findViewById(id);
            if (tvFocusNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvOilNum;
            TextView tvOilNum = rootView.findViewById(id);
            if (tvOilNum == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tvReadNum;
            TextView tvReadNum = rootView.findViewById(id);
            if (tvReadNum == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_work;
            TextView tvWork = rootView.findViewById(id);
            if (tvWork == null) {
                break missingId;
            }

            id = R.id.tvZanNum;
            TextView tvZanNum = rootView.findViewById(id);
            if (tvZanNum == null) {
                break missingId;
            }

            id = R.id.tv_zhiye;
            TextView tvZhiYe = rootView.findViewById(id);
            if (tvZhiYe == null) {
                break missingId;
            }

            // Reached only when all lookups returned a view; the root is cast again for the
            // private field and is the same object as rootView1.
            return new ActUserDetailsBinding((FrameLayout) rootView, flTop, idNum, imSex, ivAdd,
                    ivIcon, ivLamp, ivLeft, ivMore, ivTop, llPhone, llSex, mExpandableListView,
                    rootView1, rtFocus, tvAddress, tvAge, tvFocusNum, tvName, tvNum, tvOilNum,
                    tvPhone, tvRead, tvReadNum, tvRemark, tvWork, tvZanNum, tvZhiYe);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view; it throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // This NullPointerException means the layout lacks a required view, not that an argument
        // was null; the message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

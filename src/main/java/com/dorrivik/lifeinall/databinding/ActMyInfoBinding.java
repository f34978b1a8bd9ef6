/*
 * Gives final, typed references to twenty-one views of the act_my_info layout: one image view, ten
 * linear layouts, one radius image view, eight text views and one submit text view.
 * inflate(inflater) delegates to the three-argument inflate, which inflates the layout, attaches
 * it only on request and calls bind. bind resolves all twenty-one ids in declaration order and
 * reaches the private constructor only when none is missing, so a returned instance has every
 * field set. The object holds nothing but these references and the root returned by getRoot.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ActMyInfoBinding implements ViewBinding {
  /**
   * The view handed to bind; when reached through inflate it is the inflated layout's top element,
   * and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llZhiYe;

  @NonNull
  public final QMUIRadiusImageView mIvHeader;

  @NonNull
  public final LinearLayout mLlNick;

  @NonNull
  public final LinearLayout mLlUser;

  @NonNull
  public final TextView mTvNick;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvZhiYe;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the argument order matches the order of the lookups in bind.
   */
  private ActMyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llHeader, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llSign, @NonNull LinearLayout llThumb,
      @NonNull LinearLayout llWork, @NonNull LinearLayout llZhiYe,
      @NonNull QMUIRadiusImageView mIvHeader, @NonNull LinearLayout mLlNick,
      @NonNull LinearLayout mLlUser, @NonNull TextView mTvNick, @NonNull RTextView mTvSubmit,
      @NonNull TextView mTvUserName, @NonNull TextView tvBirth, @NonNull TextView tvHome,
      @NonNull TextView tvSex, @NonNull TextView tvSign, @NonNull TextView tvWork,
      @NonNull TextView tvZhiYe) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llBirth = llBirth;
    this.llHeader = llHeader;
    this.llHome = llHome;
    this.llSex = llSex;
    this.llSign = llSign;
    this.llThumb = llThumb;
    this.llWork = llWork;
    this.llZhiYe = llZhiYe;
    this.mIvHeader = mIvHeader;
    this.mLlNick = mLlNick;
    this.mLlUser = mLlUser;
    this.mTvNick = mTvNick;
    this.mTvSubmit = mTvSubmit;
    this.mTvUserName = mTvUserName;
    this.tvBirth = tvBirth;
    this.tvHome = tvHome;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvWork = tvWork;
    this.tvZhiYe = tvZhiYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching is done once by
    // addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view that already holds this layout's children, so it also serves callers that
   * inflated the layout themselves; it throws rather than returning null when a view is absent.
   */
  @NonNull
  public static ActMyInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups stop at the first failure, so a layout missing several ids reports only the
      // earliest in this order; missing both llSex and tvWork yields a message about llSex.
      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llBirth;
      LinearLayout llBirth = rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llSex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.llThumb;
      LinearLayout llThumb = rootView.findViewById(id);
      if (llThumb == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = rootView.findViewById(id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.llZhiYe;
      LinearLayout llZhiYe = rootView.findViewById(id);
      if (llZhiYe == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the local's declared type on assignment, so a
      // view of another class under this id throws ClassCastException here.
      id = R.id.mIvHeader;
      QMUIRadiusImageView mIvHeader = rootView.findViewById(id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mLlNick;
      LinearLayout mLlNick = rootView.findViewById(id);
      if (mLlNick == null) {
        break missingId;
      }

      id = R.id.mLlUser;
      LinearLayout mLlUser = rootView.findViewById(id);
      if (mLlUser == null) {
        break missingId;
      }

      id = R.id.mTvNick;
      TextView mTvNick = rootView.findViewById(id);
      if (mTvNick == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = rootView.findViewById(id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tvZhiYe;
      TextView tvZhiYe = rootView.findViewById(id);
      if (tvZhiYe == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new ActMyInfoBinding((LinearLayout) rootView, ivThumb, llBirth, llHeader, llHome,
          llSex, llSign, llThumb, llWork, llZhiYe, mIvHeader, mLlNick, mLlUser, mTvNick, mTvSubmit,
          mTvUserName, tvBirth, tvHome, tvSex, tvSign, tvWork, tvZhiYe);
    }
    // The int id is turned back into its package:id/name form so the exception names the missing
    // view, for example ending in id/tvZhiYe when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_login layout to a LinearLayout root and ten required child views: a CheckBox, two
 * AppCompatEditTexts, an ImageView, a QMUIRadiusImageView, an RTextView and four TextViews. It
 * also binds mRootView, which is the root itself rather than a looked-up child. Both inflate
 * overloads pass the inflated root to bind. bind either returns a binding with every field set or
 * throws, naming the first view it could not find.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final QMUIRadiusImageView ivLogo;

  /**
   * Set from rootView in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull ImageView ivEye, @NonNull QMUIRadiusImageView ivLogo,
      @NonNull LinearLayout mRootView, @NonNull RTextView mTvSubmit, @NonNull TextView tvForget,
      @NonNull TextView tvRegister, @NonNull TextView tvXy, @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.mRootView = mRootView;
    this.mTvSubmit = mTvSubmit;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not parent; attaching is done by
    // hand so bind always gets that root.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run cbAgree, et_phone, etPwd, ivEye, ivLogo, mTvSubmit, tvForget, tvRegister, tvXy,
    // tvZc. For example, with both tvForget and tvZc missing, the message names tvForget, since
    // the first null exits the block.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      // The etPhone field is found under the id et_phone, so its absence is reported under that
      // name.
      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      QMUIRadiusImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken by casting the root rather than by findViewById, so it cannot be missing and id is
      // left unchanged. A non-LinearLayout root throws ClassCastException here, before any later
      // lookup.
      LinearLayout mRootView = (LinearLayout) rootView;

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tvZc;
      TextView tvZc = rootView.findViewById(id);
      if (tvZc == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as mRootView, so both fields refer to
      // one view.
      return new ActLoginBinding((LinearLayout) rootView, cbAgree, etPhone, etPwd, ivEye, ivLogo,
          mRootView, mTvSubmit, tvForget, tvRegister, tvXy, tvZc);
    }
    // id still names the last lookup attempted. Because mRootView involves no lookup, the message
    // can never name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_update_pwd layout to typed fields: three AppCompatEditText inputs, two ImageViews,
 * an RTextView and an RLinearLayout under a LinearLayout root. inflate inflates the layout
 * unattached, adds it to parent only when asked, and passes the root to bind. bind finds the seven
 * children in a fixed order and throws on the first missing ID, so a returned binding has every
 * field set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwd1;

  @NonNull
  public final AppCompatEditText etPwd2;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlAuthCode;

  private ActUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etPwd1, @NonNull AppCompatEditText etPwd2,
      @NonNull ImageView ivEye1, @NonNull ImageView ivEye2, @NonNull RTextView mTvSubmit,
      @NonNull RLinearLayout rlAuthCode) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind, while passing parent still
    // gives the root layout parameters for that container.
    View root = inflater.inflate(R.layout.act_update_pwd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdatePwdBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in constructor order. For example, if ivEye2 is missing, etPwd, etPwd1,
    // etPwd2 and ivEye1 pass, the fifth check breaks, and the message names R.id.ivEye2.
    missingId: {
      id = R.id.etPwd;
      // A view of another class under this ID fails this cast with ClassCastException, not the
      // missing-view error.
      AppCompatEditText etPwd = (AppCompatEditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd1;
      AppCompatEditText etPwd1 = (AppCompatEditText) rootView.findViewById(id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      AppCompatEditText etPwd2 = (AppCompatEditText) rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.ivEye1;
      ImageView ivEye1 = (ImageView) rootView.findViewById(id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.ivEye2;
      ImageView ivEye2 = (ImageView) rootView.findViewById(id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = (RTextView) rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      RLinearLayout rlAuthCode = (RLinearLayout) rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      return new ActUpdatePwdBinding((LinearLayout) rootView, etPwd, etPwd1, etPwd2, ivEye1,
          ivEye2, mTvSubmit, rlAuthCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

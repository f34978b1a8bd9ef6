/*
 * Binds the act_forget_pwd layout to a LinearLayout root and eleven required child views, looked
 * up by id in a fixed order. The children are four AppCompatEditTexts, two ImageViews, two
 * RTextViews, a LinearLayout named rlAuthCode and two TextViews. Both inflate overloads build the
 * tree and pass its root to bind, which can also wrap an existing tree. bind returns a binding
 * only when every view is found, so callers may use any field without null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAgainPwd;

  @NonNull
  public final AppCompatEditText etAuthCode;

  /**
   * Found under the id et_phone, not etPhone, so a missing view is reported as et_phone.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * Typed as a LinearLayout, and the cast from findViewById must match the view the layout gives
   * this id.
   */
  @NonNull
  public final LinearLayout rlAuthCode;

  @NonNull
  public final RTextView tvCode;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEmail;

  private ActForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAgainPwd, @NonNull AppCompatEditText etAuthCode,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull ImageView ivEye1, @NonNull ImageView ivEye2, @NonNull RTextView mTvSubmit,
      @NonNull LinearLayout rlAuthCode, @NonNull RTextView tvCode, @NonNull TextView tvCustomer,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.etAgainPwd = etAgainPwd;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
    this.tvCode = tvCode;
    this.tvCustomer = tvCustomer;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, because attachToRoot is false. parent only supplies layout
    // params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.act_forget_pwd, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPwdBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared: etAgainPwd, etAuthCode, et_phone, etPwd,
    // ivEye1, ivEye2, mTvSubmit, rlAuthCode, tvCode, tvCustomer, tvEmail. For example, if both
    // ivEye2 and tvEmail are missing, the message names ivEye2, because the break at its check
    // skips every later lookup.
    missingId: {
      id = R.id.etAgainPwd;
      AppCompatEditText etAgainPwd = rootView.findViewById(id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.etAuthCode;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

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

      id = R.id.ivEye1;
      ImageView ivEye1 = rootView.findViewById(id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.ivEye2;
      ImageView ivEye2 = rootView.findViewById(id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      // findViewById infers the LinearLayout type from this declaration, so a view of another type
      // under rlAuthCode throws ClassCastException rather than breaking out.
      LinearLayout rlAuthCode = rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      RTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups and the field declarations.
      // Adding a view means updating the field, the constructor and this call together.
      return new ActForgetPwdBinding((LinearLayout) rootView, etAgainPwd, etAuthCode, etPhone,
          etPwd, ivEye1, ivEye2, mTvSubmit, rlAuthCode, tvCode, tvCustomer, tvEmail);
    }
    // id holds the last id tried, which is the missing one, since every successful lookup is
    // followed by a new assignment before the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

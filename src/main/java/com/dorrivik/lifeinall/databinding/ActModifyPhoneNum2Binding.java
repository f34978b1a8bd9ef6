/*
 * Binds five views of the act_modify_phone_num2 layout, two edit fields, a submit text view, an
 * RLinearLayout and a text view, to final fields of one holder. inflate(inflater) calls the
 * three-argument inflate with no parent, which inflates, optionally attaches, then calls bind;
 * bind resolves the five ids in order and constructs the holder only if all exist, so a returned
 * holder has no null view.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActModifyPhoneNum2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAuthCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlAuthCode;

  @NonNull
  public final TextView tvCode;

  private ActModifyPhoneNum2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAuthCode, @NonNull AppCompatEditText etPhone,
      @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlAuthCode, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyPhoneNum2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyPhoneNum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the explicit addView below does it once; that
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_modify_phone_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyPhoneNum2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups go in field order, so a layout missing several ids reports the earliest one:
      // missing both etPhone and tvCode yields a message naming etPhone.
      id = R.id.etAuthCode;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      RLinearLayout rlAuthCode = rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, else ClassCastException.
      return new ActModifyPhoneNum2Binding((LinearLayout) rootView, etAuthCode, etPhone, mTvSubmit,
          rlAuthCode, tvCode);
    }
    // getResourceName maps the int id back to its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five views of the act_modify_phone_num layout, an edit field, a submit text view, an
 * RLinearLayout and two text views, to final fields. Callers use either inflate overload, both
 * ending in bind, or call bind directly on a view they already hold; bind resolves the ids under
 * that view and builds the instance only after all five are found. getRoot returns the view that
 * was given to bind.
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

public final class ActModifyPhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAuthCode;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlAuthCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDescribe;

  private ActModifyPhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAuthCode, @NonNull RTextView mTvSubmit,
      @NonNull RLinearLayout rlAuthCode, @NonNull TextView tvCode, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
    this.tvCode = tvCode;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which throws on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_modify_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyPhoneNumBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById checks the root itself and then its descendants, so an id on the root view
      // would also satisfy a lookup.
      id = R.id.etAuthCode;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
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

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      return new ActModifyPhoneNumBinding((LinearLayout) rootView, etAuthCode, mTvSubmit,
          rlAuthCode, tvCode, tvDescribe);
    }
    // If etAuthCode was found and mTvSubmit was not, id still holds R.id.mTvSubmit and the message
    // ends with its package:id/mTvSubmit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

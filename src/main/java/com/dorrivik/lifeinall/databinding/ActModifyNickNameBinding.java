/*
 * Binds the two views of the act_modify_nick_name layout, a ClearEditText and a submit RTextView,
 * to final fields. inflate inflates the layout and passes the root to bind, which requires both
 * ids under that root and otherwise throws before any instance is built.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public final class ActModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText mEdtContent;

  @NonNull
  public final RTextView mTvSubmit;

  private ActModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText mEdtContent, @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.mEdtContent = mEdtContent;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; addView below does the attaching
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyNickNameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mEdtContent;
      ClearEditText mEdtContent = rootView.findViewById(id);
      if (mEdtContent == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // Both lookups passed; the cast still needs the root to be a LinearLayout.
      return new ActModifyNickNameBinding((LinearLayout) rootView, mEdtContent, mTvSubmit);
    }
    // id is mEdtContent's if the first lookup failed, or mTvSubmit's if only the second did;
    // getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

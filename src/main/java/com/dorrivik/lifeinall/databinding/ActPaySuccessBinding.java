/*
 * Binds the act_pay_success layout: an ImageView, a TextView and two RTextViews, set once in the
 * private constructor and exposed as final fields beside the root LinearLayout. Callers either
 * inflate, which builds the layout and calls bind, or call bind on a tree they already have. bind
 * checks each id in order and throws before constructing if any is missing.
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
import com.ruffian.library.widget.RTextView;

public final class ActPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RTextView rtConfirm;

  @NonNull
  public final RTextView rtUse;

  /**
   * Private, so bindings come only from bind, which passes non-null arguments after checking every
   * lookup.
   */
  private ActPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView mTvTitle, @NonNull RTextView rtConfirm, @NonNull RTextView rtUse) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.mTvTitle = mTvTitle;
    this.rtConfirm = rtConfirm;
    this.rtUse = rtUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for layout params. Passing attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.act_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rt_confirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      // The final check; past it, all four locals are non-null.
      id = R.id.rt_use;
      RTextView rtUse = rootView.findViewById(id);
      if (rtUse == null) {
        break missingId;
      }

      return new ActPaySuccessBinding((LinearLayout) rootView, ivStatus, mTvTitle, rtConfirm,
          rtUse);
    }
    // Builds the message from the full resource name of the id that failed. For example, it names
    // rt_use if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

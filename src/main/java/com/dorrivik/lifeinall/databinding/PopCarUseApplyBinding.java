/*
 * Binds the pop_car_use_apply layout, a RelativeLayout root holding a content LinearLayout and two
 * RTextView buttons for cancel and confirm. Both inflate overloads end in bind. bind finds each
 * required child by id, checks it against null, and only then constructs the object, so every
 * public field is set once an instance exists.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class PopCarUseApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Points at the same RelativeLayout that getRoot returns, not at a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView rtCancel;

  @NonNull
  public final RTextView rtConfirm;

  private PopCarUseApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView rtCancel, @NonNull RTextView rtConfirm) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.rtCancel = rtCancel;
    this.rtConfirm = rtConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCarUseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCarUseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView is called on
    // parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.pop_car_use_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCarUseApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is used as rootLayout without a lookup or null check, so it never triggers the
      // missing-id exit. The cast fails if the layout's top element is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rtCancel;
      RTextView rtCancel = rootView.findViewById(id);
      if (rtCancel == null) {
        break missingId;
      }

      id = R.id.rtConfirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      return new PopCarUseApplyBinding((RelativeLayout) rootView, contentLayout, rootLayout,
          rtCancel, rtConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

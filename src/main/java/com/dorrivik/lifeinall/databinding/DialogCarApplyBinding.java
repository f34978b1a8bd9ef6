/*
 * Wraps the dialog_car_apply layout, whose root is a ConstraintLayout, and exposes only that root
 * with no child views. inflate builds the view and can attach it to a parent, and bind then
 * null-checks it and casts it.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class DialogCarApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogCarApplyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root, not the parent; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_car_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarApplyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. Any non-null ConstraintLayout
    // is accepted, and any other view type throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCarApplyBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps the act_number_more layout and keeps only its root LinearLayout. bind performs no child
 * lookups, just a null check and a cast.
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

public final class ActNumberMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActNumberMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNumberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNumberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and handed to bind. Attaching happens
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_number_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNumberMoreBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActNumberMoreBinding((LinearLayout) rootView);
  }
}

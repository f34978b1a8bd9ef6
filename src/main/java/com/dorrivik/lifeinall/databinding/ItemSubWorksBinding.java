/*
 * Binds the item_sub_works layout, whose root LinearLayout is exposed both through getRoot and as
 * mContentLayout. No child lookups are done, so bind cannot fail on a missing ID; it can fail only
 * on a null root or a root of the wrong type.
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

public final class ItemSubWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mContentLayout;

  private ItemSubWorksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mContentLayout) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to inflate; the root is added to it separately,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemSubWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubWorksBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is cast twice, so mContentLayout and getRoot return one instance; a root of
    // any other type throws ClassCastException.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new ItemSubWorksBinding((LinearLayout) rootView, rootView_);
  }
}

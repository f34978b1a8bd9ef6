/*
 * Wraps the act_browse_history layout. Its root is a LinearLayout and no child views are exposed,
 * so a binding holds only that root. Both inflate overloads end in bind, and bind can also wrap a
 * tree that was inflated elsewhere.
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

public final class ActBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActBrowseHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params but returns the
    // inflated root itself, not parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_browse_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrowseHistoryBinding bind(@NonNull View rootView) {
    // This check makes a null view fail with a NullPointerException naming rootView, before the
    // cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActBrowseHistoryBinding((LinearLayout) rootView);
  }
}

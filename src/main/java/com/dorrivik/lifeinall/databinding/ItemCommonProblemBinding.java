/*
 * Binds the item_common_problem layout, a LinearLayout root holding a plain View and a TextView.
 * Both inflate methods end in bind, which looks up mLineView and then tvInsure and builds the
 * binding only when both are found; otherwise it throws naming the first missing id.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ItemCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLineView;

  @NonNull
  public final TextView tvInsure;

  private ItemCommonProblemBinding(@NonNull LinearLayout rootView, @NonNull View mLineView,
      @NonNull TextView tvInsure) {
    this.rootView = rootView;
    this.mLineView = mLineView;
    this.tvInsure = tvInsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_problem, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mLineView;
      // Typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View mLineView = rootView.findViewById(id);
      if (mLineView == null) {
        break missingId;
      }

      id = R.id.tvInsure;
      TextView tvInsure = rootView.findViewById(id);
      if (tvInsure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new ItemCommonProblemBinding((LinearLayout) rootView, mLineView, tvInsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

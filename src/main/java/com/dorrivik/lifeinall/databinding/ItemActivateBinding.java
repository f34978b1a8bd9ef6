/*
 * Binds the item_activate layout, a LinearLayout root with a nested LinearLayout and three
 * TextViews. The short inflate passes no parent; the long one inflates, optionally adds the root
 * to the parent, and calls bind. bind looks up rlYear, tvName, tvPrice and tvUseful in that order
 * and stops at the first one missing, so the exception names the earliest absent view in that
 * sequence.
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

public final class ItemActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlYear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUseful;

  private ItemActivateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlYear,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvUseful) {
    this.rootView = rootView;
    this.rlYear = rlYear;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUseful = tvUseful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent decide the root's layout parameters; the
    // manual addView afterwards attaches it only when asked.
    View root = inflater.inflate(R.layout.item_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlYear;
      LinearLayout rlYear = rootView.findViewById(id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUseful;
      TextView tvUseful = rootView.findViewById(id);
      if (tvUseful == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new ItemActivateBinding((LinearLayout) rootView, rlYear, tvName, tvPrice, tvUseful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_report_reason layout's CheckBox and text view to fields on a RelativeLayout root.
 * inflate loads the layout, and bind verifies both views exist before building the holder.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvName;

  private ItemReportReasonBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row for bind. If attachToParent is true the
    // row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // cbAgree is checked first, so if both views are missing the message names cbAgree. If only
    // tvName is missing, id holds R.id.tvName at the throw.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other view
      // type.
      return new ItemReportReasonBinding((RelativeLayout) rootView, cbAgree, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

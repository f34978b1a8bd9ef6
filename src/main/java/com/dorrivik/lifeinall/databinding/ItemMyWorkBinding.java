/*
 * Binds the item_my_work layout's five child views to typed fields on an RFrameLayout root.
 * inflate loads the layout and delegates to bind, which finds each view by id in a fixed order.
 * bind throws on the first missing view, so every holder it returns has all five fields set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMyWorkBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as RFrameLayout.
   */
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RTextView rtType;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvStatus;

  private ItemMyWorkBinding(@NonNull RFrameLayout rootView, @NonNull QMUIRadiusImageView ivCover,
      @NonNull ImageView ivLike, @NonNull RTextView rtType, @NonNull TextView tvLike,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.rtType = rtType;
    this.tvLike = tvLike;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself for bind; the parent, if any, only
    // supplies layout parameters. Adding happens explicitly when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ivCover, ivLike, rtType, tvLike, tvStatus. If ivCover exists but ivLike does
    // not, the break leaves id at R.id.ivLike and the later checks are skipped.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rtType;
      RTextView rtType = rootView.findViewById(R.id.rtType);
      if (rtType == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      // Passing a view that is not an RFrameLayout fails here with ClassCastException, after all
      // five lookups have succeeded.
      return new ItemMyWorkBinding((RFrameLayout) rootView, ivCover, ivLike, rtType, tvLike,
          tvStatus);
    }
    // The id left by the last lookup is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_browse_history layout: an RFrameLayout root holding a QMUIRadiusImageView, an
 * ImageView, an RTextView and a TextView. The inflate overloads create the view tree and pass it
 * to bind, which finds the four children by id in a fixed order. A binding is returned only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could
 * not find, so an instance never holds a null field.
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

public final class ItemBrowseHistoryBinding implements ViewBinding {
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

  private ItemBrowseHistoryBinding(@NonNull RFrameLayout rootView,
      @NonNull QMUIRadiusImageView ivCover, @NonNull ImageView ivLike, @NonNull RTextView rtType,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.rtType = rtType;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; the root is added
    // by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at the break it holds the failing one; with ivCover
    // present but ivLike absent, the block breaks with id equal to R.id.ivLike and rtType and
    // tvLike are never searched.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rtType;
      RTextView rtType = rootView.findViewById(id);
      if (rtType == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      return new ItemBrowseHistoryBinding((RFrameLayout) rootView, ivCover, ivLike, rtType, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated search-result item, whose root is an RFrameLayout, together with typed
 * references to its five required child views. The inflate overloads build the view tree from
 * R.layout.item_search_results and always hand it to bind. bind looks up each child by ID in a
 * fixed order and either constructs the binding or throws, naming the first ID it could not find.
 * The fields are final, so callers read them instead of repeating findViewById, and a binding
 * stays tied to one view tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchResultsBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final RTextView tvType;

  /**
   * Private, so bind is the only caller, and it reaches this constructor only after every lookup
   * has returned non-null.
   */
  private ItemSearchResultsBinding(@NonNull RFrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull QMUIRadiusImageView ivCover,
      @NonNull ImageView ivLike, @NonNull TextView tvLike, @NonNull RTextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent fixed to false, so the parent only supplies layout
   * parameters; the root is added to it afterwards only when asked. Passing true with a null
   * parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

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

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvType;
      RTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not an RFrameLayout throws
      // ClassCastException here even when all five children were found.
      return new ItemSearchResultsBinding((RFrameLayout) rootView, ivAvatar, ivCover, ivLike,
          tvLike, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

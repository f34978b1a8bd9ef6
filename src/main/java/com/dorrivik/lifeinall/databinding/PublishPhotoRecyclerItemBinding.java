/*
 * Binds the publish_photo_recycler_item layout, whose root is a SquareLayout holding a delete
 * ImageView and a QMUIRadiusImageView. The inflate overloads build the item and pass it to bind.
 * bind finds iv_delete and then iv_img and casts the root. getRoot() hands back that root, typed
 * as SquareLayout. A missing id makes bind throw with that id's name, so no binding object is
 * created.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.widget.SquareLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class PublishPhotoRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView ivImg;

  private PublishPhotoRecyclerItemBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView ivDelete, @NonNull QMUIRadiusImageView ivImg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and addView runs only when
    // attachToParent is true. A null parent is accepted only when no attach is requested.
    View root = inflater.inflate(R.layout.publish_photo_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Both lookups exit through this block on failure, and id keeps the id that failed.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      QMUIRadiusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast to SquareLayout only after both child lookups succeed. A root of another
      // type throws ClassCastException here, not a missing-view error.
      return new PublishPhotoRecyclerItemBinding((SquareLayout) rootView, ivDelete, ivImg);
    }
    // If both ids are absent, only iv_delete is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

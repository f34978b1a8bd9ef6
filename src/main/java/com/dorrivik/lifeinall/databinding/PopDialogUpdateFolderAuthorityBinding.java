/*
 * Provides typed fields for the pop_dialog_update_folder_authority layout: a content container, a
 * close image and two RTextViews under a RelativeLayout root. The inflate overloads create the
 * tree and hand its root to bind. bind resolves content_layout, iv_close, rtAuth and tv_confirm in
 * that order and stops at the first absent id. The root is both what getRoot() returns and the
 * public rootLayout. The binding object only exists when every required view was found.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class PopDialogUpdateFolderAuthorityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView rtAuth;

  @NonNull
  public final RTextView tvConfirm;

  private PopDialogUpdateFolderAuthorityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rootLayout, @NonNull RTextView rtAuth, @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.rtAuth = rtAuth;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogUpdateFolderAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogUpdateFolderAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root itself. Attaching
    // is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dialog_update_folder_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogUpdateFolderAuthorityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each id is stored before its lookup so the code after this block can name whichever one was
    // not found.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // rootLayout is the root cast to RelativeLayout rather than a child found by id. A root of
      // another type throws ClassCastException at this point.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rtAuth;
      RTextView rtAuth = rootView.findViewById(id);
      if (rtAuth == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopDialogUpdateFolderAuthorityBinding((RelativeLayout) rootView, contentLayout,
          ivClose, rootLayout, rtAuth, tvConfirm);
    }
    // Reports only the first missing id, because the block is left at the first null. For example,
    // missing rtAuth and tv_confirm yields a message about rtAuth alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

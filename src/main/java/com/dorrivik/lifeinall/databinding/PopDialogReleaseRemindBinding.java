/*
 * Binds the pop_dialog_release_remind layout, whose root is a RelativeLayout, to typed fields.
 * Both inflate overloads delegate to bind, which resolves content_layout, iv_close, tv_confirm and
 * tv_content under the root. The root is stored twice: privately as rootView for getRoot(), and
 * publicly as rootLayout. The lookups run in a fixed order and stop at the first absent id, so no
 * binding object exists unless every view was found.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class PopDialogReleaseRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PopDialogReleaseRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rootLayout, @NonNull RTextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogReleaseRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogReleaseRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so its layout params match the
    // parent. It is added by hand only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_dialog_release_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogReleaseRemindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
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

      // rootLayout needs no lookup because it is the root view itself. A root of another type
      // throws ClassCastException here, but only after content_layout and iv_close were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopDialogReleaseRemindBinding((RelativeLayout) rootView, contentLayout, ivClose,
          rootLayout, tvConfirm, tvContent);
    }
    // Only the first missing id is reported. For example, if both tv_confirm and tv_content are
    // absent, the block is left at tv_confirm, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pop_dialog_close_lamp layout, a RelativeLayout root with a content LinearLayout, a
 * content TextView, and cancel and confirm RTextView buttons. Use inflate when the tree does not
 * yet exist, or bind when it does. Either path ends in bind, which resolves every child by id
 * before constructing, so the final fields are never null afterward.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class PopDialogCloseLampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * An alias of the root view, filled in bind by a cast rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PopDialogCloseLampBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogCloseLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogCloseLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterward, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dialog_close_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogCloseLampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_cancel is found but tv_confirm is not, id holds R.id.tv_confirm when the block exits.
    // That value is then resolved to a name for the exception.
    missingId: {
      // These ids use snake_case names such as content_layout and tv_cancel, unlike the camelCase
      // ids in PopCustomerBinding. The layout must keep these exact names or the lookup returns
      // null.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      RTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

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

      return new PopDialogCloseLampBinding((RelativeLayout) rootView, contentLayout, rootLayout,
          tvCancel, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_dialog_set_oil layout. It uses the same ids and view types as
 * PopDialogSellBinding: content_layout, etPrice, iv_close and tv_confirm under a RelativeLayout
 * root. inflate builds the tree and delegates to bind, which resolves each id in turn and aborts
 * at the first one absent. The root is returned by getRoot() and also published as rootLayout. A
 * caller can also bind a tree inflated elsewhere, as long as it carries these ids.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class PopDialogSetOilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final REditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView tvConfirm;

  private PopDialogSetOilBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull REditText etPrice, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rootLayout, @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogSetOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogSetOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params of that parent's type. The explicit addView
    // attaches it only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_dialog_set_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogSetOilBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Breaking out of this block skips the constructor call. The only way out after that is the
    // exception below.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etPrice;
      REditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Casts the root instead of looking it up. A root of another type throws ClassCastException
      // here, after three lookups have already passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopDialogSetOilBinding((RelativeLayout) rootView, contentLayout, etPrice, ivClose,
          rootLayout, tvConfirm);
    }
    // The name comes from the id last assigned before the break. For example, a missing iv_close
    // gives its resource name even if tv_confirm is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the pop_customer layout: a RelativeLayout root, a content LinearLayout,
 * copy and phone RTextView buttons and a content TextView. inflate creates the tree from the
 * layout resource and forwards it to bind. bind fetches the four child views in id order and
 * reuses the root itself as rootLayout. It then either returns a complete binding or throws,
 * naming the first id it could not find.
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

public final class PopCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView rtCopy;

  @NonNull
  public final RTextView rtPhone;

  @NonNull
  public final TextView tvContent;

  private PopCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView rtCopy, @NonNull RTextView rtPhone, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.rtCopy = rtCopy;
    this.rtPhone = rtPhone;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that is stored in rootLayout.
    return rootView;
  }

  @NonNull
  public static PopCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run contentLayout, rtCopy, rtPhone, then tvContent. If both rtPhone and tvContent are
    // missing, only rtPhone is reported, because the block exits at the first null.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rtCopy;
      RTextView rtCopy = rootView.findViewById(id);
      if (rtCopy == null) {
        break missingId;
      }

      id = R.id.rtPhone;
      RTextView rtPhone = rootView.findViewById(id);
      if (rtPhone == null) {
        break missingId;
      }

      // findViewById returns its generic type, and that result is cast on assignment. A view with
      // this id but an unrelated class therefore fails with a ClassCastException rather than
      // returning null.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopCustomerBinding((RelativeLayout) rootView, contentLayout, rootLayout, rtCopy,
          rtPhone, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

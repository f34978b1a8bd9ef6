/*
 * Binds the act_contact_customer layout to a LinearLayout root and two required TextViews,
 * tvContactOnLine and tvPhone, found by id. Both inflate overloads funnel into bind. bind returns
 * a binding only when both views exist and otherwise throws, naming the first one missing.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActContactCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactOnLine;

  @NonNull
  public final TextView tvPhone;

  private ActContactCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactOnLine, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvContactOnLine = tvContactOnLine;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself and uses parent only for
    // layout params.
    View root = inflater.inflate(R.layout.act_contact_customer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContactCustomerBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is tvContactOnLine then tvPhone. If both are absent, only tvContactOnLine is
    // named, since the first failure breaks out.
    missingId: {
      id = R.id.tvContactOnLine;
      TextView tvContactOnLine = rootView.findViewById(id);
      if (tvContactOnLine == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root element to be a LinearLayout.
      return new ActContactCustomerBinding((LinearLayout) rootView, tvContactOnLine, tvPhone);
    }
    // id is the failed lookup's id, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

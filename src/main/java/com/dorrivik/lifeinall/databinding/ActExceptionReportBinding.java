/*
 * Binds the act_exception_report layout to a LinearLayout root, two required CheckBoxes (cbPhone,
 * cbWeChat) and an REditText field named etPhone. inflate builds the tree and calls bind, which
 * can also wrap an existing tree. bind checks each view in order and throws on the first missing
 * one, so a returned binding has all fields set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.REditText;

public final class ActExceptionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPhone;

  @NonNull
  public final CheckBox cbWeChat;

  /**
   * Held in the etPhone field but looked up under the id et_phone, so an error message for it
   * names et_phone.
   */
  @NonNull
  public final REditText etPhone;

  private ActExceptionReportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPhone,
      @NonNull CheckBox cbWeChat, @NonNull REditText etPhone) {
    this.rootView = rootView;
    this.cbPhone = cbPhone;
    this.cbWeChat = cbWeChat;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExceptionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExceptionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.act_exception_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExceptionReportBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Checked in the order cbPhone, cbWeChat, et_phone. For example, a layout missing only
    // cbWeChat throws naming cbWeChat, and et_phone is never looked up.
    missingId: {
      id = R.id.cbPhone;
      CheckBox cbPhone = rootView.findViewById(id);
      if (cbPhone == null) {
        break missingId;
      }

      id = R.id.cbWeChat;
      CheckBox cbWeChat = rootView.findViewById(id);
      if (cbWeChat == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActExceptionReportBinding((LinearLayout) rootView, cbPhone, cbWeChat, etPhone);
    }
    // id keeps the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

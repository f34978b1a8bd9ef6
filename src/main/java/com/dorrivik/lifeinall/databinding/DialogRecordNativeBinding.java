/*
 * Gives typed access to the dialog_record_native layout: a LinearLayout root with two TextViews,
 * tvMenu1 and tvMenu2. inflate builds the tree and passes it to bind. bind checks tvMenu1 and then
 * tvMenu2 by ID and throws a NullPointerException naming the first missing one, so a built
 * instance always holds both views.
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

public final class DialogRecordNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  private DialogRecordNativeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout root; manual attachment follows
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordNativeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view; if both
    // views are missing, only tvMenu1 is reported.
    missingId: {
      id = R.id.tvMenu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogRecordNativeBinding((LinearLayout) rootView, tvMenu1, tvMenu2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

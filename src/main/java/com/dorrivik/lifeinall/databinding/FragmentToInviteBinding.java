/*
 * Binds the fragment_to_invite layout: a LinearLayout root with an RImageView and a TextView found
 * by id. Both inflate methods end in bind, which looks up rvCode and then tvCode and returns a
 * binding only if both exist.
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
import com.ruffian.library.widget.RImageView;

public final class FragmentToInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView rvCode;

  @NonNull
  public final TextView tvCode;

  private FragmentToInviteBinding(@NonNull LinearLayout rootView, @NonNull RImageView rvCode,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.rvCode = rvCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_to_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvCode;
      RImageView rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; another root type raises
      // ClassCastException here.
      return new FragmentToInviteBinding((LinearLayout) rootView, rvCode, tvCode);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full resource name
    // in package:type/entry form, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_real_name layout: two EditTexts and an RTextView, stored as final fields alongside
 * the root LinearLayout. Both inflate forms end in bind. bind looks up the three ids in order,
 * throws on the first that is absent, and otherwise builds the binding.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RTextView tvConfirm;

  private ActRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull RTextView tvConfirm) {
    // These final fields are assigned only here, so a binding always points at the views it was
    // built from.
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root, which it casts to
    // LinearLayout. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRealNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so if both it and et_name are missing, the message names et_idCard.
      id = R.id.et_idCard;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActRealNameBinding((LinearLayout) rootView, etIdCard, etName, tvConfirm);
    }
    // Reached only through a break. The resulting NullPointerException carries the full resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

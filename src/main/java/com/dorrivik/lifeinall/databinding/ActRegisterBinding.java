/*
 * Inflates or wraps the registration layout and exposes its three text inputs, two eye icons and
 * submit button as fields. Both inflate overloads funnel into bind, which checks the six children
 * in a fixed order and either returns a filled binding or throws naming the first id that is
 * absent.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAgainPwd;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final RTextView mTvSubmit;

  private ActRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAgainPwd, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPwd, @NonNull ImageView ivEye1, @NonNull ImageView ivEye2,
      @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.etAgainPwd = etAgainPwd;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout parameters
    // while the flag below decides about adding; with attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the throw below with id still
    // holding the lookup that failed; for example, if etAgainPwd is found but etName is not, the
    // message names etName and etPwd, the eye icons and the submit button are never searched.
    missingId: {
      id = R.id.etAgainPwd;
      AppCompatEditText etAgainPwd = rootView.findViewById(id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye1;
      ImageView ivEye1 = rootView.findViewById(id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.ivEye2;
      ImageView ivEye2 = rootView.findViewById(id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      return new ActRegisterBinding((LinearLayout) rootView, etAgainPwd, etName, etPwd, ivEye1,
          ivEye2, mTvSubmit);
    }
    // getResourceName gives the full name in package:type/entry form, so the example above yields
    // a message ending in id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

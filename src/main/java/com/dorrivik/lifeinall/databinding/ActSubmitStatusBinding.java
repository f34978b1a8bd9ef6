/*
 * Binds the act_submit_status layout, a LinearLayout root holding an ImageView, a TextView and an
 * RTextView, to typed fields. inflate inflates the layout detached, attaches it by hand if asked,
 * and passes the root to bind. bind finds the three children by ID in order and throws naming the
 * first one missing, so every field of a returned instance is non-null.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActSubmitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final RTextView mTvSubmit;

  private ActSubmitStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView mTvContent, @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.mTvContent = mTvContent;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the call returns the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.act_submit_status, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubmitStatusBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's ID. For example, it is
    // R.id.mTvContent if ivStatus was found but mTvContent was not.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = (TextView) rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = (RTextView) rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActSubmitStatusBinding((LinearLayout) rootView, ivStatus, mTvContent, mTvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the act_member layout in an object with one final field per needed view. inflate(inflater)
 * delegates to the three-argument inflate with no parent, which inflates the layout, optionally
 * attaches it and calls bind; bind finds nine ids below the given root and builds the instance
 * through the private constructor. Since bind returns only after all nine lookups succeed, no
 * field of a returned instance is null. getRoot yields the same LinearLayout that was passed to
 * bind.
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

import com.dorrivik.carsharing.view.NoScrollWebView;
import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ActMemberBinding implements ViewBinding {
  /**
   * The view passed to bind; when reached through inflate it is the inflated layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final NoScrollWebView mWebView;

  @NonNull
  public final RTextView rtOpen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private ActMemberBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull ImageView ivLeft, @NonNull ImageView ivNormal, @NonNull LinearLayout llOpen,
      @NonNull NoScrollWebView mWebView, @NonNull RTextView rtOpen, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivNormal = ivNormal;
    this.llOpen = llOpen;
    this.mWebView = mWebView;
    this.rtOpen = rtOpen;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the parent only supplies layout params;
    // the explicit addView below attaches it and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findViewById also matches the root itself, so each lookup succeeds whether the id sits on
      // the root or on a descendant.
      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivNormal;
      ImageView ivNormal = rootView.findViewById(id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.mWebView;
      NoScrollWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rtOpen;
      RTextView rtOpen = rootView.findViewById(id);
      if (rtOpen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another type throws ClassCastException after
      // all nine lookups passed.
      return new ActMemberBinding((LinearLayout) rootView, ivAvatar, ivLeft, ivNormal, llOpen,
          mWebView, rtOpen, tvName, tvPhone, tvTime);
    }
    // With the labeled block, id ends as the first failed lookup: if ivAvatar and ivLeft resolve
    // but ivNormal does not, the message names ivNormal and the remaining six ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

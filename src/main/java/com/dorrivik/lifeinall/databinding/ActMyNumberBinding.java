/*
 * Binds the views of the act_my_number layout into typed final fields: an ImageView, a TabLayout,
 * an RTextView and a CantScrollViewPager, alongside the root LinearLayout. Either inflate overload
 * builds the layout and hands its root to bind. bind searches that tree for each id in a fixed
 * order and constructs the binding only when all four views are found. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.widget.CantScrollViewPager;
import com.ruffian.library.widget.RTextView;

public final class ActMyNumberBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, not a child looked
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final CantScrollViewPager viewPager;

  private ActMyNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TabLayout mTabLayout, @NonNull RTextView mTvSubmit,
      @NonNull CantScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.mTabLayout = mTabLayout;
    this.mTvSubmit = mTvSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here because attachToParent is false; the other overload dereferences
    // parent only when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent still supplies layout params, and addView below attaches the
    // root by hand. bind needs that inner root both to find the views and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.act_my_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CantScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActMyNumberBinding((LinearLayout) rootView, ivLeft, mTabLayout, mTvSubmit,
          viewPager);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null. For
    // example, if iv_left is found but mTabLayout is absent, id is R.id.mTabLayout and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the act_main layout. Both inflate overloads end in bind,
 * which looks up five ids in a fixed order and hands the found views to the private constructor,
 * so an instance exists only when all five were found. getRoot returns the top FrameLayout, which
 * differs from the public rootView field, an inner LinearLayout found by id.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.widget.CantScrollViewPager;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout mLlAdd;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final CantScrollViewPager mViewPager;

  @NonNull
  public final LinearLayout rootView;

  private ActMainBinding(@NonNull FrameLayout rootView_, @NonNull ImageView ivAdd,
      @NonNull LinearLayout mLlAdd, @NonNull TabLayout mTabLayout,
      @NonNull CantScrollViewPager mViewPager, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.ivAdd = ivAdd;
    this.mLlAdd = mLlAdd;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching;
    // attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.mLlAdd;
      LinearLayout mLlAdd = rootView.findViewById(id);
      if (mLlAdd == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CantScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // This id comes from the R class of another package, not the app's own R.
      id = io.rong.imkit.R.id.rootView;
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout, else ClassCastException is
      // thrown after all lookups passed.
      return new ActMainBinding((FrameLayout) rootView, ivAdd, mLlAdd, mTabLayout, mViewPager,
          rootViewLayout);
    }
    // For example, if ivAdd was found but mLlAdd was not, id still holds R.id.mLlAdd and the
    // message ends with its name in package:id/mLlAdd form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

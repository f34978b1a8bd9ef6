/*
 * Binds the fragment_home_content layout: a FrameLayout root holding an ImageView ivNoData, a
 * SmartRefreshLayout, and the app's own VerticalViewPager. bind looks up the three children by ID
 * in that order and returns the binding, or throws naming the first one missing. inflate only
 * builds the tree and delegates to bind.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.module.video.component.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final VerticalViewPager vvp;

  private FragmentHomeContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoData,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.mRefreshLayout = mRefreshLayout;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled below, so parent only supplies layout params
    // here. A true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the ID whose lookup returned null, which the message below
    // reports.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vvp;
      // vvp must resolve to VerticalViewPager or a subclass. Another view type under that ID
      // throws ClassCastException on this assignment.
      VerticalViewPager vvp = rootView.findViewById(id);
      if (vvp == null) {
        break missingId;
      }

      // Reached only when all three views are non-null, matching the @NonNull fields. The root
      // cast fails if the layout root is not a FrameLayout.
      return new FragmentHomeContentBinding((FrameLayout) rootView, ivNoData, mRefreshLayout, vvp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

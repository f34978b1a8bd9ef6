/*
 * Gives typed access to the dialog_fragment_give_oil layout: a LinearLayout root holding an
 * ImageView, a TabLayout and a ViewPager. inflate builds the tree and passes it to bind. bind
 * looks up ivClose, mTabLayout and viewPager in that order and stops at the first missing one,
 * throwing a NullPointerException that names its resource ID.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.lifeinall.R;

public final class DialogFragmentGiveOilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogFragmentGiveOilBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mTabLayout = mTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGiveOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGiveOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root; attaching is done
    // manually afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_give_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGiveOilBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it is tested, so a break always leaves id pointing at the
    // child that was not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      // The viewPager field is resolved from the ID view_pager, whose spelling differs from the
      // field name, so the layout must keep that exact ID for this lookup to succeed.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogFragmentGiveOilBinding((LinearLayout) rootView, ivClose, mTabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the exception
    // message shows the view's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

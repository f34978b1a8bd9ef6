/*
 * Binds the fragment_storage layout: a FrameLayout root holding a MagicIndicator, an
 * RLinearLayout, a ViewPager and a TextView. inflate(inflater) passes a null parent and false to
 * the three-argument inflate, which inflates the layout and hands the root to bind. bind fetches
 * the four children in a fixed order and builds the binding only once all of them are found; the
 * first absent id ends the lookup with an exception naming it.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final RLinearLayout mIndicatorLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvRule;

  private FragmentStorageBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator mIndicator,
      @NonNull RLinearLayout mIndicatorLayout, @NonNull ViewPager mViewPager,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.mIndicator = mIndicator;
    this.mIndicatorLayout = mIndicatorLayout;
    this.mViewPager = mViewPager;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; the root is added
    // to parent by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource; for example, if both mViewPager and tvRule were absent, id
    // would be R.id.mViewPager at the break, since the lookups stop at the first miss.
    missingId: {
      id = R.id.mIndicator;
      MagicIndicator mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mIndicatorLayout;
      RLinearLayout mIndicatorLayout = rootView.findViewById(id);
      if (mIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new FragmentStorageBinding((FrameLayout) rootView, mIndicator, mIndicatorLayout,
          mViewPager, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

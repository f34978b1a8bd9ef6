/*
 * Binds the act_to_be_paid layout's LinearLayout root, its ViewPager and its MagicIndicator to
 * typed fields. Both inflate overloads end in bind, which looks up the two children by ID and
 * throws a NullPointerException naming the first one not found.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.lifeinall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActToBePaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicTab;

  private ActToBePaidBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicTab) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicTab = magicTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActToBePaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActToBePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that the call returns the layout root. Attaching to parent happens below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.act_to_be_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActToBePaidBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so if magicTab is missing after mViewPager was found, the
    // message names R.id.magicTab.
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.magicTab;
      MagicIndicator magicTab = (MagicIndicator) rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, otherwise throws ClassCastException.
      return new ActToBePaidBinding((LinearLayout) rootView, mViewPager, magicTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

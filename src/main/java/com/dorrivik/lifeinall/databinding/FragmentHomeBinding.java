/*
 * Binds the fragment_home layout, a LinearLayout root holding two ImageViews, a ViewPager with a
 * MagicIndicator, and a RelativeLayout msgContent with a TextView. bind checks five IDs, casts the
 * root, then checks tvMsg, and throws naming the first ID not found. The root is stored twice:
 * rootView_ backs getRoot, and rootView is the public copy of the same object.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.lifeinall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final RelativeLayout msgContent;

  /**
   * Refers to the same LinearLayout as rootView_, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  private FragmentHomeBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivScreen,
      @NonNull ImageView ivSearch, @NonNull ViewPager mViewPager,
      @NonNull MagicIndicator magicTab, @NonNull RelativeLayout msgContent,
      @NonNull LinearLayout rootView, @NonNull TextView tvMsg) {
    this.rootView_ = rootView_;
    this.ivScreen = ivScreen;
    this.ivSearch = ivSearch;
    this.mViewPager = mViewPager;
    this.magicTab = magicTab;
    this.msgContent = msgContent;
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, the break skips the return and leaves id set to that view's ID for the
    // error message below.
    missingId: {
      id = R.id.ivScreen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The field is magicTab but the ID is magic_tab. Renaming the ID in the layout means
      // changing this constant too.
      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      id = R.id.msg_content;
      RelativeLayout msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      // The root itself fills the public rootView field, so it is cast rather than looked up. A
      // root that is not a LinearLayout throws ClassCastException here, before tvMsg is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is passed twice: once as the value getRoot returns, and once, as root, for the
      // public rootView field.
      return new FragmentHomeBinding((LinearLayout) rootView, ivScreen, ivSearch, mViewPager,
          magicTab, msgContent, root, tvMsg);
    }
    // For example, a layout without tvMsg reaches this line with id set to R.id.tvMsg, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

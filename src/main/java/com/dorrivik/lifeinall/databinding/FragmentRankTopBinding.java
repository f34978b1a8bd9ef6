/*
 * Binds the fragment_rank_top layout, a LinearLayout root holding three CircleImageViews and three
 * LinearLayouts found by the same ids FragmentRankListTopBinding uses. inflate builds the tree and
 * calls bind. bind checks each of the six ids in turn and throws a NullPointerException naming the
 * first one missing; otherwise it passes the views to the private constructor.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivFirstIcon;

  @NonNull
  public final CircleImageView ivSecondIcon;

  @NonNull
  public final CircleImageView ivThirdIcon;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  private FragmentRankTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivFirstIcon, @NonNull CircleImageView ivSecondIcon,
      @NonNull CircleImageView ivThirdIcon, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back to bind; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_rank_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is updated before each lookup so that, after a break, it names the view just found null;
    // for example, if ivThirdIcon is absent, the two icons before it were found and the message
    // names ivThirdIcon.
    missingId: {
      id = R.id.ivFirstIcon;
      CircleImageView ivFirstIcon = (CircleImageView) rootView.findViewById(id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondIcon;
      CircleImageView ivSecondIcon = (CircleImageView) rootView.findViewById(id);
      if (ivSecondIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdIcon;
      CircleImageView ivThirdIcon = (CircleImageView) rootView.findViewById(id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = (LinearLayout) rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = (LinearLayout) rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = (LinearLayout) rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a root of another class throws
      // ClassCastException only after all six children are found.
      return new FragmentRankTopBinding((LinearLayout) rootView, ivFirstIcon, ivSecondIcon,
          ivThirdIcon, llFirst, llSecond, llThird);
    }
    // getResourceName yields a name of the form package:id/entry, so the message shows a readable
    // name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

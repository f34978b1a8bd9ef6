/*
 * Binds the fragment_rank_list_top layout, whose root is a FrameLayout. bind finds fifteen views
 * by id (three CircleImageViews, three LinearLayouts, and a set of TextViews and RTextViews),
 * casts each one to its declared class and builds the holder through the private constructor.
 * inflate creates the tree from the resource and goes through the same bind, so both entry points
 * share its checks. A missing id stops the lookups and throws a NullPointerException naming that
 * id; a view of the wrong class throws ClassCastException at its cast.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankListTopBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here; the cast in
   * bind enforces this.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout must declare CircleImageView, or a subclass of it, for ivFirstIcon, ivSecondIcon
   * and ivThirdIcon, since bind casts to that class.
   */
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

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final RTextView rtFirstName;

  @NonNull
  public final RTextView rtName;

  @NonNull
  public final RTextView rtThirdName;

  @NonNull
  public final TextView tvFirstCount;

  @NonNull
  public final TextView tvFirstNum;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvThirdCount;

  @NonNull
  public final TextView tvThirdNum;

  /**
   * Assigns by position; the TextView and RTextView parameters come in runs of the same type, so
   * swapping two arguments at the call in bind would still compile and bind the wrong views.
   */
  private FragmentRankListTopBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivFirstIcon, @NonNull CircleImageView ivSecondIcon,
      @NonNull CircleImageView ivThirdIcon, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird, @NonNull TextView mTvCount,
      @NonNull RTextView rtFirstName, @NonNull RTextView rtName, @NonNull RTextView rtThirdName,
      @NonNull TextView tvFirstCount, @NonNull TextView tvFirstNum, @NonNull TextView tvIdNum,
      @NonNull TextView tvThirdCount, @NonNull TextView tvThirdNum) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.mTvCount = mTvCount;
    this.rtFirstName = rtFirstName;
    this.rtName = rtName;
    this.rtThirdName = rtThirdName;
    this.tvFirstCount = tvFirstCount;
    this.tvFirstNum = tvFirstNum;
    this.tvIdNum = tvIdNum;
    this.tvThirdCount = tvThirdCount;
    this.tvThirdNum = tvThirdNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root itself, not parent, is handed to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run icons first, then the row layouts, then the text views; that order decides which
   * id is named when several are missing.
   */
  @NonNull
  public static FragmentRankListTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The ivFirstIcon and ll_first ids are also used by FragmentRankTopBinding; findViewById
      // searches only this root's subtree, so each binding finds the views of its own layout.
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

      id = R.id.mTvCount;
      TextView mTvCount = (TextView) rootView.findViewById(id);
      if (mTvCount == null) {
        break missingId;
      }

      // rtFirstName, rtName and rtThirdName must be RTextView instances in the layout, not plain
      // TextView, or the cast here throws.
      id = R.id.rtFirstName;
      RTextView rtFirstName = (RTextView) rootView.findViewById(id);
      if (rtFirstName == null) {
        break missingId;
      }

      id = R.id.rtName;
      RTextView rtName = (RTextView) rootView.findViewById(id);
      if (rtName == null) {
        break missingId;
      }

      id = R.id.rtThirdName;
      RTextView rtThirdName = (RTextView) rootView.findViewById(id);
      if (rtThirdName == null) {
        break missingId;
      }

      id = R.id.tvFirstCount;
      TextView tvFirstCount = (TextView) rootView.findViewById(id);
      if (tvFirstCount == null) {
        break missingId;
      }

      id = R.id.tvFirstNum;
      TextView tvFirstNum = (TextView) rootView.findViewById(id);
      if (tvFirstNum == null) {
        break missingId;
      }

      id = R.id.tvIdNum;
      TextView tvIdNum = (TextView) rootView.findViewById(id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tvThirdCount;
      TextView tvThirdCount = (TextView) rootView.findViewById(id);
      if (tvThirdCount == null) {
        break missingId;
      }

      id = R.id.tvThirdNum;
      TextView tvThirdNum = (TextView) rootView.findViewById(id);
      if (tvThirdNum == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast to FrameLayout here,
      // after the child checks.
      return new FragmentRankListTopBinding((FrameLayout) rootView, ivFirstIcon, ivSecondIcon,
          ivThirdIcon, llFirst, llSecond, llThird, mTvCount, rtFirstName, rtName, rtThirdName,
          tvFirstCount, tvFirstNum, tvIdNum, tvThirdCount, tvThirdNum);
    }
    // For example, with ll_second missing, id still holds R.id.ll_second from its lookup, and the
    // message ends with id/ll_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

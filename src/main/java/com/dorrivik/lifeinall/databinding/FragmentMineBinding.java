/*
 * Ties the fragment_mine layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up thirty-two child views by id, casts
 * each one to its declared class and passes them all to the private constructor. The result holds
 * only final references, so every field points at a view inside the tree returned by getRoot. A
 * missing id ends in a NullPointerException that names that id, whichever entry point was used.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from bind, because the constructor is private; with final fields and no
 * setters, the set of views is fixed once the object is built.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot; bind casts the given
   * root to LinearLayout, so a layout whose top element is another class fails with
   * ClassCastException when the object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Typed as the QMUI radius image view rather than plain ImageView, so the cast in bind needs the
   * layout to declare that class or a subclass for iv_avatar.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivNormal;

  /**
   * llAddThumb and rlMsg are RLinearLayout and rtMsgNum is RTextView; the layout must use those
   * widget classes for these ids, or the matching casts in bind throw.
   */
  @NonNull
  public final RLinearLayout llAddThumb;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  @NonNull
  public final TextView mTv3;

  @NonNull
  public final TextView mTv4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RLinearLayout rlMsg;

  @NonNull
  public final RTextView rtMsgNum;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final TextView tvZan;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull ViewFlipper flipper, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull ImageView ivNormal, @NonNull RLinearLayout llAddThumb, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llInfo, @NonNull LinearLayout llWork,
      @NonNull LinearLayout llZan, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull TextView mTv1, @NonNull TextView mTv2, @NonNull TextView mTv3,
      @NonNull TextView mTv4, @NonNull NestedScrollView nestedScrollView,
      @NonNull RLinearLayout rlMsg, @NonNull RTextView rtMsgNum, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvFocus,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvOil,
      @NonNull TextView tvRead, @NonNull TextView tvWorks, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.flipper = flipper;
    this.ivAvatar = ivAvatar;
    this.ivNormal = ivNormal;
    this.llAddThumb = llAddThumb;
    this.llFocus = llFocus;
    this.llGift = llGift;
    this.llInfo = llInfo;
    this.llWork = llWork;
    this.llZan = llZan;
    this.mRefreshLayout = mRefreshLayout;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTv3 = mTv3;
    this.mTv4 = mTv4;
    this.nestedScrollView = nestedScrollView;
    this.rlMsg = rlMsg;
    this.rtMsgNum = rtMsgNum;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOil = tvOil;
    this.tvRead = tvRead;
    this.tvWorks = tvWorks;
    this.tvZan = tvZan;
  }

  /**
   * Returns the same root object on every call: the view inflate produced, or the one handed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and the caller must attach it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: LayoutInflater still uses parent to
    // build the root's layout params but returns the inflated root itself rather than parent, and
    // bind needs that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // keeping root as the value passed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout containing all thirty-two ids;
   * lookups run in a fixed order, and only the first id not found is reported, even if later ids
   * are missing too.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The block body runs once; id holds the id of the lookup in progress, so when a break leaves
    // the block, id names the view that came back null.
    missingId: {
      id = R.id.fl_msg;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class makes the cast throw ClassCastException instead of the missing-view error.
      FrameLayout flMsg = (FrameLayout) rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = (ViewFlipper) rootView.findViewById(id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = (ImageView) rootView.findViewById(id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.ll_add_thumb;
      RLinearLayout llAddThumb = (RLinearLayout) rootView.findViewById(id);
      if (llAddThumb == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = (LinearLayout) rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = (LinearLayout) rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = (LinearLayout) rootView.findViewById(id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = (LinearLayout) rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      // mRefreshLayout and nestedScrollView are looked up as children; nothing here checks how
      // they nest, only that each id exists somewhere under rootView.
      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = (TextView) rootView.findViewById(id);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv2;
      TextView mTv2 = (TextView) rootView.findViewById(id);
      if (mTv2 == null) {
        break missingId;
      }

      id = R.id.mTv3;
      TextView mTv3 = (TextView) rootView.findViewById(id);
      if (mTv3 == null) {
        break missingId;
      }

      id = R.id.mTv4;
      TextView mTv4 = (TextView) rootView.findViewById(id);
      if (mTv4 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RLinearLayout rlMsg = (RLinearLayout) rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rt_msg_num;
      RTextView rtMsgNum = (RTextView) rootView.findViewById(id);
      if (rtMsgNum == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = (TextView) rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = (TextView) rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = (TextView) rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = (TextView) rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = (TextView) rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_oil;
      TextView tvOil = (TextView) rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = (TextView) rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = (TextView) rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the argument order must match the
      // constructor's parameter order, which the types cannot enforce among the long runs of
      // TextView parameters.
      return new FragmentMineBinding((LinearLayout) rootView, flMsg, flipper, ivAvatar, ivNormal,
          llAddThumb, llFocus, llGift, llInfo, llWork, llZan, mRefreshLayout, mTv1, mTv2, mTv3,
          mTv4, nestedScrollView, rlMsg, rtMsgNum, tv10, tv11, tv5, tv6, tv7, tv8, tv9, tvFocus,
          tvName, tvNum, tvOil, tvRead, tvWorks, tvZan);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry; for example, if
    // every lookup before tv_read succeeded and tv_read is absent, id is R.id.tv_read here and the
    // name ends in id/tv_read.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reaches callers of inflate as well, since inflate returns through
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

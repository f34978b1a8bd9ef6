/*
 * Binds the views of the act_search layout to typed fields, so callers need not look each one up
 * by ID. Callers get an instance from either inflate overload or from bind on a view that is
 * already inflated, and inflate always ends in bind. bind resolves all nine child views in a fixed
 * order and fails on the first one that is absent, so a constructed instance never holds a null
 * field. The root must be a LinearLayout, and getRoot returns that same root.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActSearchBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText mEtSearch;

  @NonNull
  public final TagFlowLayout mHistoryFlowLayout;

  @NonNull
  public final TagFlowLayout mPeopleFlowLayout;

  @NonNull
  public final LinearLayout mSearchHistoryLayout;

  @NonNull
  public final LinearLayout mSearchPeopleLayout;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView tvType;

  private ActSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull EditText mEtSearch,
      @NonNull TagFlowLayout mHistoryFlowLayout, @NonNull TagFlowLayout mPeopleFlowLayout,
      @NonNull LinearLayout mSearchHistoryLayout, @NonNull LinearLayout mSearchPeopleLayout,
      @NonNull TextView mTvCancel, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.mEtSearch = mEtSearch;
    this.mHistoryFlowLayout = mHistoryFlowLayout;
    this.mPeopleFlowLayout = mPeopleFlowLayout;
    this.mSearchHistoryLayout = mSearchHistoryLayout;
    this.mSearchPeopleLayout = mSearchPeopleLayout;
    this.mTvCancel = mTvCancel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and leaves the new
    // tree attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked to attach, because
    // LayoutInflater would then return the parent instead of the layout root, and bind needs the
    // root. Passing parent still lets the root get layout parameters made for that container.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null, and reaching the return means all
    // nine views were found. For example, if mHistoryFlowLayout is absent, the checks for ivBack,
    // ivDelete and mEtSearch pass, the fourth breaks, and id is left as R.id.mHistoryFlowLayout.
    missingId: {
      id = R.id.ivBack;
      // findViewById searches rootView and its descendants. A view of the wrong class under this
      // ID fails the cast with ClassCastException rather than the error below.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      EditText mEtSearch = (EditText) rootView.findViewById(id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mHistoryFlowLayout;
      TagFlowLayout mHistoryFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (mHistoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.mPeopleFlowLayout;
      TagFlowLayout mPeopleFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (mPeopleFlowLayout == null) {
        break missingId;
      }

      id = R.id.mSearchHistoryLayout;
      LinearLayout mSearchHistoryLayout = (LinearLayout) rootView.findViewById(id);
      if (mSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.mSearchPeopleLayout;
      LinearLayout mSearchPeopleLayout = (LinearLayout) rootView.findViewById(id);
      if (mSearchPeopleLayout == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = (TextView) rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout.
      return new ActSearchBinding((LinearLayout) rootView, ivBack, ivDelete, mEtSearch,
          mHistoryFlowLayout, mPeopleFlowLayout, mSearchHistoryLayout, mSearchPeopleLayout,
          mTvCancel, tvType);
    }
    // The name is package-qualified, for example "com.dorrivik.lifeinall:id/ivBack" when ivBack is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

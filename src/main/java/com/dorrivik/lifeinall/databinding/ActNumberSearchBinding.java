/*
 * Binds the act_number_search layout: an ImageView, an EditText, a RecyclerView and a TextView,
 * stored as final fields next to the root LinearLayout. The inflate overloads create the layout
 * and call bind. bind searches the tree for each id in order and, if one is absent, throws naming
 * it before any binding exists. The root is cast to LinearLayout, so its top element must be of
 * that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActNumberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final EditText mEtSearch;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvCancel;

  private ActNumberSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull EditText mEtSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.mEtSearch = mEtSearch;
    this.mRecyclerView = mRecyclerView;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false. That
    // null is never dereferenced, because addView runs only when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_number_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNumberSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      EditText mEtSearch = rootView.findViewById(id);
      if (mEtSearch == null) {
        break missingId;
      }

      // findViewById's return is generically typed, so a view of another class carrying this id
      // throws ClassCastException at this assignment rather than returning null.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      return new ActNumberSearchBinding((LinearLayout) rootView, ivLeft, mEtSearch, mRecyclerView,
          mTvCancel);
    }
    // id still holds the id of the failed lookup. For example, if mEtSearch is missing, the
    // message names mEtSearch even though iv_left was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_my_number layout: inflate builds the tree and passes its root to bind, which
 * finds the RecyclerView and SwipeRefreshLayout by id and builds the holder. A missing id throws a
 * NullPointerException naming it. The root is stored twice, in the private rootView_ returned by
 * getRoot and in the public rootView field, and bind passes the same object for both.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class FragmentMyNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout rootView;

  private FragmentMyNumberBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back to hand to bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // No lookup is made for this field: the root itself, cast to LinearLayout, fills the public
      // rootView, so it can never be the missing view reported below.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new FragmentMyNumberBinding((LinearLayout) rootView, mRecyclerView, mRefreshLayout,
          rootView_);
    }
    // Only the two lookups above can set id, so the reported name is either mRecyclerView or
    // mRefreshLayout, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_income layout to a LinearLayout root and five required views: a back ImageView, a
 * RecyclerView, a SwipeRefreshLayout, an RTextView and a title TextView. inflate builds the tree
 * and passes its root to bind, which can also wrap an existing tree. bind finds each view by id in
 * order and throws on the first one absent, so a returned binding has every field set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The SwipeRefreshLayout and the RecyclerView are bound as separate fields, and nothing here
   * links one to the other.
   */
  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RTextView rtSelect;

  @NonNull
  public final TextView tvTitle;

  private ActIncomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull RTextView rtSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.rtSelect = rtSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.act_income, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIncomeBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Order is ivBack, mRecyclerView, mRefreshLayout, rtSelect, then the title. For example, a
    // layout lacking only the refresh layout throws naming mRefreshLayout, and rtSelect and the
    // title are never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rtSelect;
      RTextView rtSelect = rootView.findViewById(id);
      if (rtSelect == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than this app's R, so the layout must give
      // its title view that library id for the lookup to succeed.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast assumes the layout's root
      // element is a LinearLayout.
      return new ActIncomeBinding((LinearLayout) rootView, ivBack, mRecyclerView, mRefreshLayout,
          rtSelect, tvTitle);
    }
    // id is the failed lookup's id, and getResourceName resolves its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

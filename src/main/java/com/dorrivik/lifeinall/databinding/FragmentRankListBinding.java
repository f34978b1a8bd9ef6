/*
 * Binds the fragment_rank_list layout: bind looks up a RecyclerView, a SwipeRefreshLayout and two
 * TextViews under the given root, in that order, and hands them, with the root cast to
 * LinearLayout, to the private constructor. inflate is the usual entry point and builds the tree
 * from the resource first, while bind alone suits a tree inflated elsewhere. The first id found
 * missing ends in a NullPointerException carrying its resource name.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvRankNum;

  private FragmentRankListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull TextView tvOil, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvOil = tvOil;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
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

      // The tv_oil id also appears in FragmentMineBinding; findViewById is limited to this
      // rootView's subtree, so the same id in another layout does not interfere.
      id = R.id.tv_oil;
      TextView tvOil = (TextView) rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = (TextView) rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      return new FragmentRankListBinding((LinearLayout) rootView, mRecyclerView, mRefreshLayout,
          tvOil, tvRankNum);
    }
    // Reports only the first missing id in lookup order; for example, if tv_oil and tvRankNum are
    // both absent, only tv_oil's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

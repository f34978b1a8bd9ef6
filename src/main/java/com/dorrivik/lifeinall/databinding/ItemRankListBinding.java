/*
 * Binds the item_rank_list layout's header image and four text views to typed fields on a CardView
 * root. The inflate overloads load the layout and pass its root to bind. bind resolves the five
 * ids in order and throws on the first that is missing, so every returned holder has all fields
 * set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemRankListBinding implements ViewBinding {
  /**
   * Kept as CardView so getRoot can return that type directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final QMUIRadiusImageView mIvRankHeader;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvRankId;

  @NonNull
  public final TextView mTvRankName;

  @NonNull
  public final TextView mTvRankNum;

  private ItemRankListBinding(@NonNull CardView rootView,
      @NonNull QMUIRadiusImageView mIvRankHeader, @NonNull TextView mTvCount,
      @NonNull TextView mTvRankId, @NonNull TextView mTvRankName, @NonNull TextView mTvRankNum) {
    this.rootView = rootView;
    this.mIvRankHeader = mIvRankHeader;
    this.mTvCount = mTvCount;
    this.mTvRankId = mTvRankId;
    this.mTvRankName = mTvRankName;
    this.mTvRankNum = mTvRankNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CardView as the return value, and the parent only informs
    // layout parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is mIvRankHeader, mTvCount, mTvRankId, mTvRankName, mTvRankNum. If mTvRankId is
    // absent, the break exits with id at R.id.mTvRankId and the last two lookups are skipped.
    missingId: {
      id = R.id.mIvRankHeader;
      QMUIRadiusImageView mIvRankHeader = rootView.findViewById(R.id.mIvRankHeader);
      if (mIvRankHeader == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = rootView.findViewById(R.id.mTvCount);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvRankId;
      TextView mTvRankId = rootView.findViewById(R.id.mTvRankId);
      if (mTvRankId == null) {
        break missingId;
      }

      id = R.id.mTvRankName;
      TextView mTvRankName = rootView.findViewById(R.id.mTvRankName);
      if (mTvRankName == null) {
        break missingId;
      }

      id = R.id.mTvRankNum;
      TextView mTvRankNum = rootView.findViewById(R.id.mTvRankNum);
      if (mTvRankNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ItemRankListBinding((CardView) rootView, mIvRankHeader, mTvCount, mTvRankId,
          mTvRankName, mTvRankNum);
    }
    // Converts the stored id into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

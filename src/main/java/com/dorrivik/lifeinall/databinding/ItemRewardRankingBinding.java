/*
 * Binds the item_reward_ranking layout's avatar, a rank image and four text views to typed fields
 * on an RLinearLayout root. inflate loads the layout and passes its root to bind, which resolves
 * the six ids in order and throws on the first missing one. A holder is built only when every
 * lookup succeeds, and its fields never change afterward.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemRewardRankingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RLinearLayout type.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRank;

  private ItemRewardRankingBinding(@NonNull RLinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivRank, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row itself for bind, and parent only supplies layout
    // parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ivAvatar and ivRank are found but tvCount is not, the break leaves id at R.id.tvCount,
    // and tvName, tvNum and tvRank are never searched.
    missingId: {
      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = rootView.findViewById(R.id.ivRank);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(R.id.tvNum);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is an RLinearLayout.
      return new ItemRewardRankingBinding((RLinearLayout) rootView, ivAvatar, ivRank, tvCount,
          tvName, tvNum, tvRank);
    }
    // Maps the last-tried id to its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

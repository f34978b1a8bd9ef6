/*
 * Binds the item_new_gift_list layout's avatar image and five text views to typed fields on an
 * RLinearLayout root. Both inflate overloads funnel into bind, which checks the six ids in
 * declaration order. bind throws on the first id that findViewById cannot resolve, and builds the
 * holder only when all six resolve. Each field is final and set once in the private constructor,
 * so bind and inflate are the only ways to obtain an instance.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemNewGiftListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemNewGiftListBinding(@NonNull RLinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the row, not the parent, and a non-null
    // parent still lets the row's XML layout parameters apply. If attachToParent is true while
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_new_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGiftListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label marks the failure exit. For example, if tvCount is missing after ivAvatar and
    // tvContent are found, id holds R.id.tvCount when control leaves the block, and tvName, tvNum
    // and tvTime are not searched.
    missingId: {
      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView assumes it is an RLinearLayout; any other type throws ClassCastException
      // here.
      return new ItemNewGiftListBinding((RLinearLayout) rootView, ivAvatar, tvContent, tvCount,
          tvName, tvNum, tvTime);
    }
    // The message names the missing view through its resource name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one ImageView and nine TextViews from the act_my_wallet layout to final fields. The
 * inflate overloads create the layout and delegate to bind. bind looks up each id in a fixed order
 * and constructs the binding only when all ten are found; otherwise it throws, naming the first
 * missing one. The root is cast to LinearLayout, so the layout's top element must be one. The
 * class keeps no state beyond these references, which are fixed at construction.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is never null on a constructed binding, because bind
   * calls the constructor only after checking each findViewById result.
   */
  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCircleText;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvWithDraw;

  @NonNull
  public final TextView tvWithdrawRecords;

  private ActMyWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEye,
      @NonNull TextView tvCircle, @NonNull TextView tvCircleText, @NonNull TextView tvGold,
      @NonNull TextView tvGoldText, @NonNull TextView tvIncome, @NonNull TextView tvMoney,
      @NonNull TextView tvOil, @NonNull TextView tvWithDraw, @NonNull TextView tvWithdrawRecords) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.tvCircle = tvCircle;
    this.tvCircleText = tvCircleText;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.tvIncome = tvIncome;
    this.tvMoney = tvMoney;
    this.tvOil = tvOil;
    this.tvWithDraw = tvWithDraw;
    this.tvWithdrawRecords = tvWithdrawRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, equal to inflate(inflater, null, false). The view gets
    // no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is declared outside this labeled block so its last assigned value survives a break and
    // can be reported after the block.
    missingId: {
      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle_text;
      TextView tvCircleText = rootView.findViewById(id);
      if (tvCircleText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView tvGoldText = rootView.findViewById(id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_oil;
      TextView tvOil = rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_withDraw;
      TextView tvWithDraw = rootView.findViewById(id);
      if (tvWithDraw == null) {
        break missingId;
      }

      // Last lookup: if it succeeds, every local is non-null and the constructor runs. The lookup
      // order only decides which id is reported when several are absent. For example, if tv_gold
      // and tv_oil are both missing, tv_gold is reported because it is checked first.
      id = R.id.tv_withdrawRecords;
      TextView tvWithdrawRecords = rootView.findViewById(id);
      if (tvWithdrawRecords == null) {
        break missingId;
      }

      return new ActMyWalletBinding((LinearLayout) rootView, ivEye, tvCircle, tvCircleText, tvGold,
          tvGoldText, tvIncome, tvMoney, tvOil, tvWithDraw, tvWithdrawRecords);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

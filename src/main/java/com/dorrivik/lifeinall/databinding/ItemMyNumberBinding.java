/*
 * Binds the views of the item_my_number layout to typed fields so callers skip repeated lookups.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up the ten required
 * child views by id, throws naming the first one absent, and otherwise stores them all in final
 * fields. Code that already holds an inflated row can call bind directly, provided that view is an
 * RLinearLayout.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMyNumberBinding implements ViewBinding {
  /**
   * Held as the concrete RLinearLayout so getRoot can return that type instead of plain View.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final LinearLayout llSell2;

  @NonNull
  public final RTextView rtSell;

  @NonNull
  public final RTextView rtUse;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSell2Price;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSellTime;

  private ItemMyNumberBinding(@NonNull RLinearLayout rootView, @NonNull LinearLayout llSell,
      @NonNull LinearLayout llSell2, @NonNull RTextView rtSell, @NonNull RTextView rtUse,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvBuyTime, @NonNull TextView tvNum,
      @NonNull TextView tvSell2Price, @NonNull TextView tvSellPrice,
      @NonNull TextView tvSellTime) {
    this.rootView = rootView;
    this.llSell = llSell;
    this.llSell2 = llSell2;
    this.rtSell = rtSell;
    this.rtUse = rtUse;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyTime = tvBuyTime;
    this.tvNum = tvNum;
    this.tvSell2Price = tvSell2Price;
    this.tvSellPrice = tvSellPrice;
    this.tvSellTime = tvSellTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its XML layout attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the inflated root rather than the parent, which bind
    // needs; the parent still shapes the root's layout parameters. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_my_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw below with id unchanged. So if llSell and llSell2
    // are found but rtSell is not, the error names rtSell. The constructor is reached only when
    // all ten views are present.
    missingId: {
      id = R.id.llSell;
      LinearLayout llSell = rootView.findViewById(R.id.llSell);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.llSell2;
      LinearLayout llSell2 = rootView.findViewById(R.id.llSell2);
      if (llSell2 == null) {
        break missingId;
      }

      id = R.id.rtSell;
      RTextView rtSell = rootView.findViewById(R.id.rtSell);
      if (rtSell == null) {
        break missingId;
      }

      id = R.id.rtUse;
      RTextView rtUse = rootView.findViewById(R.id.rtUse);
      if (rtUse == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = rootView.findViewById(R.id.tvBuyPrice);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyTime;
      TextView tvBuyTime = rootView.findViewById(R.id.tvBuyTime);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(R.id.tvNum);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSell2Price;
      TextView tvSell2Price = rootView.findViewById(R.id.tvSell2Price);
      if (tvSell2Price == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = rootView.findViewById(R.id.tvSellPrice);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tvSellTime;
      TextView tvSellTime = rootView.findViewById(R.id.tvSellTime);
      if (tvSellTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is an RLinearLayout, such as the root
      // of this layout.
      return new ItemMyNumberBinding((RLinearLayout) rootView, llSell, llSell2, rtSell, rtUse,
          tvBuyPrice, tvBuyTime, tvNum, tvSell2Price, tvSellPrice, tvSellTime);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

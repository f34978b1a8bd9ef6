/*
 * Gives typed access to the dialog_give_oil layout: a LinearLayout root with recyclerView, rtPay,
 * tvMoney and tvOil. Both inflate overloads end in bind, which fetches the four children by ID in
 * declaration order. If any child is missing, bind throws a NullPointerException that names the
 * first one absent, so callers can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class DialogGiveOilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView rtPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOil;

  private DialogGiveOilBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RTextView rtPay, @NonNull TextView tvMoney, @NonNull TextView tvOil) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rtPay = rtPay;
    this.tvMoney = tvMoney;
    this.tvOil = tvOil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself; the explicit addView below
    // attaches it only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveOilBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave through one shared error path; id holds the
    // last ID tried, which is the one that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtPay;
      // findViewById is generic, so if the view with this ID is not an RTextView, this assignment
      // throws ClassCastException instead of taking the missing-ID break.
      RTextView rtPay = rootView.findViewById(id);
      if (rtPay == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOil;
      TextView tvOil = rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the four children are passed in
      // the same order the constructor declares them.
      return new DialogGiveOilBinding((LinearLayout) rootView, recyclerView, rtPay, tvMoney, tvOil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the act_message layout: a refresh container, a RecyclerView and six text
 * views. Calls go from inflate(inflater) to inflate(inflater, parent, attach) to bind to the
 * private constructor; bind checks eight ids in the order the fields are declared, and only a
 * fully resolved set reaches the constructor. The instance holds no state beyond its final view
 * references, each set once.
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
import com.ruffian.library.widget.RTextView;

public final class ActMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView rtFans;

  @NonNull
  public final RTextView rtGift;

  @NonNull
  public final RTextView rtZan;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvZan;

  private ActMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RTextView rtFans, @NonNull RTextView rtGift, @NonNull RTextView rtZan,
      @NonNull TextView tvFans, @NonNull TextView tvGift, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.rtFans = rtFans;
    this.rtGift = rtGift;
    this.rtZan = rtZan;
    this.tvFans = tvFans;
    this.tvGift = tvGift;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so when attachToParent is true
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; if two views share an id, only the
      // first match findViewById reaches is bound.
      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtFans;
      RTextView rtFans = rootView.findViewById(id);
      if (rtFans == null) {
        break missingId;
      }

      id = R.id.rtGift;
      RTextView rtGift = rootView.findViewById(id);
      if (rtGift == null) {
        break missingId;
      }

      id = R.id.rtZan;
      RTextView rtZan = rootView.findViewById(id);
      if (rtZan == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown even
      // though every view was found.
      return new ActMessageBinding((LinearLayout) rootView, mRefreshLayout, recyclerView, rtFans,
          rtGift, rtZan, tvFans, tvGift, tvZan);
    }
    // getResourceName turns the int id into package:type/entry text; for example, a missing rtGift
    // after mRefreshLayout, recyclerView and rtFans were found gives a message ending in
    // id/rtGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

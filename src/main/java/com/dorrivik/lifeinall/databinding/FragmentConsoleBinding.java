/*
 * Holds typed references to the views of the fragment_console layout: four RecyclerViews, four
 * RelativeLayouts, a search RTextView and five TextViews under a LinearLayout root. inflate turns
 * the layout into views without attaching them, optionally adds the root to parent, then hands it
 * to bind. bind looks up each view by ID in a fixed order. It either returns a binding holding all
 * fourteen views or throws, naming the first ID it could not find. The fields are final, so a
 * binding always points at one view tree.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentConsoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mJpRecycler;

  @NonNull
  public final RecyclerView mPjRecycler;

  @NonNull
  public final RecyclerView mSmRecycler;

  @NonNull
  public final RecyclerView mYxRecycler;

  @NonNull
  public final RelativeLayout rlJp;

  @NonNull
  public final RelativeLayout rlPj;

  @NonNull
  public final RelativeLayout rlSm;

  @NonNull
  public final RelativeLayout rlYx;

  @NonNull
  public final RTextView rtSearch;

  @NonNull
  public final TextView tvJp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvYx;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mJpRecycler, @NonNull RecyclerView mPjRecycler,
      @NonNull RecyclerView mSmRecycler, @NonNull RecyclerView mYxRecycler,
      @NonNull RelativeLayout rlJp, @NonNull RelativeLayout rlPj, @NonNull RelativeLayout rlSm,
      @NonNull RelativeLayout rlYx, @NonNull RTextView rtSearch, @NonNull TextView tvJp,
      @NonNull TextView tvPhone, @NonNull TextView tvPj, @NonNull TextView tvSm,
      @NonNull TextView tvYx) {
    this.rootView = rootView;
    this.mJpRecycler = mJpRecycler;
    this.mPjRecycler = mPjRecycler;
    this.mSmRecycler = mSmRecycler;
    this.mYxRecycler = mYxRecycler;
    this.rlJp = rlJp;
    this.rlPj = rlPj;
    this.rlSm = rlSm;
    this.rlYx = rlYx;
    this.rtSearch = rtSearch;
    this.tvJp = tvJp;
    this.tvPhone = tvPhone;
    this.tvPj = tvPj;
    this.tvSm = tvSm;
    this.tvYx = tvYx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_console, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the ID whose
    // lookup returned null. Each lookup assigns id before it searches.
    missingId: {
      id = R.id.mJpRecycler;
      // findViewById searches rootView and all its descendants, so a view nested at any depth in
      // the layout is found.
      RecyclerView mJpRecycler = rootView.findViewById(id);
      if (mJpRecycler == null) {
        break missingId;
      }

      id = R.id.mPjRecycler;
      RecyclerView mPjRecycler = rootView.findViewById(id);
      if (mPjRecycler == null) {
        break missingId;
      }

      id = R.id.mSmRecycler;
      RecyclerView mSmRecycler = rootView.findViewById(id);
      if (mSmRecycler == null) {
        break missingId;
      }

      id = R.id.mYxRecycler;
      RecyclerView mYxRecycler = rootView.findViewById(id);
      if (mYxRecycler == null) {
        break missingId;
      }

      id = R.id.rlJp;
      RelativeLayout rlJp = rootView.findViewById(id);
      if (rlJp == null) {
        break missingId;
      }

      id = R.id.rlPj;
      RelativeLayout rlPj = rootView.findViewById(id);
      if (rlPj == null) {
        break missingId;
      }

      id = R.id.rlSm;
      RelativeLayout rlSm = rootView.findViewById(id);
      if (rlSm == null) {
        break missingId;
      }

      id = R.id.rlYx;
      RelativeLayout rlYx = rootView.findViewById(id);
      if (rlYx == null) {
        break missingId;
      }

      id = R.id.rtSearch;
      RTextView rtSearch = rootView.findViewById(id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.tvJp;
      TextView tvJp = rootView.findViewById(id);
      if (tvJp == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPj;
      TextView tvPj = rootView.findViewById(id);
      if (tvPj == null) {
        break missingId;
      }

      id = R.id.tvSm;
      TextView tvSm = rootView.findViewById(id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tvYx;
      TextView tvYx = rootView.findViewById(id);
      if (tvYx == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentConsoleBinding((LinearLayout) rootView, mJpRecycler, mPjRecycler,
          mSmRecycler, mYxRecycler, rlJp, rlPj, rlSm, rlYx, rtSearch, tvJp, tvPhone, tvPj, tvSm,
          tvYx);
    }
    // getResourceName turns the numeric ID back into its package:type/name form. For example, a
    // layout without tvPhone yields a name ending in id/tvPhone, so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

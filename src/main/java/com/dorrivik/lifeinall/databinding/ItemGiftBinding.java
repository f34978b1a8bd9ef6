/*
 * Binds the item_gift layout: a FrameLayout root, exposed both as rootView and as container, plus
 * an EditText, a LinearLayout and two TextViews found by id. The inflate overloads inflate the
 * tree and hand it to bind. bind first casts the root, then looks up etCustom, llGift, tvOil and
 * tvPrice in order, and returns a binding only if all four exist; otherwise it throws naming the
 * first missing id.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvPrice;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etCustom, @NonNull LinearLayout llGift, @NonNull TextView tvOil,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.container = container;
    this.etCustom = etCustom;
    this.llGift = llGift;
    this.tvOil = tvOil;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; the manual addView
    // attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root view itself is the container.
      FrameLayout container = (FrameLayout) rootView;

      // Because the cast above comes first, a root of the wrong type fails with ClassCastException
      // before any lookup is tried.
      id = R.id.etCustom;
      EditText etCustom = rootView.findViewById(id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tvOil;
      TextView tvOil = rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // container and the root passed here are the same object, so getRoot() and container return
      // one view.
      return new ItemGiftBinding((FrameLayout) rootView, container, etCustom, llGift, tvOil,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

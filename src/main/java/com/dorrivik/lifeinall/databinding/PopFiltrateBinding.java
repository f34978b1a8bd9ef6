/*
 * Binds the pop_filtrate layout, a RelativeLayout root holding a rounded container, two REditText
 * inputs, two RTextView buttons and five text views. Both inflate overloads build the tree and
 * delegate to bind. bind looks up ten ids in a fixed order and stops at the first absent one.
 * Unlike the dialog bindings, the root is not exposed as a separate public field; it is reached
 * only through getRoot(). The container's id here is contentLayout in camel case, not
 * content_layout, so layouts for this class must use that exact name.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopFiltrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RLinearLayout, so the view with id contentLayout must be of that class or a subclass.
   * Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RLinearLayout contentLayout;

  @NonNull
  public final REditText etMax;

  @NonNull
  public final REditText etMinus;

  @NonNull
  public final RTextView rtConfirm;

  @NonNull
  public final RTextView rtReset;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSexNan;

  @NonNull
  public final TextView tvSexNv;

  @NonNull
  public final TextView tvSexUn;

  @NonNull
  public final TextView tvZhiYe;

  private PopFiltrateBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout contentLayout, @NonNull REditText etMax, @NonNull REditText etMinus,
      @NonNull RTextView rtConfirm, @NonNull RTextView rtReset, @NonNull TextView tvAddress,
      @NonNull TextView tvSexNan, @NonNull TextView tvSexNv, @NonNull TextView tvSexUn,
      @NonNull TextView tvZhiYe) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etMax = etMax;
    this.etMinus = etMinus;
    this.rtConfirm = rtConfirm;
    this.rtReset = rtReset;
    this.tvAddress = tvAddress;
    this.tvSexNan = tvSexNan;
    this.tvSexNv = tvSexNv;
    this.tvSexUn = tvSexUn;
    this.tvZhiYe = tvZhiYe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to that parent. addView
    // is called only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFiltrateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // All ten lookups share this one exit. Whichever lookup fails leaves its id in the id variable
    // for the message after the block.
    missingId: {
      // The id is spelled contentLayout here, unlike the content_layout used by the dialog
      // bindings.
      id = R.id.contentLayout;
      RLinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The two REditText inputs are looked up right after the container. A missing etMax is
      // reported before anything about the buttons or text views.
      id = R.id.etMax;
      REditText etMax = rootView.findViewById(id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.etMinus;
      REditText etMinus = rootView.findViewById(id);
      if (etMinus == null) {
        break missingId;
      }

      id = R.id.rtConfirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      id = R.id.rtReset;
      RTextView rtReset = rootView.findViewById(id);
      if (rtReset == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvSexNan;
      TextView tvSexNan = rootView.findViewById(id);
      if (tvSexNan == null) {
        break missingId;
      }

      id = R.id.tvSexNv;
      TextView tvSexNv = rootView.findViewById(id);
      if (tvSexNv == null) {
        break missingId;
      }

      id = R.id.tvSexUn;
      TextView tvSexUn = rootView.findViewById(id);
      if (tvSexUn == null) {
        break missingId;
      }

      id = R.id.tvZhiYe;
      TextView tvZhiYe = rootView.findViewById(id);
      if (tvZhiYe == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException only when every id was found.
      return new PopFiltrateBinding((RelativeLayout) rootView, contentLayout, etMax, etMinus,
          rtConfirm, rtReset, tvAddress, tvSexNan, tvSexNv, tvSexUn, tvZhiYe);
    }
    // Names only the first missing view in lookup order. For example, if tvSexNv and tvZhiYe are
    // both missing, the message names tvSexNv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_number_buy layout to final fields: a CheckBox, two nested LinearLayouts, an
 * RTextView and five TextViews. inflate builds the layout and passes its root to bind. bind checks
 * nine ids in order and constructs the binding only when all exist; otherwise it throws, naming
 * the first missing id. The outer root, cast to LinearLayout, is kept in the private rootLayout
 * field and returned by getRoot. The public rootView field holds a child found by id, so the two
 * names refer to different views.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActNumberBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llSell;

  /**
   * A child LinearLayout located by id inside rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvXy;

  private ActNumberBuyBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llSell, @NonNull LinearLayout rootView, @NonNull RTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvXy) {
    this.rootLayout = rootLayout;
    this.cbAgree = cbAgree;
    this.llSell = llSell;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActNumberBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNumberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, and bind
    // needs that root. The parent still provides layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_number_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNumberBuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = rootView.findViewById(id);
      if (llSell == null) {
        break missingId;
      }

      // Looked up with an id from the io.rong.imkit R class, unlike the other ids here, which come
      // from the app's R. The local is named rootView1 because rootView already names the bind
      // parameter.
      id = io.rong.imkit.R.id.rootView;
      LinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // The argument order must match the constructor: the bind parameter becomes rootLayout and
      // rootView1 becomes the rootView field. Swapping them would still compile, since both are
      // LinearLayouts, but getRoot would then return the child.
      return new ActNumberBuyBinding((LinearLayout) rootView, cbAgree, llSell, rootView1, tvConfirm,
          tvContent, tvName, tvNum, tvPrice, tvXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

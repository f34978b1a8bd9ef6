/*
 * Binds the act_pay_way layout: two CheckBoxes, an RTextView and a TextView, plus the root
 * LinearLayout returned by getRoot. inflate creates the tree and hands it to bind. bind looks up
 * the four ids in order and constructs the binding only if all are found; otherwise it throws with
 * the first missing id's resource name. The binding holds references only; it neither links the
 * two CheckBoxes nor sets any text.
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

public final class ActPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each CheckBox is bound independently; nothing here makes checking one clear the other.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWeChat;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView tvPrice;

  private ActPayWayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWeChat, @NonNull RTextView mTvSubmit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWeChat = cbWeChat;
    this.mTvSubmit = mTvSubmit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed check breaks out of this labeled block, past the return, to the error path. id is
    // assigned before each lookup, so that path knows which view failed.
    missingId: {
      id = R.id.cb_alipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_weChat;
      CheckBox cbWeChat = rootView.findViewById(id);
      if (cbWeChat == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ActPayWayBinding((LinearLayout) rootView, cbAlipay, cbWeChat, mTvSubmit, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

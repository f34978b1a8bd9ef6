/*
 * Gives typed access to the dialog_give_oil_pay layout: a LinearLayout root with two CheckBoxes, a
 * close ImageView, a submit RTextView, two RelativeLayouts and a money TextView. inflate builds
 * the tree and passes it to bind. bind checks all seven children by ID in order and stops at the
 * first missing one, throwing a NullPointerException that names it. Only a fully resolved tree
 * ever reaches the constructor.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class DialogGiveOilPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbAlipay and cbWeChat are separate CheckBox views; nothing in this class links their checked
   * states, so any pairing between them is left to the caller.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWeChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView mTvSubmit;


  /**
   * rlAlipay and rlWx are the RelativeLayout rows looked up by ID; they are typed as
   * RelativeLayout, so a different container type under those IDs fails at lookup with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWx;


  @NonNull
  public final TextView tvMoney;

  /**
   * The parameter order here must match the argument order in bind, because several parameters
   * share a type and a swap would compile without complaint.
   */
  private DialogGiveOilPayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWeChat, @NonNull ImageView ivClose, @NonNull RTextView mTvSubmit,
                                  @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWx,
                                  @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWeChat = cbWeChat;
    this.ivClose = ivClose;
    this.mTvSubmit = mTvSubmit;
    this.rlAlipay = rlAlipay;
    this.rlWx = rlWx;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveOilPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveOilPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root for bind; attaching happens
    // through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_oil_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveOilPayBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and each one sets id before its null test. For
    // example, if both rlWx and tvMoney are missing, the error names rlWx.
    missingId: {
      id = R.id.cbAlipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cbWeChat;
      CheckBox cbWeChat = rootView.findViewById(id);
      if (cbWeChat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      // The assignment casts to RTextView, so a plain TextView under this ID throws
      // ClassCastException rather than taking the missing-ID path.
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAlipay;
      RelativeLayout rlAlipay=rootView.findViewById(id);
      if(rlAlipay == null){
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if(rlWx == null){
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney=rootView.findViewById(id);
      if(tvMoney == null){
        break missingId;
      }


      // The arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogGiveOilPayBinding((LinearLayout) rootView, cbAlipay, cbWeChat, ivClose, mTvSubmit,rlAlipay,rlWx,
              tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_dialog_new_folder layout: a RelativeLayout root carrying a name field, two check
 * boxes, start, end and range RTextViews, a time LinearLayout, a close icon, a content text and a
 * confirm button. inflate builds the view tree and defers to bind. bind runs eleven id lookups in
 * a fixed order and uses the root itself for rootLayout. The constructor is private and is called
 * only from bind, so each instance has all twelve public view fields populated.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class PopDialogNewFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBack;

  @NonNull
  public final CheckBox cbPre;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final REditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView rtEndTime;

  @NonNull
  public final RTextView rtRange;

  @NonNull
  public final RTextView rtStartTime;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters follow the alphabetical field order, with rootView first, and bind passes its
   * arguments in that same order. Adding a view means updating the field list, the parameter list
   * and the call in bind together.
   */
  private PopDialogNewFolderBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBack,
      @NonNull CheckBox cbPre, @NonNull LinearLayout contentLayout, @NonNull REditText etName,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTime, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView rtEndTime, @NonNull RTextView rtRange, @NonNull RTextView rtStartTime,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbBack = cbBack;
    this.cbPre = cbPre;
    this.contentLayout = contentLayout;
    this.etName = etName;
    this.ivClose = ivClose;
    this.llTime = llTime;
    this.rootLayout = rootLayout;
    this.rtEndTime = rtEndTime;
    this.rtRange = rtRange;
    this.rtStartTime = rtStartTime;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_dialog_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogNewFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids mix camelCase (cbBack, llTime, rtRange) and snake_case (content_layout, et_name,
    // iv_close). Each must match the layout exactly, or the lookup returns null and the block
    // exits.
    missingId: {
      id = R.id.cbBack;
      CheckBox cbBack = rootView.findViewById(id);
      if (cbBack == null) {
        break missingId;
      }

      id = R.id.cbPre;
      CheckBox cbPre = rootView.findViewById(id);
      if (cbPre == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_name;
      REditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // Taken by cast from the root with no lookup, so it never triggers the missing-id exit. The
      // cast fails if the top element is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rtEndTime;
      RTextView rtEndTime = rootView.findViewById(id);
      if (rtEndTime == null) {
        break missingId;
      }

      id = R.id.rtRange;
      RTextView rtRange = rootView.findViewById(id);
      if (rtRange == null) {
        break missingId;
      }

      id = R.id.rtStartTime;
      RTextView rtStartTime = rootView.findViewById(id);
      if (rtStartTime == null) {
        break missingId;
      }

      // The confirm view is an RTextView even though its id uses the tv_ prefix. A plain TextView
      // with this id would fail the cast on assignment.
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

      return new PopDialogNewFolderBinding((RelativeLayout) rootView, cbBack, cbPre, contentLayout,
          etName, ivClose, llTime, rootLayout, rtEndTime, rtRange, rtStartTime, tvConfirm,
          tvContent);
    }
    // For example, a layout missing iv_close fails after four successful lookups. The message
    // names iv_close, not any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

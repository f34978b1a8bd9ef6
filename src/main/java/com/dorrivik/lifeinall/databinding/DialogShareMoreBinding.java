/*
 * Gives typed access to the dialog_share_more layout: a LinearLayout root with one ImageView and
 * four LinearLayout children. inflate builds the tree and passes it to bind. bind looks up
 * ivClose, llCircle, llDown, llReport and llWx in that order and throws a NullPointerException
 * naming the first one missing, so every field of a returned binding is set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class DialogShareMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivClose is the only child that is not a LinearLayout; the other four share the root's type, so
   * only their IDs tell them apart.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llWx;

  /**
   * llCircle, llDown, llReport and llWx share one type, so the argument order in bind must match
   * this parameter order exactly; a swap would still compile.
   */
  private DialogShareMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llDown, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCircle = llCircle;
    this.llDown = llDown;
    this.llReport = llReport;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; addView then attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null test, so a break leaves id at the failed view. For
    // example, if llDown and llWx are both absent, the error names llDown.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCircle;
      // findViewById checks the root view's own ID before its descendants, so a root that carried
      // one of these IDs would be matched instead of a child.
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException.
      return new DialogShareMoreBinding((LinearLayout) rootView, ivClose, llCircle, llDown,
          llReport, llWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

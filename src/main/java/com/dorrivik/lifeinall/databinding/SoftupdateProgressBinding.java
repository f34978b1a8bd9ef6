/*
 * Wraps the softupdate_progress layout, a RelativeLayout root holding one GADownloadingView.
 * inflate builds the tree from the layout and passes it to bind. bind finds update_progress, then
 * casts the root and stores both. getRoot() returns the root, and updateProgress gives direct
 * access to the progress view. If update_progress is absent, bind throws with that id's name and
 * returns nothing.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gastudio.downloadloadding.library.GADownloadingView;
import com.dorrivik.lifeinall.R;

public final class SoftupdateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GADownloadingView updateProgress;

  private SoftupdateProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull GADownloadingView updateProgress) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is attached by the addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftupdateProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.update_progress;
      GADownloadingView updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root of another type throws
      // ClassCastException only when update_progress exists.
      return new SoftupdateProgressBinding((RelativeLayout) rootView, updateProgress);
    }
    // Only one id is checked, so any failure here always names update_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

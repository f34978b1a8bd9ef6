/*
 * Binds the act_common_problem layout to a LinearLayout root and one required RecyclerView, found
 * by id under that root. The inflate overloads build the tree and hand its root to bind; bind can
 * also be called on an existing tree. bind either returns a binding with every field set or
 * throws.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout's own root with parent's
    // layout params applied. Attaching is done by hand below, so bind always receives that root
    // rather than parent.
    View root = inflater.inflate(R.layout.act_common_problem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonProblemBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below and skips the constructor, so a
    // binding is never built with a null view.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new ActCommonProblemBinding((LinearLayout) rootView, mRecyclerView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_flow_textview layout, whose root is a single TextView. inflate builds it and
 * calls bind, which looks nothing up by id and uses the root itself as tvName. getRoot() and
 * tvName therefore return the same object.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class SearchFlowTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private SearchFlowTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlowTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlowTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the TextView layout params for that
    // parent. Attaching is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_flow_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlowTextviewBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path. Instead, bind rejects a null root with a
    // NullPointerException carrying the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so a root that is not a TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new SearchFlowTextviewBinding((TextView) rootView, tvName);
  }
}

/*
 * Binds the act_search_result layout's root LinearLayout and four child views to typed fields.
 * inflate inflates the layout and hands its root to bind, which looks the children up in a fixed
 * order and throws naming the first ID it cannot find, so a returned instance has every field set.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final EditText mEtSearch;

  @NonNull
  public final TextView mTvCancel;

  private ActSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLeft, @NonNull EditText mEtSearch, @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.mEtSearch = mEtSearch;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that LayoutInflater returns the layout root rather than
    // the parent; attaching happens just below.
    View root = inflater.inflate(R.layout.act_search_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error after the block names the missing view. For example,
    // it is R.id.mEtSearch when ivDelete and ivLeft were found but mEtSearch was not.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      EditText mEtSearch = (EditText) rootView.findViewById(id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = (TextView) rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActSearchResultBinding((LinearLayout) rootView, ivDelete, ivLeft, mEtSearch,
          mTvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

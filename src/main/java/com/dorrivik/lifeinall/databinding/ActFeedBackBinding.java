/*
 * Binds the act_feed_back layout to a LinearLayout root, an REditText for the issue text, an
 * EditText for the phone and an RTextView submit view, all required and found by id. The inflate
 * overloads build the tree and pass its root to bind, which can also wrap a tree built elsewhere.
 * bind returns a binding only if every view is found and otherwise throws, naming the first gap.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etIssue;

  /**
   * Declared as a plain EditText and found under R.id.etPhone.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RTextView mTvSubmit;

  private ActFeedBackBinding(@NonNull LinearLayout rootView, @NonNull REditText etIssue,
      @NonNull EditText etPhone, @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.etIssue = etIssue;
    this.etPhone = etPhone;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root with parent's layout params.
    // Attaching is done by hand so that the same root reaches bind.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups go etIssue, etPhone, mTvSubmit; each null breaks straight to the throw, leaving
    // later views unchecked.
    missingId: {
      id = R.id.etIssue;
      REditText etIssue = rootView.findViewById(id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root cast assumes a LinearLayout root
      // element.
      return new ActFeedBackBinding((LinearLayout) rootView, etIssue, etPhone, mTvSubmit);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

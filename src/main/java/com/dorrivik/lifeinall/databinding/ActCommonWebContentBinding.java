/*
 * Binds the act_common_web_content layout to a LinearLayout root holding one required WebView,
 * found by id. inflate builds the tree and passes its root to bind, which can also wrap a tree
 * built elsewhere and throws if the WebView id is absent.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActCommonWebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers use the WebView directly, and the reference cannot change after
   * binding.
   */
  @NonNull
  public final WebView mWebView;

  private ActCommonWebContentBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, if asked, happens
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.act_common_web_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonWebContentBinding bind(@NonNull View rootView) {
    // Record each id before its lookup so a missing view can be named in the exception.
    int id;
    // On a null lookup, the break skips the constructor and falls to the throw with id still set
    // to R.id.mWebView.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActCommonWebContentBinding((LinearLayout) rootView, mWebView);
    }
    // getResourceName gives the resource's full name, which makes the exception name the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

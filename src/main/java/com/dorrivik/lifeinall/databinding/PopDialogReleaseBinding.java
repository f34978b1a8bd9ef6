/*
 * Gives typed access to the views of the pop_dialog_release layout. Both inflate overloads build
 * the view tree and pass its root to bind, which finds each text view by id and stores the views
 * in final fields. The root LinearLayout is also exposed as rootLayout, so getRoot() and
 * rootLayout return the same object. A caller can inflate a new tree or bind one that already
 * exists. Both paths run the same lookups and throw as soon as an id is missing.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class PopDialogReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideo;

  private PopDialogReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAudio, @NonNull TextView tvText,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAudio = tvAudio;
    this.tvText = tvText;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params for that
    // parent's type. The attach is then done below only when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_dialog_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogReleaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code. When that
    // happens, id still holds the id that was just looked up.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException rather than a missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvAudio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new PopDialogReleaseBinding((LinearLayout) rootView, rootLayout, tvAudio, tvText,
          tvVideo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_release_audio_choice layout, whose root is a LinearLayout, and exposes only
 * that root with no child views. inflate builds the view and can attach it to a parent; bind
 * null-checks the view and casts it.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class DialogReleaseAudioChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogReleaseAudioChoiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseAudioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseAudioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; a true flag with a null parent
    // fails at the addView call.
    View root = inflater.inflate(R.layout.dialog_release_audio_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseAudioChoiceBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no children are looked up. Any non-null
    // LinearLayout passes, and other view types throw ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogReleaseAudioChoiceBinding((LinearLayout) rootView);
  }
}

/*
 * Inflates or wraps the audio-release layout and exposes fourteen of its child views, among them a
 * cover image, a thumbnail and delete icons for each, as public fields. Both inflate overloads go
 * through bind, which searches the children in a fixed order and either returns a binding with
 * every field set or throws naming the first id that is missing. The private root is what getRoot
 * hands out, and the public rootView field is a different view found inside it by id.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActReleaseAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final QMUIRadiusImageView ivCover;

  @NonNull
  public final QMUIRadiusImageView ivThumb;

  @NonNull
  public final ImageView ivThumbDelete;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final RLinearLayout llAddFolder;

  @NonNull
  public final RLinearLayout llAddThumb;

  @NonNull
  public final RLinearLayout llAddVideo;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvXy;

  private ActReleaseAudioBinding(@NonNull LinearLayout root, @NonNull CheckBox cbAgree,
      @NonNull EditText etContent, @NonNull QMUIRadiusImageView ivCover,
      @NonNull QMUIRadiusImageView ivThumb, @NonNull ImageView ivThumbDelete,
      @NonNull ImageView ivVideoDelete, @NonNull RLinearLayout llAddFolder,
      @NonNull RLinearLayout llAddThumb, @NonNull RLinearLayout llAddVideo,
      @NonNull RTextView mTvSubmit, @NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvFolder, @NonNull TextView tvXy) {
    this.root = root;
    this.cbAgree = cbAgree;
    this.etContent = etContent;
    this.ivCover = ivCover;
    this.ivThumb = ivThumb;
    this.ivThumbDelete = ivThumbDelete;
    this.ivVideoDelete = ivVideoDelete;
    this.llAddFolder = llAddFolder;
    this.llAddThumb = llAddThumb;
    this.llAddVideo = llAddVideo;
    this.mTvSubmit = mTvSubmit;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvFolder = tvFolder;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActReleaseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReleaseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters while attach stays false; adding is done below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_release_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReleaseAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view; for example, with cbAgree through
    // ivThumbDelete present but ivVideoDelete absent, the exception names ivVideoDelete and the
    // eight lookups after it never run.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      QMUIRadiusImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbDelete;
      ImageView ivThumbDelete = rootView.findViewById(id);
      if (ivThumbDelete == null) {
        break missingId;
      }

      id = R.id.ivVideoDelete;
      ImageView ivVideoDelete = rootView.findViewById(id);
      if (ivVideoDelete == null) {
        break missingId;
      }

      id = R.id.llAddFolder;
      RLinearLayout llAddFolder = rootView.findViewById(id);
      if (llAddFolder == null) {
        break missingId;
      }

      id = R.id.llAddThumb;
      RLinearLayout llAddThumb = rootView.findViewById(id);
      if (llAddThumb == null) {
        break missingId;
      }

      id = R.id.llAddVideo;
      RLinearLayout llAddVideo = rootView.findViewById(id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.rootView;
      // Named with an underscore so the rootView parameter stays usable for the lookups that
      // follow and for the cast in the constructor call.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = rootView.findViewById(id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // Requires the passed view to be a LinearLayout; anything else throws ClassCastException
      // here even though all fourteen children were found.
      return new ActReleaseAudioBinding((LinearLayout) rootView, cbAgree, etContent, ivCover,
          ivThumb, ivThumbDelete, ivVideoDelete, llAddFolder, llAddThumb, llAddVideo, mTvSubmit,
          rootView_, tvCount, tvFolder, tvXy);
    }
    // The failed id, whichever R class it came from, is resolved to its package:type/entry name
    // before being added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

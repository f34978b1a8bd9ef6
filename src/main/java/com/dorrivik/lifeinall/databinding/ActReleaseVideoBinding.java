/*
 * Inflates or wraps the video-release layout and exposes sixteen of its child views as public
 * fields, including a circular progress view in its own frame, cover and thumbnail images with
 * delete icons, three add rows and a submit button. Both inflate overloads end in bind, which
 * looks the children up in a fixed order and either builds the binding or throws naming the first
 * id not found. The private root is what getRoot returns, while the public rootView field is a
 * separate view located by id within the layout.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.view.KbWithWordsCircleProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActReleaseVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final KbWithWordsCircleProgressBar circleProgress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flCircleProgress;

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

  private ActReleaseVideoBinding(@NonNull LinearLayout root, @NonNull CheckBox cbAgree,
      @NonNull KbWithWordsCircleProgressBar circleProgress, @NonNull EditText etContent,
      @NonNull FrameLayout flCircleProgress, @NonNull QMUIRadiusImageView ivCover,
      @NonNull QMUIRadiusImageView ivThumb, @NonNull ImageView ivThumbDelete,
      @NonNull ImageView ivVideoDelete, @NonNull RLinearLayout llAddFolder,
      @NonNull RLinearLayout llAddThumb, @NonNull RLinearLayout llAddVideo,
      @NonNull RTextView mTvSubmit, @NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvFolder, @NonNull TextView tvXy) {
    this.root = root;
    this.cbAgree = cbAgree;
    this.circleProgress = circleProgress;
    this.etContent = etContent;
    this.flCircleProgress = flCircleProgress;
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
  public static ActReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReleaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters;
    // the next step adds it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.act_release_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReleaseVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set; for
    // example, if cbAgree and circleProgress are found but etContent is not, the message names
    // etContent and the remaining thirteen views are never searched.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      // findViewById's generic return is assigned to this custom type, so a view with this id of
      // another class would throw ClassCastException here rather than break to the missing-view
      // message.
      KbWithWordsCircleProgressBar circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flCircleProgress;
      FrameLayout flCircleProgress = rootView.findViewById(id);
      if (flCircleProgress == null) {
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
      // The underscore separates this local from the rootView parameter, which later lookups and
      // the constructor cast still read.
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

      // The passed view must be a LinearLayout; otherwise this cast throws ClassCastException
      // after all sixteen lookups have passed.
      return new ActReleaseVideoBinding((LinearLayout) rootView, cbAgree, circleProgress, etContent,
          flCircleProgress, ivCover, ivThumb, ivThumbDelete, ivVideoDelete, llAddFolder, llAddThumb,
          llAddVideo, mTvSubmit, rootView_, tvCount, tvFolder, tvXy);
    }
    // getResourceName converts the failed id, from either R class, into package:type/entry form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the article-release layout and exposes thirteen of its child views as public
 * fields next to a private root. Both inflate overloads lead to bind, which finds the children in
 * a fixed order and either builds the binding or throws naming the first id not found. The private
 * root is what getRoot returns, while the public rootView field is a separate view looked up by id
 * inside it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActReleaseArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final QMUIRadiusImageView ivThumb;

  @NonNull
  public final ImageView ivThumbDelete;

  @NonNull
  public final RLinearLayout llAddFolder;

  @NonNull
  public final RLinearLayout llAddThumb;

  @NonNull
  public final RLinearLayout llAddVideo;

  @NonNull
  public final RecyclerView mRecyclerView;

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

  private ActReleaseArticleBinding(@NonNull LinearLayout root, @NonNull CheckBox cbAgree,
      @NonNull EditText etContent, @NonNull QMUIRadiusImageView ivThumb,
      @NonNull ImageView ivThumbDelete, @NonNull RLinearLayout llAddFolder,
      @NonNull RLinearLayout llAddThumb, @NonNull RLinearLayout llAddVideo,
      @NonNull RecyclerView mRecyclerView, @NonNull RTextView mTvSubmit,
      @NonNull LinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvFolder,
      @NonNull TextView tvXy) {
    this.root = root;
    this.cbAgree = cbAgree;
    this.etContent = etContent;
    this.ivThumb = ivThumb;
    this.ivThumbDelete = ivThumbDelete;
    this.llAddFolder = llAddFolder;
    this.llAddThumb = llAddThumb;
    this.llAddVideo = llAddVideo;
    this.mRecyclerView = mRecyclerView;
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
  public static ActReleaseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReleaseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters; the flag below adds
    // the view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.act_release_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReleaseArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed; for example, if cbAgree
    // through llAddFolder are found but llAddThumb is not, the exception names llAddThumb and the
    // seven later views are not searched.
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

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = io.rong.imkit.R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which the
      // remaining lookups and the cast below still use.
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

      // The argument itself must be a LinearLayout, otherwise this cast throws ClassCastException
      // after all thirteen lookups succeed.
      return new ActReleaseArticleBinding((LinearLayout) rootView, cbAgree, etContent, ivThumb,
          ivThumbDelete, llAddFolder, llAddThumb, llAddVideo, mRecyclerView, mTvSubmit, rootView_,
          tvCount, tvFolder, tvXy);
    }
    // getResourceName turns the failed id, including the one from io.rong.imkit.R, into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

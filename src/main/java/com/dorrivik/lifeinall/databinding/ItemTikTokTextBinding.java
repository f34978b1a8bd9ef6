/*
 * Wraps the item_tik_tok_text layout: a FrameLayout root plus thirteen child views, among them an
 * RTextView rtDetails alongside the image and text views also found in the audio item binding. The
 * inflate overloads create the tree from R.layout.item_tik_tok_text and pass it to bind. bind
 * resolves each child by ID in field order, maps the root itself onto container, and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * missing ID. Fields are final, so a binding stays attached to the tree it was built from.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTikTokTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgThumb;

  /**
   * Not a child lookup: bind assigns the root FrameLayout here, so container and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView ivAnchorIcon;

  @NonNull
  public final ImageView ivAttend;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RTextView rtDetails;

  @NonNull
  public final TextView tvCollect;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout is accepted.
   * ItemTikTokBinding instead requires an ExpandableTextView under the same ID name.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  /**
   * Arguments are matched by position only. Many share the type ImageView or TextView, so bind
   * must pass them in exactly this order, because a swap between same-typed views would still
   * compile.
   */
  private ItemTikTokTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgThumb,
      @NonNull FrameLayout container, @NonNull CircleImageView ivAnchorIcon,
      @NonNull ImageView ivAttend, @NonNull ImageView ivCollect, @NonNull ImageView ivZan,
      @NonNull RTextView rtDetails, @NonNull TextView tvCollect, @NonNull TextView tvContent,
      @NonNull TextView tvOil, @NonNull TextView tvRead, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.bgThumb = bgThumb;
    this.container = container;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivAttend = ivAttend;
    this.ivCollect = ivCollect;
    this.ivZan = ivZan;
    this.rtDetails = rtDetails;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvOil = tvOil;
    this.tvRead = tvRead;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to inflate; the root is attached separately by
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemTikTokTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tik_tok_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokTextBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.bgThumb;
      ImageView bgThumb = rootView.findViewById(id);
      if (bgThumb == null) {
        break missingId;
      }

      // The cast comes after the bgThumb lookup, so a missing bgThumb is reported before a wrong
      // root type. Otherwise a non-FrameLayout root throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivAnchorIcon;
      CircleImageView ivAnchorIcon = rootView.findViewById(id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.ivAttend;
      ImageView ivAttend = rootView.findViewById(id);
      if (ivAttend == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      // rtDetails is checked after ivZan and before tvCollect. If both rtDetails and tvTitle are
      // absent, for instance, rtDetails is the one reported.
      id = R.id.rtDetails;
      RTextView rtDetails = rootView.findViewById(id);
      if (rtDetails == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOil;
      TextView tvOil = rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ItemTikTokTextBinding((FrameLayout) rootView, bgThumb, container, ivAnchorIcon,
          ivAttend, ivCollect, ivZan, rtDetails, tvCollect, tvContent, tvOil, tvRead, tvShare,
          tvTitle, tvZan);
    }
    // For example, a layout without tvTitle produces "Missing required view with ID:
    // com.dorrivik.lifeinall:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_tik_tok_audio layout: a FrameLayout root plus twelve child views of ImageView,
 * CircleImageView and TextView types. The inflate overloads create the tree from
 * R.layout.item_tik_tok_audio and pass it to bind. bind resolves each child by ID in field order,
 * maps the root itself onto container, and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. All fields are final, so a binding stays tied
 * to the one view tree it was built from and needs no later initialisation.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTikTokAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgThumb;

  /**
   * Not a child lookup: bind sets this to the root FrameLayout, so it is the same object that
   * getRoot returns.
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
  public final TextView tvCollect;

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
   * Arguments are matched by position only. Many parameters share the type ImageView or TextView,
   * so the call in bind must keep this exact order, because a swapped pair of the same type would
   * still compile.
   */
  private ItemTikTokAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgThumb,
      @NonNull FrameLayout container, @NonNull CircleImageView ivAnchorIcon,
      @NonNull ImageView ivAttend, @NonNull ImageView ivCollect, @NonNull ImageView ivZan,
      @NonNull TextView tvCollect, @NonNull TextView tvContent, @NonNull TextView tvOil,
      @NonNull TextView tvRead, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.bgThumb = bgThumb;
    this.container = container;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivAttend = ivAttend;
    this.ivCollect = ivCollect;
    this.ivZan = ivZan;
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
  public static ItemTikTokAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to inflate. Attaching is done
   * separately by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemTikTokAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tik_tok_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokAudioBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so on a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both bgThumb and tvTitle are
      // absent, for instance, only bgThumb is reported.
      id = R.id.bgThumb;
      ImageView bgThumb = rootView.findViewById(id);
      if (bgThumb == null) {
        break missingId;
      }

      // The cast comes after the bgThumb lookup. A layout missing bgThumb therefore reports that
      // ID even if its root is not a FrameLayout; otherwise a non-FrameLayout root throws
      // ClassCastException here.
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
      return new ItemTikTokAudioBinding((FrameLayout) rootView, bgThumb, container, ivAnchorIcon,
          ivAttend, ivCollect, ivZan, tvCollect, tvContent, tvOil, tvRead, tvShare, tvTitle, tvZan);
    }
    // getResourceName gives the full name. For example, a missing tvZan is reported as
    // com.dorrivik.lifeinall:id/tvZan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_tik_tok layout: a FrameLayout root holding a TikTokView, a ScrollView, an
 * ExpandableTextView, four LinearLayout groups and a set of image and text views. Both inflate
 * overloads create the tree from R.layout.item_tik_tok and end in bind. bind casts the root to
 * FrameLayout first, then resolves twenty-one child IDs in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. A returned binding therefore has every field
 * non-null, and the root also appears as container. Unlike the audio and text item bindings, this
 * layout has no bgThumb, and its tvContent is an ExpandableTextView.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.module.video.component.TikTokView;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, not a child, so container and getRoot return one object.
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
  public final ImageView ivOil;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RTextView rtDetails;

  /**
   * Resolved from R.id.tiktok_View, whose spelling differs from this field's name, so renaming the
   * field alone leaves the lookup unchanged.
   */
  @NonNull
  public final TikTokView tiktokView;

  @NonNull
  public final TextView tvCollect;

  /**
   * Declared as ExpandableTextView, so the view with ID tvContent in this layout must be of that
   * type, or the assignment in bind throws ClassCastException. The audio and text bindings take
   * tvContent as a plain TextView.
   */
  @NonNull
  public final ExpandableTextView tvContent;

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
   * Twenty-three parameters, many of the same type, are matched by position only; the argument
   * list in bind must keep this exact order or views of the same type get swapped without a
   * compile error.
   */
  private ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull CircleImageView ivAnchorIcon, @NonNull ImageView ivAttend,
      @NonNull ImageView ivCollect, @NonNull ImageView ivOil, @NonNull ImageView ivRead,
      @NonNull ImageView ivShare, @NonNull ImageView ivZan, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llShare, @NonNull LinearLayout llZan,
      @NonNull ScrollView mScrollView, @NonNull RTextView rtDetails,
      @NonNull TikTokView tiktokView, @NonNull TextView tvCollect,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvOil, @NonNull TextView tvRead,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.container = container;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivAttend = ivAttend;
    this.ivCollect = ivCollect;
    this.ivOil = ivOil;
    this.ivRead = ivRead;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.llCollect = llCollect;
    this.llGift = llGift;
    this.llShare = llShare;
    this.llZan = llZan;
    this.mScrollView = mScrollView;
    this.rtDetails = rtDetails;
    this.tiktokView = tiktokView;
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
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the parent only contributes layout
   * parameters; the root is added to it manually, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup. A non-FrameLayout root therefore fails with
      // ClassCastException before any missing ID is checked.
      FrameLayout container = (FrameLayout) rootView;

      // Lookups follow field order and stop at the first null. If both llGift and tvOil are
      // absent, for instance, only llGift is reported.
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

      id = R.id.ivOil;
      ImageView ivOil = rootView.findViewById(id);
      if (ivOil == null) {
        break missingId;
      }

      id = R.id.ivRead;
      ImageView ivRead = rootView.findViewById(id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llZan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.rtDetails;
      RTextView rtDetails = rootView.findViewById(id);
      if (rtDetails == null) {
        break missingId;
      }

      // If this view is absent, the message names the resource entry tiktok_View, not the field
      // name tiktokView.
      id = R.id.tiktok_View;
      TikTokView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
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
      return new ItemTikTokBinding((FrameLayout) rootView, container, ivAnchorIcon, ivAttend,
          ivCollect, ivOil, ivRead, ivShare, ivZan, llCollect, llGift, llShare, llZan, mScrollView,
          rtDetails, tiktokView, tvCollect, tvContent, tvOil, tvRead, tvShare, tvTitle, tvZan);
    }
    // For example, a layout without tvZan produces "Missing required view with ID:
    // com.dorrivik.lifeinall:id/tvZan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

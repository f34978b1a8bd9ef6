/*
 * Binds the fragment_home_ceremony layout under a FrameLayout root. It holds a VideoView with a
 * SeekBar and time labels, a ScrollView, an ExpandableTextView, an anchor CircleImageView, and
 * LinearLayout rows with ImageViews and TextViews for collect, share and zan, plus further gift,
 * apply, attend, oil, read and title views. inflate creates the tree and passes it to bind. bind
 * looks up twenty-three IDs in the order of the constructor parameters and returns a binding only
 * if every one is present. A missing view ends the lookups at once and is reported by its resource
 * name.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dorrivik.lifeinall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeCeremonyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the snake_case ID curr_time, unlike most fields here, whose IDs match their names.
   * total_time does the same.
   */
  @NonNull
  public final TextView currTime;

  /**
   * Typed as CircleImageView, so the view with ID ivAnchorIcon must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAnchorIcon;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivAttend;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ScrollView mScrollView;

  /**
   * Typed as the library VideoView, so the layout's mVideoView must be that class. A platform
   * VideoView there would fail the cast in bind.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvCollect;

  /**
   * Typed as ExpandableTextView, so a plain TextView under the ID tvContent would throw
   * ClassCastException when bind assigns it.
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

  private FragmentHomeCeremonyBinding(@NonNull FrameLayout rootView, @NonNull TextView currTime,
      @NonNull CircleImageView ivAnchorIcon, @NonNull ImageView ivApply, @NonNull ImageView ivAttend,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llGift, @NonNull LinearLayout llSeek,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llZan, @NonNull ScrollView mScrollView,
      @NonNull VideoView mVideoView, @NonNull SeekBar seekBar, @NonNull TextView totalTime,
      @NonNull TextView tvCollect, @NonNull ExpandableTextView tvContent, @NonNull TextView tvOil,
      @NonNull TextView tvRead, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivApply = ivApply;
    this.ivAttend = ivAttend;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.llCollect = llCollect;
    this.llGift = llGift;
    this.llSeek = llSeek;
    this.llShare = llShare;
    this.llZan = llZan;
    this.mScrollView = mScrollView;
    this.mVideoView = mVideoView;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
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
  public static FragmentHomeCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCeremonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_ceremony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCeremonyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the return, leaving id at the view that was not found.
    missingId: {
      // curr_time is checked first. When several views are missing, the message names the earliest
      // one in this order, not every absent ID.
      id = R.id.curr_time;
      TextView currTime = rootView.findViewById(id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.ivAnchorIcon;
      CircleImageView ivAnchorIcon = rootView.findViewById(id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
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

      id = R.id.llSeek;
      LinearLayout llSeek = rootView.findViewById(id);
      if (llSeek == null) {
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

      id = R.id.mVideoView;
      VideoView mVideoView = rootView.findViewById(id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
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

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentHomeCeremonyBinding((FrameLayout) rootView, currTime, ivAnchorIcon,
          ivApply, ivAttend, ivCollect, ivShare, ivZan, llCollect, llGift, llSeek, llShare, llZan,
          mScrollView, mVideoView, seekBar, totalTime, tvCollect, tvContent, tvOil, tvRead, tvShare,
          tvTitle, tvZan);
    }
    // For example, if only seekBar is missing, the lookups stop there and the message carries the
    // seekBar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

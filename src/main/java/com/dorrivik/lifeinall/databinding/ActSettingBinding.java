/*
 * Binds the act_setting layout to typed fields: a SwitchCompat, a submit RTextView, nine
 * RelativeLayout rows, five TextViews and an inner LinearLayout. inflate inflates the layout
 * without attaching it, adds it to a parent if asked, and passes the root to bind. bind resolves
 * all seventeen children in order and throws on the first one that is absent. Two LinearLayouts
 * are kept apart: rootLayout is the layout root that getRoot returns, while the public rootView
 * field is a child found by ID inside it.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat mSwitchBtn;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlOil;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlYhxy;

  @NonNull
  public final RelativeLayout rlYszc;

  /**
   * A LinearLayout nested in the layout and found by ID under the root; it is not the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersion;

  private ActSettingBinding(@NonNull LinearLayout rootLayout, @NonNull SwitchCompat mSwitchBtn,
      @NonNull RTextView mTvSubmit, @NonNull RelativeLayout rlAuth,
      @NonNull RelativeLayout rlLoginOut, @NonNull RelativeLayout rlOil,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rlStatus, @NonNull RelativeLayout rlVersion,
      @NonNull RelativeLayout rlYhxy, @NonNull RelativeLayout rlYszc, @NonNull LinearLayout rootView,
      @NonNull TextView tvAuth, @NonNull TextView tvOil, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvVersion) {
    this.rootLayout = rootLayout;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvSubmit = mTvSubmit;
    this.rlAuth = rlAuth;
    this.rlLoginOut = rlLoginOut;
    this.rlOil = rlOil;
    this.rlPhone = rlPhone;
    this.rlPwd = rlPwd;
    this.rlStatus = rlStatus;
    this.rlVersion = rlVersion;
    this.rlYhxy = rlYhxy;
    this.rlYszc = rlYszc;
    this.rootView = rootView;
    this.tvAuth = tvAuth;
    this.tvOil = tvOil;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, not the rootView field.
    return rootLayout;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; a true flag would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.mSwitchBtn;
      SwitchCompat mSwitchBtn = (SwitchCompat) rootView.findViewById(id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = (RTextView) rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAuth;
      RelativeLayout rlAuth = (RelativeLayout) rootView.findViewById(id);
      if (rlAuth == null) {
        break missingId;
      }

      id = R.id.rlLoginOut;
      RelativeLayout rlLoginOut = (RelativeLayout) rootView.findViewById(id);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rlOil;
      RelativeLayout rlOil = (RelativeLayout) rootView.findViewById(id);
      if (rlOil == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPwd;
      RelativeLayout rlPwd = (RelativeLayout) rootView.findViewById(id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = (RelativeLayout) rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rlYhxy;
      RelativeLayout rlYhxy = (RelativeLayout) rootView.findViewById(id);
      if (rlYhxy == null) {
        break missingId;
      }

      id = R.id.rlYszc;
      RelativeLayout rlYszc = (RelativeLayout) rootView.findViewById(id);
      if (rlYszc == null) {
        break missingId;
      }

      // This ID is taken from the R class of the io.rong.imkit package rather than the app's own
      // R, but the lookup still searches this layout's tree.
      id = io.rong.imkit.R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which is the
      // layout root.
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvOil;
      TextView tvOil = (TextView) rootView.findViewById(id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The first argument is the parameter rootView, the layout root, and it becomes rootLayout;
      // rootView_ becomes the public rootView field. Swapping them would make getRoot return the
      // inner layout.
      return new ActSettingBinding((LinearLayout) rootView, mSwitchBtn, mTvSubmit, rlAuth,
          rlLoginOut, rlOil, rlPhone, rlPwd, rlStatus, rlVersion, rlYhxy, rlYszc,
          rootView_, tvAuth, tvOil, tvPhone, tvStatus, tvVersion);
    }
    // For example, if rlPwd is absent, the six checks before it pass and id is still R.id.rlPwd
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

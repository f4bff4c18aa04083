/*
 * Wraps the settings screen's layout, whose root is a RelativeLayout holding rows for about,
 * finger and wifi, two status images, a version text, a login-out text and a plain view named
 * line. inflate builds the layout, attaches it only through an explicit addView, and passes the
 * root to bind. bind finds each of the eight children by id in a fixed order and throws a
 * NullPointerException naming the first absent one, so every field of a returned binding is set.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFingerStatus;

  @NonNull
  public final ImageView ivWifiPass;

  /**
   * Typed only as View, so any view class with this id passes the lookup. Calls beyond View need a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind after every lookup succeeds, so no argument is null.
   */
  private ActivityMySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFingerStatus, @NonNull ImageView ivWifiPass, @NonNull View line,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFinger, @NonNull LinearLayout llWifi,
      @NonNull TextView tvLoginOut, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivFingerStatus = ivFingerStatus;
    this.ivWifiPass = ivWifiPass;
    this.line = line;
    this.llAbout = llAbout;
    this.llFinger = llFinger;
    this.llWifi = llWifi;
    this.tvLoginOut = tvLoginOut;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching here would return the parent rather than the root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if iv_finger_status exists but iv_wifi_pass does not, the exception names
      // <package>:id/iv_wifi_pass and no later view is looked up.
      id = R.id.iv_finger_status;
      ImageView ivFingerStatus = rootView.findViewById(id);
      if (ivFingerStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pass;
      ImageView ivWifiPass = rootView.findViewById(id);
      if (ivWifiPass == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      LinearLayout llFinger = rootView.findViewById(id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityMySettingBinding((RelativeLayout) rootView, ivFingerStatus, ivWifiPass,
          line, llAbout, llFinger, llWifi, tvLoginOut, tvVersion);
    }
    // Converts the last id tried, which is the failing one, into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

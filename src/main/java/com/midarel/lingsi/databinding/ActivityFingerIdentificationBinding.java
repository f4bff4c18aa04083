/*
 * Binds the activity_finger_identification layout, whose root is a LinearLayout, into three
 * non-null fields: two ImageViews and one TextView. inflate creates the tree and passes its root
 * to bind, which finds each child by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityFingerIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFingerPoint;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMobileLogin;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ActivityFingerIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFingerPoint, @NonNull ImageView ivLogo, @NonNull TextView tvMobileLogin) {
    this.rootView = rootView;
    this.ivFingerPoint = ivFingerPoint;
    this.ivLogo = ivLogo;
    this.tvMobileLogin = tvMobileLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; attaching happens by
    // hand below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_finger_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so the throw after it runs only when a lookup
    // fails, with id holding that lookup.
    missingId: {
      id = R.id.iv_finger_point;
      ImageView ivFingerPoint = rootView.findViewById(id);
      if (ivFingerPoint == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_mobile_login;
      TextView tvMobileLogin = rootView.findViewById(id);
      if (tvMobileLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityFingerIdentificationBinding((LinearLayout) rootView, ivFingerPoint,
          ivLogo, tvMobileLogin);
    }
    // Turns the failed int id into its resource name, so a missing iv_logo produces a message
    // ending in id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

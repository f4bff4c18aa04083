/*
 * Holds typed references to the loading dialog's logo frame, alert icon, message text and progress
 * bar. inflate builds the tree and delegates to bind. bind checks that each of the four children
 * exists, casts the root to ConstraintLayout, and stores everything in final fields. An instance
 * therefore always has all five views non-null. If the layout lacks any child, bind throws an
 * exception naming it.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class LoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView loadMsgTv;

  @NonNull
  public final ContentLoadingProgressBar pb;

  private LoadingDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLogo, @NonNull ImageView ivAlert, @NonNull TextView loadMsgTv,
      @NonNull ContentLoadingProgressBar pb) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.ivAlert = ivAlert;
    this.loadMsgTv = loadMsgTv;
    this.pb = pb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still not attaching lets the inflater give the root layout params
    // that suit that parent, while control of adding stays with the check below.
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the failing id is the one reported. For
    // example, if iv_alert and pb are both absent, fl_logo is found, iv_alert fails first, and the
    // message names iv_alert.
    missingId: {
      id = R.id.fl_logo;
      FrameLayout flLogo = rootView.findViewById(id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.loadMsgTv;
      TextView loadMsgTv = rootView.findViewById(id);
      if (loadMsgTv == null) {
        break missingId;
      }

      id = R.id.pb;
      ContentLoadingProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, so another root type throws
      // ClassCastException even after every child was found.
      return new LoadingDialogLayoutBinding((ConstraintLayout) rootView, flLogo, ivAlert, loadMsgTv,
          pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the camera_face_all_identify_statistics_header layout, giving typed, non-null references
 * to its twelve named views plus its ConstraintLayout root. Callers reach it through either
 * inflate overload, and both end in bind. bind looks each view up by id in a fixed order and
 * either builds the instance or throws, so a returned object never holds a missing view. All
 * fields are final and set once in the private constructor, so the references stay tied to the one
 * view tree they were found in.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.RoundProgressBar;
import com.midarel.lingsi.R;

public final class CameraFaceAllIdentifyStatisticsHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTotalTv;

  @NonNull
  public final TextView offlineTitleTv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final TextView onlineTitleTv;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView otherTitleTv;

  @NonNull
  public final TextView otherTv;

  /**
   * Typed as RoundProgressBar, so the assignment in bind fails with ClassCastException, before the
   * null check, if the layout puts a different view class under this id.
   */
  @NonNull
  public final RoundProgressBar progressbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View viewTag1;

  @NonNull
  public final View viewTag2;

  @NonNull
  public final View viewTag3;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private CameraFaceAllIdentifyStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceTotalTv, @NonNull TextView offlineTitleTv,
      @NonNull TextView offlineTv, @NonNull TextView onlineTitleTv, @NonNull TextView onlineTv,
      @NonNull TextView otherTitleTv, @NonNull TextView otherTv,
      @NonNull RoundProgressBar progressbar, @NonNull TextView tv, @NonNull View viewTag1,
      @NonNull View viewTag2, @NonNull View viewTag3) {
    this.rootView = rootView;
    this.deviceTotalTv = deviceTotalTv;
    this.offlineTitleTv = offlineTitleTv;
    this.offlineTv = offlineTv;
    this.onlineTitleTv = onlineTitleTv;
    this.onlineTv = onlineTv;
    this.otherTitleTv = otherTitleTv;
    this.otherTv = otherTv;
    this.progressbar = progressbar;
    this.tv = tv;
    this.viewTag1 = viewTag1;
    this.viewTag2 = viewTag2;
    this.viewTag3 = viewTag3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static CameraFaceAllIdentifyStatisticsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout params suited to
   * parent while leaving attachment to the explicit addView below. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static CameraFaceAllIdentifyStatisticsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_face_all_identify_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFaceAllIdentifyStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block is a single exit for every failed lookup: each break skips the constructor
    // call and lands on the exception below, with id still holding the identifier that was not
    // found. For example, if offline_tv is absent, the first two lookups succeed, the third
    // breaks, and the message names offline_tv.
    missingId: {
      id = R.id.device_total_tv;
      TextView deviceTotalTv = rootView.findViewById(id);
      if (deviceTotalTv == null) {
        break missingId;
      }

      id = R.id.offline_title_tv;
      TextView offlineTitleTv = rootView.findViewById(id);
      if (offlineTitleTv == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      TextView offlineTv = rootView.findViewById(id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.online_title_tv;
      TextView onlineTitleTv = rootView.findViewById(id);
      if (onlineTitleTv == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = rootView.findViewById(id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.other_title_tv;
      TextView otherTitleTv = rootView.findViewById(id);
      if (otherTitleTv == null) {
        break missingId;
      }

      id = R.id.other_tv;
      TextView otherTv = rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      RoundProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_tag1;
      View viewTag1 = rootView.findViewById(id);
      if (viewTag1 == null) {
        break missingId;
      }

      id = R.id.view_tag2;
      View viewTag2 = rootView.findViewById(id);
      if (viewTag2 == null) {
        break missingId;
      }

      id = R.id.view_tag3;
      View viewTag3 = rootView.findViewById(id);
      if (viewTag3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new CameraFaceAllIdentifyStatisticsHeaderBinding((ConstraintLayout) rootView,
          deviceTotalTv, offlineTitleTv, offlineTv, onlineTitleTv, onlineTv, otherTitleTv, otherTv,
          progressbar, tv, viewTag1, viewTag2, viewTag3);
    }
    // Turns the numeric id into its package-qualified resource name so the error message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

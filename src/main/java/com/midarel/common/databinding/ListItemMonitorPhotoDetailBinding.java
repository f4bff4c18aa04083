/*
 * Wraps the monitor photo detail list item layout so callers reach its two image views through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind, which finds each required child by id and returns an immutable holder. bind can also be
 * called directly on a view inflated elsewhere, but its root must be a SquareRelativeLayout. A
 * missing child makes bind fail with the resource name of the id it could not find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.common.widgets.SquareRelativeLayout;

public final class ListItemMonitorPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivPicAlarm;

  @NonNull
  public final ImageView ivRecord;

  private ListItemMonitorPhotoDetailBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivPicAlarm, @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.ivPicAlarm = ivPicAlarm;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonitorPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonitorPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_monitor_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonitorPhotoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result leaves this block with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.iv_pic_alarm;
      CustomRoundAngleImageView ivPicAlarm = rootView.findViewById(id);
      if (ivPicAlarm == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      return new ListItemMonitorPhotoDetailBinding((SquareRelativeLayout) rootView, ivPicAlarm,
          ivRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

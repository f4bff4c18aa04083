/*
 * Binds an inflated fragment_alarm_detail_sensor layout, exposing one ImageView and one TextView
 * from its LinearLayout root. Inflating goes through bind, which looks each id up in order and
 * either builds the binding or throws naming the first id it could not find.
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

public final class FragmentAlarmDetailSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmSensorType;

  /**
   * Holds a TextView; a view of another class under iv_device_alarm_title makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivDeviceAlarmTitle;

  private FragmentAlarmDetailSensorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlarmSensorType, @NonNull TextView ivDeviceAlarmTitle) {
    this.rootView = rootView;
    this.ivAlarmSensorType = ivAlarmSensorType;
    this.ivDeviceAlarmTitle = ivDeviceAlarmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it, and that
   * happens before bind runs.
   */
  @NonNull
  public static FragmentAlarmDetailSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alarm_detail_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailSensorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before iv_device_alarm_title, so when both are absent only this id appears in the
      // message.
      id = R.id.iv_alarm_sensor_type;
      ImageView ivAlarmSensorType = rootView.findViewById(id);
      if (ivAlarmSensorType == null) {
        break missingId;
      }

      id = R.id.iv_device_alarm_title;
      TextView ivDeviceAlarmTitle = rootView.findViewById(id);
      if (ivDeviceAlarmTitle == null) {
        break missingId;
      }

      return new FragmentAlarmDetailSensorBinding((LinearLayout) rootView, ivAlarmSensorType,
          ivDeviceAlarmTitle);
    }
    // id still holds the failed lookup here, turned into its package:id/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

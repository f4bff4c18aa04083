/*
 * Binds an inflated fragment_alarm_detail_simple_record layout and exposes nine views from its
 * ConstraintLayout root, among them a MagicIndicator, an SViewPager and a RecyclerView. The ids
 * iv_alarm_sensor_type and iv_device_alarm_title are the same ones the sensor binding resolves,
 * and indicatorView, viewPager and vpCl match the video binding's ids. Both inflate overloads lead
 * into bind, which resolves every id in field order and builds the binding only when none is
 * missing. Otherwise it throws with the resource name of the first gap.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAlarmDetailSimpleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView ivAlarmSensorType;

  /**
   * A TextView despite sharing its id with the sensor layout's title field; the assignment in bind
   * casts to this type.
   */
  @NonNull
  public final TextView ivDeviceAlarmTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Plain View type, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final SViewPager viewPager;

  @NonNull
  public final ConstraintLayout vpCl;

  /**
   * Private; bind calls it only after all nine lookups have returned views.
   */
  private FragmentAlarmDetailSimpleRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView ivAlarmSensorType, @NonNull TextView ivDeviceAlarmTitle,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvContent, @NonNull View viewLine,
      @NonNull SViewPager viewPager, @NonNull ConstraintLayout vpCl) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.indicatorView = indicatorView;
    this.ivAlarmSensorType = ivAlarmSensorType;
    this.ivDeviceAlarmTitle = ivDeviceAlarmTitle;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.vpCl = vpCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailSimpleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailSimpleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false lets a non-null parent supply layout params without the inflater attaching; the
    // explicit addView below does that.
    View root = inflater.inflate(R.layout.fragment_alarm_detail_simple_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailSimpleRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Sequence matters for error reporting: if cl_top and rv_content are both absent, only
      // cl_top is named.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpCl;
      ConstraintLayout vpCl = rootView.findViewById(id);
      if (vpCl == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after the lookups.
      return new FragmentAlarmDetailSimpleRecordBinding((ConstraintLayout) rootView, clTop,
          indicatorView, ivAlarmSensorType, ivDeviceAlarmTitle, llContent, rvContent, viewLine,
          viewPager, vpCl);
    }
    // Only reached by break; id is the first missing one, and getResourceName renders it like
    // <package>:id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

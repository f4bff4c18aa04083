/*
 * Binds the device_analyzer layout to typed references: a PieChart and two RecyclerViews, held
 * alongside the root LinearLayout. inflate creates the view tree and forwards it to bind. bind
 * looks up each child by id in a fixed order and fails on the first one that is absent. Callers
 * use getRoot for the content view and the public fields to fill the chart and the lists.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.midarel.common.R;

public final class DeviceAnalyzerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart picChart;

  @NonNull
  public final RecyclerView rvDeviceStatus;

  @NonNull
  public final RecyclerView rvStatus;

  private DeviceAnalyzerBinding(@NonNull LinearLayout rootView, @NonNull PieChart picChart,
      @NonNull RecyclerView rvDeviceStatus, @NonNull RecyclerView rvStatus) {
    this.rootView = rootView;
    this.picChart = picChart;
    this.rvDeviceStatus = rvDeviceStatus;
    this.rvStatus = rvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so root
    // stays the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.device_analyzer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAnalyzerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.picChart;
      PieChart picChart = rootView.findViewById(id);
      if (picChart == null) {
        break missingId;
      }

      id = R.id.rv_device_status;
      RecyclerView rvDeviceStatus = rootView.findViewById(id);
      if (rvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      return new DeviceAnalyzerBinding((LinearLayout) rootView, picChart, rvDeviceStatus, rvStatus);
    }
    // Turns the int id into its full resource name so the message names the view that failed. For
    // example, when only rv_status is absent, the message names the rv_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

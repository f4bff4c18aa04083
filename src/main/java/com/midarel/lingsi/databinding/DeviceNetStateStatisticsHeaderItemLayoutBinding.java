/*
 * Binds the device net state statistics header layout to typed fields, so callers reach each child
 * without doing their own lookups. Either inflate overload builds the tree from
 * R.layout.device_net_state_statistics_header_item_layout and passes its root to bind. bind can
 * also wrap a tree that was inflated elsewhere. It looks up all ten children by id and stops at
 * the first one it cannot find, throwing a NullPointerException that names that resource. A
 * binding that bind returns therefore has every field non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.RoundProgressBar;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class DeviceNetStateStatisticsHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView deviceTotalTv;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView offlineTitleTv;

  @NonNull
  public final AppCompatTextView offlineTv;

  @NonNull
  public final TextView onlineTitleTv;

  @NonNull
  public final AppCompatTextView onlineTv;

  @NonNull
  public final RoundProgressBar progressbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View viewTag1;

  @NonNull
  public final View viewTag2;

  private DeviceNetStateStatisticsHeaderItemLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView deviceTotalTv, @NonNull Guideline guideLine,
      @NonNull TextView offlineTitleTv, @NonNull AppCompatTextView offlineTv,
      @NonNull TextView onlineTitleTv, @NonNull AppCompatTextView onlineTv,
      @NonNull RoundProgressBar progressbar, @NonNull TextView tv, @NonNull View viewTag1,
      @NonNull View viewTag2) {
    this.rootView = rootView;
    this.deviceTotalTv = deviceTotalTv;
    this.guideLine = guideLine;
    this.offlineTitleTv = offlineTitleTv;
    this.offlineTv = offlineTv;
    this.onlineTitleTv = onlineTitleTv;
    this.onlineTv = onlineTv;
    this.progressbar = progressbar;
    this.tv = tv;
    this.viewTag1 = viewTag1;
    this.viewTag2 = viewTag2;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetStateStatisticsHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetStateStatisticsHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but attachToParent is always false here, so parent only
    // supplies layout params. The addView below does the attaching, which keeps bind receiving the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.device_net_state_statistics_header_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetStateStatisticsHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if device_total_tv is found but guideLine is not, id still holds R.id.guideLine at
    // the break. The remaining eight lookups are skipped, and the exception names guideLine's
    // resource.
    missingId: {
      id = R.id.device_total_tv;
      // findViewById searches rootView and all its descendants, so a child nested at any depth is
      // found.
      AppCompatTextView deviceTotalTv = rootView.findViewById(id);
      if (deviceTotalTv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.offline_title_tv;
      TextView offlineTitleTv = rootView.findViewById(id);
      if (offlineTitleTv == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      AppCompatTextView offlineTv = rootView.findViewById(id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.online_title_tv;
      TextView onlineTitleTv = rootView.findViewById(id);
      if (onlineTitleTv == null) {
        break missingId;
      }

      id = R.id.online_tv;
      AppCompatTextView onlineTv = rootView.findViewById(id);
      if (onlineTv == null) {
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

      // Reached only after all ten lookups returned non-null views.
      return new DeviceNetStateStatisticsHeaderItemLayoutBinding((ShadowLayout) rootView,
          deviceTotalTv, guideLine, offlineTitleTv, offlineTv, onlineTitleTv, onlineTv, progressbar,
          tv, viewTag1, viewTag2);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found. It runs
    // only on this failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout activity_nearly_device_search to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up eight views by id in a fixed order and wraps the
 * toolbar_common view in its own ToolbarCommonBinding. It builds an instance only when every
 * lookup succeeds, and the instance keeps the references in final fields for callers to read
 * directly. A missing view ends in a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.NearlyDeviceImageView;
import com.midarel.lingsi.widget.NearlyDeviceSearchLayout;

public final class ActivityNearlyDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final NearlyDeviceImageView ivScan;

  @NonNull
  public final LinearLayout llBleScanning;

  @NonNull
  public final LinearLayout llBleSetting;

  @NonNull
  public final NearlyDeviceSearchLayout nearlyDeviceSearchLayout;

  @NonNull
  public final ShadowLayout slMore;

  /**
   * Holds the nested binding rather than the raw view, so the toolbar's children are reached
   * through toolbarCommon's own fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances come only from bind, after every view has been found; each argument is
   * stored as given.
   */
  private ActivityNearlyDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull NearlyDeviceImageView ivScan,
      @NonNull LinearLayout llBleScanning, @NonNull LinearLayout llBleSetting,
      @NonNull NearlyDeviceSearchLayout nearlyDeviceSearchLayout, @NonNull ShadowLayout slMore,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivScan = ivScan;
    this.llBleScanning = llBleScanning;
    this.llBleSetting = llBleSetting;
    this.nearlyDeviceSearchLayout = nearlyDeviceSearchLayout;
    this.slMore = slMore;
    this.toolbarCommon = toolbarCommon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearlyDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so whoever adds it to a
    // hierarchy must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearlyDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false so the inflater returns the inflated root rather than the
    // parent, and bind receives the right view; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_nearly_device_search, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearlyDeviceSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      NearlyDeviceImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_ble_scanning;
      LinearLayout llBleScanning = rootView.findViewById(id);
      if (llBleScanning == null) {
        break missingId;
      }

      id = R.id.ll_ble_setting;
      LinearLayout llBleSetting = rootView.findViewById(id);
      if (llBleSetting == null) {
        break missingId;
      }

      id = R.id.nearlyDeviceSearchLayout;
      NearlyDeviceSearchLayout nearlyDeviceSearchLayout = rootView.findViewById(id);
      if (nearlyDeviceSearchLayout == null) {
        break missingId;
      }

      id = R.id.sl_more;
      ShadowLayout slMore = rootView.findViewById(id);
      if (slMore == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Kept as a plain View and handed to ToolbarCommonBinding.bind, so anything that call throws
      // surfaces before tv_count is looked up.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight views were found.
      return new ActivityNearlyDeviceSearchBinding((ConstraintLayout) rootView, ivLoading, ivScan,
          llBleScanning, llBleSetting, nearlyDeviceSearchLayout, slMore, binding_toolbarCommon,
          tvCount);
    }
    // Reached only by a break, with id holding the failed lookup. Example: if iv_loading and
    // iv_scan are found but ll_ble_scanning is not, the message names ll_ble_scanning and the
    // remaining five views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_deploy_sensor_install_guide_signal layout and holds eleven of its views in
 * final fields, so an activity can reach them without repeated lookups. Both inflate overloads end
 * in bind, which looks up each required id under the given root in a fixed order. It wraps the
 * toolbar_common child in its own ToolbarCommonBinding and hands everything to the private
 * constructor. The first id not found stops the lookups and is reported in a NullPointerException,
 * so no binding is ever built with a view missing.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lins_deploy.R;

public final class ActivityDeploySensorInstallGuideSignalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSensorType;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds the nested toolbar's binding rather than its raw view, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDetailClose;

  @NonNull
  public final TextView tvDetailOpen;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSensorSn;

  @NonNull
  public final TextView tvSensorType;

  @NonNull
  public final TextView tvSignalLevel;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityDeploySensorInstallGuideSignalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSensorType, @NonNull ImageView ivSignal,
      @NonNull LinearLayout llData, @NonNull RecyclerView rvData,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvDetailClose,
      @NonNull TextView tvDetailOpen, @NonNull TextView tvNext, @NonNull TextView tvSensorSn,
      @NonNull TextView tvSensorType, @NonNull TextView tvSignalLevel) {
    this.rootView = rootView;
    this.ivSensorType = ivSensorType;
    this.ivSignal = ivSignal;
    this.llData = llData;
    this.rvData = rvData;
    this.toolbarCommon = toolbarCommon;
    this.tvDetailClose = tvDetailClose;
    this.tvDetailOpen = tvDetailOpen;
    this.tvNext = tvNext;
    this.tvSensorSn = tvSensorSn;
    this.tvSensorType = tvSensorType;
    this.tvSignalLevel = tvSignalLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideSignalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideSignalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the inflated root itself
    // rather than the parent; addView below does the attaching, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_deploy_sensor_install_guide_signal, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideSignalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it holds the id that failed; with both
      // iv_sensor_type and iv_signal missing, only iv_sensor_type is reported because it is
      // checked first.
      id = R.id.iv_sensor_type;
      ImageView ivSensorType = rootView.findViewById(id);
      if (ivSensorType == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = rootView.findViewById(id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Looked up as a plain View because it goes straight to ToolbarCommonBinding.bind, which
      // resolves the toolbar's own children.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_detail_close;
      TextView tvDetailClose = rootView.findViewById(id);
      if (tvDetailClose == null) {
        break missingId;
      }

      id = R.id.tv_detail_open;
      TextView tvDetailOpen = rootView.findViewById(id);
      if (tvDetailOpen == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sensor_sn;
      TextView tvSensorSn = rootView.findViewById(id);
      if (tvSensorSn == null) {
        break missingId;
      }

      id = R.id.tv_sensor_type;
      TextView tvSensorType = rootView.findViewById(id);
      if (tvSensorType == null) {
        break missingId;
      }

      id = R.id.tv_signal_level;
      TextView tvSignalLevel = rootView.findViewById(id);
      if (tvSignalLevel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDeploySensorInstallGuideSignalBinding((RelativeLayout) rootView,
          ivSensorType, ivSignal, llData, rvData, binding_toolbarCommon, tvDetailClose,
          tvDetailOpen, tvNext, tvSensorSn, tvSensorType, tvSignalLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_deploy_map layout, rooted in a LinearLayout, to typed fields. The fields are
 * three ImageViews, two LinearLayouts, an AMap MapView, two TextViews and the common toolbar
 * binding. Either inflate overload inflates the layout and delegates to bind, which resolves the
 * nine children by ID in a fixed order. The instance is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing view.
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

import com.amap.api.maps.MapView;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityDeployMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapClose;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llMapSearchState;

  @NonNull
  public final LinearLayout llResultState;

  /**
   * The map view is only looked up here. This class makes no calls on it, so its lifecycle methods
   * stay with the caller.
   */
  @NonNull
  public final MapView mvMap;

  /**
   * Nested binding for the view with ID toolbar_common, created with ToolbarCommonBinding.bind.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvLance;

  @NonNull
  public final TextView tvMapResult;

  private ActivityDeployMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapClose,
      @NonNull ImageView ivMapLocation, @NonNull ImageView ivPullClose,
      @NonNull LinearLayout llMapSearchState, @NonNull LinearLayout llResultState,
      @NonNull MapView mvMap, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvLance, @NonNull TextView tvMapResult) {
    this.rootView = rootView;
    this.ivMapClose = ivMapClose;
    this.ivMapLocation = ivMapLocation;
    this.ivPullClose = ivPullClose;
    this.llMapSearchState = llMapSearchState;
    this.llResultState = llResultState;
    this.mvMap = mvMap;
    this.toolbarCommon = toolbarCommon;
    this.tvLance = tvLance;
    this.tvMapResult = tvMapResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeployMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so the root handed to bind is the
    // inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_deploy_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployMapBinding bind(@NonNull View rootView) {
    // Left at the ID of the failed lookup. For instance, if mv_map is missing, id is R.id.mv_map
    // and toolbar_common and the IDs after it are never checked.
    int id;
    missingId: {
      id = R.id.iv_map_close;
      ImageView ivMapClose = rootView.findViewById(id);
      if (ivMapClose == null) {
        break missingId;
      }

      id = R.id.iv_map_location;
      ImageView ivMapLocation = rootView.findViewById(id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_map_search_state;
      LinearLayout llMapSearchState = rootView.findViewById(id);
      if (llMapSearchState == null) {
        break missingId;
      }

      id = R.id.ll_result_state;
      LinearLayout llResultState = rootView.findViewById(id);
      if (llResultState == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = rootView.findViewById(id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The toolbar is wrapped right after it is found, before the two remaining TextView lookups.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_lance;
      TextView tvLance = rootView.findViewById(id);
      if (tvLance == null) {
        break missingId;
      }

      id = R.id.tv_map_result;
      TextView tvMapResult = rootView.findViewById(id);
      if (tvMapResult == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityDeployMapBinding((LinearLayout) rootView, ivMapClose, ivMapLocation,
          ivPullClose, llMapSearchState, llResultState, mvMap, binding_toolbarCommon, tvLance,
          tvMapResult);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

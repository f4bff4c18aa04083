/*
 * Holds typed references to the views of the actvity_deploy_record_config_common_elect layout: a
 * LinearLayout root, an included title section and four text views. Either inflate builds the view
 * tree and passes it to bind, or a caller with an existing tree calls bind directly. bind looks up
 * every required id in a fixed order and builds the holder only when all are present, so a binding
 * stays tied to the one tree it came from.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActvityDeployRecordConfigCommonElectBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one or binding
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view; the title section's children are reached through it.
   */
  @NonNull
  public final ItemIncludeTextTitleBinding itemIncludeTextTitle;

  @NonNull
  public final TextView tvConfigActualOverCurrentThreshold;

  @NonNull
  public final TextView tvConfigAirRatedCurrent;

  @NonNull
  public final TextView tvConfigDiameter;

  @NonNull
  public final TextView tvConfigMaterial;

  private ActvityDeployRecordConfigCommonElectBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIncludeTextTitleBinding itemIncludeTextTitle,
      @NonNull TextView tvConfigActualOverCurrentThreshold,
      @NonNull TextView tvConfigAirRatedCurrent, @NonNull TextView tvConfigDiameter,
      @NonNull TextView tvConfigMaterial) {
    this.rootView = rootView;
    this.itemIncludeTextTitle = itemIncludeTextTitle;
    this.tvConfigActualOverCurrentThreshold = tvConfigActualOverCurrentThreshold;
    this.tvConfigAirRatedCurrent = tvConfigAirRatedCurrent;
    this.tvConfigDiameter = tvConfigDiameter;
    this.tvConfigMaterial = tvConfigMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityDeployRecordConfigCommonElectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityDeployRecordConfigCommonElectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attaching happens below.
    View root = inflater.inflate(R.layout.actvity_deploy_record_config_common_elect, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityDeployRecordConfigCommonElectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.item_include_text_title;
      View itemIncludeTextTitle = rootView.findViewById(id);
      if (itemIncludeTextTitle == null) {
        break missingId;
      }
      ItemIncludeTextTitleBinding binding_itemIncludeTextTitle = ItemIncludeTextTitleBinding.bind(itemIncludeTextTitle);

      id = R.id.tv_config_actual_over_current_threshold;
      TextView tvConfigActualOverCurrentThreshold = rootView.findViewById(id);
      if (tvConfigActualOverCurrentThreshold == null) {
        break missingId;
      }

      id = R.id.tv_config_air_rated_current;
      TextView tvConfigAirRatedCurrent = rootView.findViewById(id);
      if (tvConfigAirRatedCurrent == null) {
        break missingId;
      }

      id = R.id.tv_config_diameter;
      TextView tvConfigDiameter = rootView.findViewById(id);
      if (tvConfigDiameter == null) {
        break missingId;
      }

      id = R.id.tv_config_material;
      TextView tvConfigMaterial = rootView.findViewById(id);
      if (tvConfigMaterial == null) {
        break missingId;
      }

      return new ActvityDeployRecordConfigCommonElectBinding((LinearLayout) rootView,
          binding_itemIncludeTextTitle, tvConfigActualOverCurrentThreshold,
          tvConfigAirRatedCurrent, tvConfigDiameter, tvConfigMaterial);
    }
    // Lookups stop at the first miss, so if tv_config_diameter and tv_config_material are both
    // absent, the message ends in ":id/tv_config_diameter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

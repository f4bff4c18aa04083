/*
 * Holds typed references to the views of the actvity_deploy_record_config_three_phase_elect
 * layout: a LinearLayout root, an included title section and six text views. inflate creates the
 * tree and passes it to bind; bind resolves each id in turn and calls the private constructor only
 * when every lookup succeeds. Any absent id ends binding with a NullPointerException naming that
 * id, so a caller never gets a partly filled binding.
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

public final class ActvityDeployRecordConfigThreePhaseElectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title layout in its own binding object; its children are reached through
   * this field, not looked up here.
   */
  @NonNull
  public final ItemIncludeTextTitleBinding itemIncludeTextTitle;

  @NonNull
  public final TextView tvConfigActualOverCurrentThreshold;

  @NonNull
  public final TextView tvConfigActualTrans;

  @NonNull
  public final TextView tvConfigAirRatedCurrent;

  @NonNull
  public final TextView tvConfigInput;

  @NonNull
  public final TextView tvConfigOutput;

  @NonNull
  public final TextView tvConfigRecommendTrans;

  private ActvityDeployRecordConfigThreePhaseElectBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIncludeTextTitleBinding itemIncludeTextTitle,
      @NonNull TextView tvConfigActualOverCurrentThreshold, @NonNull TextView tvConfigActualTrans,
      @NonNull TextView tvConfigAirRatedCurrent, @NonNull TextView tvConfigInput,
      @NonNull TextView tvConfigOutput, @NonNull TextView tvConfigRecommendTrans) {
    this.rootView = rootView;
    this.itemIncludeTextTitle = itemIncludeTextTitle;
    this.tvConfigActualOverCurrentThreshold = tvConfigActualOverCurrentThreshold;
    this.tvConfigActualTrans = tvConfigActualTrans;
    this.tvConfigAirRatedCurrent = tvConfigAirRatedCurrent;
    this.tvConfigInput = tvConfigInput;
    this.tvConfigOutput = tvConfigOutput;
    this.tvConfigRecommendTrans = tvConfigRecommendTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityDeployRecordConfigThreePhaseElectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityDeployRecordConfigThreePhaseElectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // adding the view to parent is a separate step.
    View root = inflater.inflate(R.layout.actvity_deploy_record_config_three_phase_elect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityDeployRecordConfigThreePhaseElectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.item_include_text_title;
      View itemIncludeTextTitle = rootView.findViewById(id);
      if (itemIncludeTextTitle == null) {
        break missingId;
      }
      // Runs only after the include was found; the title section's own lookups happen inside this
      // call.
      ItemIncludeTextTitleBinding binding_itemIncludeTextTitle = ItemIncludeTextTitleBinding.bind(itemIncludeTextTitle);

      id = R.id.tv_config_actual_over_current_threshold;
      TextView tvConfigActualOverCurrentThreshold = rootView.findViewById(id);
      if (tvConfigActualOverCurrentThreshold == null) {
        break missingId;
      }

      id = R.id.tv_config_actual_trans;
      TextView tvConfigActualTrans = rootView.findViewById(id);
      if (tvConfigActualTrans == null) {
        break missingId;
      }

      id = R.id.tv_config_air_rated_current;
      TextView tvConfigAirRatedCurrent = rootView.findViewById(id);
      if (tvConfigAirRatedCurrent == null) {
        break missingId;
      }

      id = R.id.tv_config_input;
      TextView tvConfigInput = rootView.findViewById(id);
      if (tvConfigInput == null) {
        break missingId;
      }

      id = R.id.tv_config_output;
      TextView tvConfigOutput = rootView.findViewById(id);
      if (tvConfigOutput == null) {
        break missingId;
      }

      id = R.id.tv_config_recommend_trans;
      TextView tvConfigRecommendTrans = rootView.findViewById(id);
      if (tvConfigRecommendTrans == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, which follow the order of the
      // lookups above.
      return new ActvityDeployRecordConfigThreePhaseElectBinding((LinearLayout) rootView,
          binding_itemIncludeTextTitle, tvConfigActualOverCurrentThreshold, tvConfigActualTrans,
          tvConfigAirRatedCurrent, tvConfigInput, tvConfigOutput, tvConfigRecommendTrans);
    }
    // id still holds the first lookup that failed; for example, if only tv_config_output is
    // missing, the message ends in ":id/tv_config_output".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_camera_mirror_mode_setting layout: four CommonTextLabelView rows and an
 * included toolbar held as a ToolbarCommonWithShadowBinding. inflate creates the views and passes
 * the root to bind. bind checks each id in turn and calls the private constructor only when all
 * five are found. Otherwise it throws an exception naming the first id it could not find, so a
 * constructed instance has every field non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraMirrorModeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView centerLabel;

  @NonNull
  public final CommonTextLabelView leftRightLabel;

  @NonNull
  public final CommonTextLabelView offLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final CommonTextLabelView upDownLabel;

  /**
   * The parameters follow the field order, with toolbar sitting between offLabel and upDownLabel;
   * bind passes its arguments in exactly this order.
   */
  private ActivityCameraMirrorModeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView centerLabel, @NonNull CommonTextLabelView leftRightLabel,
      @NonNull CommonTextLabelView offLabel, @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull CommonTextLabelView upDownLabel) {
    this.rootView = rootView;
    this.centerLabel = centerLabel;
    this.leftRightLabel = leftRightLabel;
    this.offLabel = offLabel;
    this.toolbar = toolbar;
    this.upDownLabel = upDownLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMirrorModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMirrorModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns this layout's own root, which bind can
    // cast; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_camera_mirror_mode_setting, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMirrorModeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.centerLabel;
      CommonTextLabelView centerLabel = rootView.findViewById(id);
      if (centerLabel == null) {
        break missingId;
      }

      id = R.id.leftRightLabel;
      CommonTextLabelView leftRightLabel = rootView.findViewById(id);
      if (leftRightLabel == null) {
        break missingId;
      }

      id = R.id.offLabel;
      CommonTextLabelView offLabel = rootView.findViewById(id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // upDownLabel is searched only after the toolbar include has been found and wrapped, so a
      // layout missing both reports the toolbar.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.upDownLabel;
      CommonTextLabelView upDownLabel = rootView.findViewById(id);
      if (upDownLabel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCameraMirrorModeSettingBinding((RelativeLayout) rootView, centerLabel,
          leftRightLabel, offLabel, binding_toolbar, upDownLabel);
    }
    // Example: if offLabel is absent, id stays at R.id.offLabel and the message shows its resource
    // name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

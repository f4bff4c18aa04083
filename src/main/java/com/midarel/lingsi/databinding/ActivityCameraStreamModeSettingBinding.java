/*
 * Binds the camera stream mode settings layout to typed fields: two CommonTextLabelView views and
 * the shared toolbar, under a RelativeLayout root. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up each child by ID, wraps the toolbar in its own binding, and
 * throws if any required view is absent.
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

public final class ActivityCameraStreamModeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView constantStreamLabel;

  /**
   * Nested binding for the included toolbar rather than the raw view.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final CommonTextLabelView variableStreamLabel;

  private ActivityCameraStreamModeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView constantStreamLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull CommonTextLabelView variableStreamLabel) {
    this.rootView = rootView;
    this.constantStreamLabel = constantStreamLabel;
    this.toolbar = toolbar;
    this.variableStreamLabel = variableStreamLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStreamModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStreamModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent when asked, so the binding's root is
    // always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_camera_stream_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStreamModeSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, and a break leaves it naming the missing view. For example,
    // if only the final lookup returns null, id is R.id.variableStreamLabel when the block ends.
    int id;
    missingId: {
      id = R.id.constantStreamLabel;
      CommonTextLabelView constantStreamLabel = rootView.findViewById(id);
      if (constantStreamLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.variableStreamLabel;
      CommonTextLabelView variableStreamLabel = rootView.findViewById(id);
      if (variableStreamLabel == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed; the root must be a RelativeLayout or
      // this cast fails.
      return new ActivityCameraStreamModeSettingBinding((RelativeLayout) rootView,
          constantStreamLabel, binding_toolbar, variableStreamLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

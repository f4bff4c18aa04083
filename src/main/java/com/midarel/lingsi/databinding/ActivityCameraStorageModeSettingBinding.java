/*
 * Binds the storage mode settings layout: three option labels and an included toolbar under a
 * RelativeLayout root. Both inflate overloads funnel into bind, which finds each view by id, wraps
 * the toolbar in a ToolbarCommonWithShadowBinding and throws on the first view it cannot find. The
 * result only holds these references.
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

public final class ActivityCameraStorageModeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView alarmLabel;

  @NonNull
  public final CommonTextLabelView normalLabel;

  @NonNull
  public final CommonTextLabelView snapshotLabel;

  /**
   * A binding for the toolbar rather than a view; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraStorageModeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView alarmLabel, @NonNull CommonTextLabelView normalLabel,
      @NonNull CommonTextLabelView snapshotLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.alarmLabel = alarmLabel;
    this.normalLabel = normalLabel;
    this.snapshotLabel = snapshotLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStorageModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStorageModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below so bind gets the inflated root; that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_storage_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStorageModeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which view is reported: with normalLabel and snapshotLabel both
    // missing, the error names normalLabel because it is checked first of the two.
    missingId: {
      id = R.id.alarmLabel;
      CommonTextLabelView alarmLabel = rootView.findViewById(id);
      if (alarmLabel == null) {
        break missingId;
      }

      id = R.id.normalLabel;
      CommonTextLabelView normalLabel = rootView.findViewById(id);
      if (normalLabel == null) {
        break missingId;
      }

      id = R.id.snapshotLabel;
      CommonTextLabelView snapshotLabel = rootView.findViewById(id);
      if (snapshotLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached with a non-null toolbar view, so the nested bind never receives null.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      return new ActivityCameraStorageModeSettingBinding((RelativeLayout) rootView, alarmLabel,
          normalLabel, snapshotLabel, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the id's full resource name from getResourceName rather than its
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

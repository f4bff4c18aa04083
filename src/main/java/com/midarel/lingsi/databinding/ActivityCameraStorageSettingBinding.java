/*
 * Binds the storage settings layout, two labels and an included toolbar under a RelativeLayout
 * root. inflate creates the tree and passes it to bind, which resolves the views in field order
 * and wraps the toolbar in its own binding. bind then either builds the instance or throws naming
 * the first missing id.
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

public final class ActivityCameraStorageSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView storageModeLabel;

  @NonNull
  public final CommonTextLabelView storageStateLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraStorageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView storageModeLabel,
      @NonNull CommonTextLabelView storageStateLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.storageModeLabel = storageModeLabel;
    this.storageStateLabel = storageStateLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind receives the layout's root; the parent only lends layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_storage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStorageSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If storageModeLabel is absent, storageStateLabel and toolbar are never looked up, and the
    // message names storageModeLabel.
    missingId: {
      id = R.id.storageModeLabel;
      CommonTextLabelView storageModeLabel = rootView.findViewById(id);
      if (storageModeLabel == null) {
        break missingId;
      }

      id = R.id.storageStateLabel;
      CommonTextLabelView storageStateLabel = rootView.findViewById(id);
      if (storageStateLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // The cast requires the bound tree to be rooted in a RelativeLayout.
      return new ActivityCameraStorageSettingBinding((RelativeLayout) rootView, storageModeLabel,
          storageStateLabel, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so bind's non-null result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_layout_camera_resolution_setting layout, whose root is itself a
 * CommonTextLabelView with no child views bound, so the binding holds only that root. inflate
 * feeds bind, and bind only checks for null and casts.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ItemLayoutCameraResolutionSettingBinding implements ViewBinding {
  @NonNull
  private final CommonTextLabelView rootView;

  private ItemLayoutCameraResolutionSettingBinding(@NonNull CommonTextLabelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonTextLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCameraResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCameraResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_camera_resolution_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCameraResolutionSettingBinding bind(@NonNull View rootView) {
    // There are no children to look up and so no id to report, so a null root is rejected by name
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ItemLayoutCameraResolutionSettingBinding((CommonTextLabelView) rootView);
  }
}

/*
 * Binds the camera OSD setting layout, whose root is a RelativeLayout. bind looks up eight ids in
 * a fixed order: five framework views, two CommonTextLabelView labels and one included toolbar,
 * which it wraps in ToolbarCommonWithShadowBinding. A missing id stops the sequence and throws a
 * NullPointerException naming it. Otherwise all references are stored in final fields of a new
 * instance that getRoot exposes through its root.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraOsdSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView deviceNameStateLabel;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * osd1, osd2 and osd3 are three independent TextViews, each found under its own id.
   */
  @NonNull
  public final TextView osd1;

  @NonNull
  public final TextView osd2;

  @NonNull
  public final TextView osd3;

  /**
   * A RelativeLayout found by id inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout screenRl;

  /**
   * Binding of the include under the toolbar id, of the shadowed toolbar type rather than
   * ToolbarCommonBinding.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final CommonTextLabelView weekStateLabel;

  private ActivityCameraOsdSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView deviceNameStateLabel, @NonNull TextView deviceNameTv,
      @NonNull TextView osd1, @NonNull TextView osd2, @NonNull TextView osd3,
      @NonNull RelativeLayout screenRl, @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull CommonTextLabelView weekStateLabel) {
    this.rootView = rootView;
    this.deviceNameStateLabel = deviceNameStateLabel;
    this.deviceNameTv = deviceNameTv;
    this.osd1 = osd1;
    this.osd2 = osd2;
    this.osd3 = osd3;
    this.screenRl = screenRl;
    this.toolbar = toolbar;
    this.weekStateLabel = weekStateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraOsdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraOsdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera_osd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraOsdSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id holding the failed lookup: if osd2 is absent, deviceNameStateLabel,
    // deviceNameTv and osd1 have been found, but the message names osd2.
    missingId: {
      id = R.id.deviceNameStateLabel;
      CommonTextLabelView deviceNameStateLabel = (CommonTextLabelView) rootView.findViewById(id);
      if (deviceNameStateLabel == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = (TextView) rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.osd1;
      TextView osd1 = (TextView) rootView.findViewById(id);
      if (osd1 == null) {
        break missingId;
      }

      id = R.id.osd2;
      TextView osd2 = (TextView) rootView.findViewById(id);
      if (osd2 == null) {
        break missingId;
      }

      id = R.id.osd3;
      TextView osd3 = (TextView) rootView.findViewById(id);
      if (osd3 == null) {
        break missingId;
      }

      id = R.id.screenRl;
      RelativeLayout screenRl = (RelativeLayout) rootView.findViewById(id);
      if (screenRl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View and null-checked before its nested binding is
      // built, so its absence gets the same missing-id message.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // Looked up only after the toolbar binding exists, so that binding is discarded if this
      // label is missing.
      id = R.id.weekStateLabel;
      CommonTextLabelView weekStateLabel = (CommonTextLabelView) rootView.findViewById(id);
      if (weekStateLabel == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException here
      // rather than the missing-id error.
      return new ActivityCameraOsdSettingBinding((RelativeLayout) rootView, deviceNameStateLabel,
          deviceNameTv, osd1, osd2, osd3, screenRl, binding_toolbar, weekStateLabel);
    }
    // Reached only through a break; the resource name identifies the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

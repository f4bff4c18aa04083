/*
 * Binds the activity_camera_face_snapshot_size_setting layout to typed fields: an ImageView, an
 * EditText, three CommonTextLabelView rows and an included toolbar. inflate produces the view tree
 * and hands its root to bind. bind looks up all six ids in order, wraps the toolbar include in a
 * ToolbarCommonWithShadowBinding, and passes everything to the private constructor. If any view is
 * absent, bind throws and no instance is created.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraFaceSnapshotSizeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText customEt;

  @NonNull
  public final CommonTextLabelView customLabel;

  @NonNull
  public final CommonTextLabelView size60Label;

  @NonNull
  public final CommonTextLabelView size80Label;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  /**
   * Private, so every instance passes through bind; the parameter order here is the order bind
   * must supply.
   */
  private ActivityCameraFaceSnapshotSizeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIv, @NonNull EditText customEt,
      @NonNull CommonTextLabelView customLabel, @NonNull CommonTextLabelView size60Label,
      @NonNull CommonTextLabelView size80Label, @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.customEt = customEt;
    this.customLabel = customLabel;
    this.size60Label = size60Label;
    this.size80Label = size80Label;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFaceSnapshotSizeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotSizeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching switched off, the inflater returns this layout's root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_camera_face_snapshot_size_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFaceSnapshotSizeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // The six lookups run clearIv, customEt, customLabel, size60Label, size80Label, then toolbar.
    // If size60Label and toolbar are both absent, the block exits at size60Label, and toolbar is
    // never searched.
    missingId: {
      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.customEt;
      EditText customEt = rootView.findViewById(id);
      if (customEt == null) {
        break missingId;
      }

      id = R.id.customLabel;
      CommonTextLabelView customLabel = rootView.findViewById(id);
      if (customLabel == null) {
        break missingId;
      }

      id = R.id.size60Label;
      CommonTextLabelView size60Label = rootView.findViewById(id);
      if (size60Label == null) {
        break missingId;
      }

      id = R.id.size80Label;
      CommonTextLabelView size80Label = rootView.findViewById(id);
      if (size80Label == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is wrapped straight away; only this nested binding, not the raw view, becomes
      // a field.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // Argument order matters: size60Label and size80Label are both CommonTextLabelView and
      // adjacent, so swapping them compiles silently. The cast requires rootView to be a
      // RelativeLayout.
      return new ActivityCameraFaceSnapshotSizeSettingBinding((RelativeLayout) rootView, clearIv,
          customEt, customLabel, size60Label, size80Label, binding_toolbar);
    }
    // Example: a layout without customEt leaves id at R.id.customEt, and the thrown message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

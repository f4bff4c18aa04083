/*
 * Binds the camera snapshot settings layout under a RelativeLayout root. The layout has five
 * labels named for car snapshots, six named for face snapshots, two nested RelativeLayouts, a
 * deduplication label and an included toolbar. The inflate overloads create the tree and pass it
 * to bind. bind resolves the fifteen views one by one in field order, wraps the toolbar in a
 * ToolbarCommonBinding and builds the instance, or throws naming the first id not found. Callers
 * then read the views from final fields and the root from getRoot.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

/**
 * The constructor is private, so instances exist only through bind, with all fifteen references
 * resolved.
 */
public final class ActivityCameraSnapshotSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView carSnapshotModeLabel;

  @NonNull
  public final CommonTextLabelView carSnapshotRectStateLabel;

  /**
   * Looked up by id and assigned to a RelativeLayout variable; if that id sat on a view of another
   * type, the assignment from findViewById's generic result would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout carSnapshotRl;

  @NonNull
  public final CommonTextLabelView carSnapshotStateLabel;

  @NonNull
  public final CommonTextLabelView carSnapshotWayLabel;

  @NonNull
  public final CommonTextLabelView carWayTypeLabel;

  @NonNull
  public final CommonTextLabelView faceSnapshotAngleLabel;

  @NonNull
  public final CommonTextLabelView faceSnapshotAreaLabel;

  @NonNull
  public final CommonTextLabelView faceSnapshotModeLabel;

  @NonNull
  public final CommonTextLabelView faceSnapshotRectStateLabel;

  @NonNull
  public final RelativeLayout faceSnapshotRl;

  @NonNull
  public final CommonTextLabelView faceSnapshotSizeLabel;

  @NonNull
  public final CommonTextLabelView faceSnapshotStateLabel;

  @NonNull
  public final CommonTextLabelView snapshotDeduplicationLabel;

  /**
   * Unlike the other fields this is a nested binding for the toolbar layout, reached through its
   * own fields rather than as a single view.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityCameraSnapshotSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView carSnapshotModeLabel,
      @NonNull CommonTextLabelView carSnapshotRectStateLabel,
      @NonNull RelativeLayout carSnapshotRl,
      @NonNull CommonTextLabelView carSnapshotStateLabel,
      @NonNull CommonTextLabelView carSnapshotWayLabel,
      @NonNull CommonTextLabelView carWayTypeLabel,
      @NonNull CommonTextLabelView faceSnapshotAngleLabel,
      @NonNull CommonTextLabelView faceSnapshotAreaLabel,
      @NonNull CommonTextLabelView faceSnapshotModeLabel,
      @NonNull CommonTextLabelView faceSnapshotRectStateLabel,
      @NonNull RelativeLayout faceSnapshotRl,
      @NonNull CommonTextLabelView faceSnapshotSizeLabel,
      @NonNull CommonTextLabelView faceSnapshotStateLabel,
      @NonNull CommonTextLabelView snapshotDeduplicationLabel,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.carSnapshotModeLabel = carSnapshotModeLabel;
    this.carSnapshotRectStateLabel = carSnapshotRectStateLabel;
    this.carSnapshotRl = carSnapshotRl;
    this.carSnapshotStateLabel = carSnapshotStateLabel;
    this.carSnapshotWayLabel = carSnapshotWayLabel;
    this.carWayTypeLabel = carWayTypeLabel;
    this.faceSnapshotAngleLabel = faceSnapshotAngleLabel;
    this.faceSnapshotAreaLabel = faceSnapshotAreaLabel;
    this.faceSnapshotModeLabel = faceSnapshotModeLabel;
    this.faceSnapshotRectStateLabel = faceSnapshotRectStateLabel;
    this.faceSnapshotRl = faceSnapshotRl;
    this.faceSnapshotSizeLabel = faceSnapshotSizeLabel;
    this.faceSnapshotStateLabel = faceSnapshotStateLabel;
    this.snapshotDeduplicationLabel = snapshotDeduplicationLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSnapshotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSnapshotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so the returned view is the layout root that bind expects;
    // the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera_snapshot_setting, parent, false);
    // A null parent here with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSnapshotSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Falling out of this block is the only route to the exception below; a full successful pass
    // returns from inside it.
    missingId: {
      // Lookups run in field order, so with several views missing the earliest one wins: if
      // carSnapshotRl and faceSnapshotRl were both absent, only carSnapshotRl would be reported.
      id = R.id.carSnapshotModeLabel;
      CommonTextLabelView carSnapshotModeLabel = rootView.findViewById(id);
      if (carSnapshotModeLabel == null) {
        break missingId;
      }

      id = R.id.carSnapshotRectStateLabel;
      CommonTextLabelView carSnapshotRectStateLabel = rootView.findViewById(id);
      if (carSnapshotRectStateLabel == null) {
        break missingId;
      }

      id = R.id.carSnapshotRl;
      RelativeLayout carSnapshotRl = rootView.findViewById(id);
      if (carSnapshotRl == null) {
        break missingId;
      }

      id = R.id.carSnapshotStateLabel;
      CommonTextLabelView carSnapshotStateLabel = rootView.findViewById(id);
      if (carSnapshotStateLabel == null) {
        break missingId;
      }

      id = R.id.carSnapshotWayLabel;
      CommonTextLabelView carSnapshotWayLabel = rootView.findViewById(id);
      if (carSnapshotWayLabel == null) {
        break missingId;
      }

      id = R.id.carWayTypeLabel;
      CommonTextLabelView carWayTypeLabel = rootView.findViewById(id);
      if (carWayTypeLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotAngleLabel;
      CommonTextLabelView faceSnapshotAngleLabel = rootView.findViewById(id);
      if (faceSnapshotAngleLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotAreaLabel;
      CommonTextLabelView faceSnapshotAreaLabel = rootView.findViewById(id);
      if (faceSnapshotAreaLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotModeLabel;
      CommonTextLabelView faceSnapshotModeLabel = rootView.findViewById(id);
      if (faceSnapshotModeLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotRectStateLabel;
      CommonTextLabelView faceSnapshotRectStateLabel = rootView.findViewById(id);
      if (faceSnapshotRectStateLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotRl;
      RelativeLayout faceSnapshotRl = rootView.findViewById(id);
      if (faceSnapshotRl == null) {
        break missingId;
      }

      id = R.id.faceSnapshotSizeLabel;
      CommonTextLabelView faceSnapshotSizeLabel = rootView.findViewById(id);
      if (faceSnapshotSizeLabel == null) {
        break missingId;
      }

      id = R.id.faceSnapshotStateLabel;
      CommonTextLabelView faceSnapshotStateLabel = rootView.findViewById(id);
      if (faceSnapshotStateLabel == null) {
        break missingId;
      }

      id = R.id.snapshotDeduplicationLabel;
      CommonTextLabelView snapshotDeduplicationLabel = rootView.findViewById(id);
      if (snapshotDeduplicationLabel == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and checked for null before ToolbarCommonBinding.bind
      // builds the nested binding from it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // All fifteen views are present at this point; the root cast assumes the layout's top view
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityCameraSnapshotSettingBinding((RelativeLayout) rootView,
          carSnapshotModeLabel, carSnapshotRectStateLabel, carSnapshotRl, carSnapshotStateLabel,
          carSnapshotWayLabel, carWayTypeLabel, faceSnapshotAngleLabel, faceSnapshotAreaLabel,
          faceSnapshotModeLabel, faceSnapshotRectStateLabel, faceSnapshotRl, faceSnapshotSizeLabel,
          faceSnapshotStateLabel, snapshotDeduplicationLabel, binding_toolbar);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's non-null result, and a missing view is
    // treated as a broken layout rather than a state to recover from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

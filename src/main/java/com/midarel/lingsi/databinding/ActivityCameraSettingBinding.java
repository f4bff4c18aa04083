/*
 * Gives typed, direct access to the nine child views of the camera settings screen, held under a
 * RelativeLayout root. Both inflate overloads build the view tree and then pass it to bind, and
 * callers that already have an inflated tree call bind directly. bind resolves each required view
 * by id and throws if any is absent. Once built, the object only hands out the root through
 * getRoot and the children through final public fields, keeping no other state.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

/**
 * The constructor is private, so every instance comes from bind and has all of its fields filled
 * with views that were actually found.
 */
public final class ActivityCameraSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView bleRebootLabel;

  @NonNull
  public final CommonTextLabelView netConfigLabel;

  @NonNull
  public final CommonTextLabelView rebootLabel;

  @NonNull
  public final CommonTextLabelView resetLabel;

  @NonNull
  public final CommonTextLabelView resetParamLabel;

  /**
   * Found by the id rl inside the tree, unlike rootView, which is the tree handed to bind itself.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CommonTextLabelView snapshotSettingLabel;

  @NonNull
  public final CommonTextLabelView storageSettingLabel;

  @NonNull
  public final CommonTextLabelView videoSettingLabel;

  private ActivityCameraSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView bleRebootLabel, @NonNull CommonTextLabelView netConfigLabel,
      @NonNull CommonTextLabelView rebootLabel, @NonNull CommonTextLabelView resetLabel,
      @NonNull CommonTextLabelView resetParamLabel, @NonNull RelativeLayout rl,
      @NonNull CommonTextLabelView snapshotSettingLabel,
      @NonNull CommonTextLabelView storageSettingLabel,
      @NonNull CommonTextLabelView videoSettingLabel) {
    this.rootView = rootView;
    this.bleRebootLabel = bleRebootLabel;
    this.netConfigLabel = netConfigLabel;
    this.rebootLabel = rebootLabel;
    this.resetLabel = resetLabel;
    this.resetParamLabel = resetParamLabel;
    this.rl = rl;
    this.snapshotSettingLabel = snapshotSettingLabel;
    this.storageSettingLabel = storageSettingLabel;
    this.videoSettingLabel = videoSettingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be made from it. Attaching is
    // always off here so the returned view is the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first gap; if netConfigLabel and videoSettingLabel
    // were both absent, the message would name netConfigLabel.
    missingId: {
      id = R.id.bleRebootLabel;
      CommonTextLabelView bleRebootLabel = rootView.findViewById(id);
      if (bleRebootLabel == null) {
        break missingId;
      }

      id = R.id.netConfigLabel;
      CommonTextLabelView netConfigLabel = rootView.findViewById(id);
      if (netConfigLabel == null) {
        break missingId;
      }

      id = R.id.rebootLabel;
      CommonTextLabelView rebootLabel = rootView.findViewById(id);
      if (rebootLabel == null) {
        break missingId;
      }

      id = R.id.resetLabel;
      CommonTextLabelView resetLabel = rootView.findViewById(id);
      if (resetLabel == null) {
        break missingId;
      }

      id = R.id.resetParamLabel;
      CommonTextLabelView resetParamLabel = rootView.findViewById(id);
      if (resetParamLabel == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.snapshotSettingLabel;
      CommonTextLabelView snapshotSettingLabel = rootView.findViewById(id);
      if (snapshotSettingLabel == null) {
        break missingId;
      }

      id = R.id.storageSettingLabel;
      CommonTextLabelView storageSettingLabel = rootView.findViewById(id);
      if (storageSettingLabel == null) {
        break missingId;
      }

      id = R.id.videoSettingLabel;
      CommonTextLabelView videoSettingLabel = rootView.findViewById(id);
      if (videoSettingLabel == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityCameraSettingBinding((RelativeLayout) rootView, bleRebootLabel,
          netConfigLabel, rebootLabel, resetLabel, resetParamLabel, rl, snapshotSettingLabel,
          storageSettingLabel, videoSettingLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

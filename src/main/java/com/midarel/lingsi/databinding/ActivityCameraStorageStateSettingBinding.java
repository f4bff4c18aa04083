/*
 * Binds the camera storage state settings layout to typed fields, so callers reach its text views,
 * its TickSeekBar and the shared toolbar without repeating lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the instance only when every one is found. The toolbar is kept as its own
 * nested binding object rather than a raw view. All fields are final and set once in the private
 * constructor, so instances come only from inflate or bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class ActivityCameraStorageStateSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final Space sp;

  @NonNull
  public final TickSeekBar storageInfoSb;

  @NonNull
  public final TextView storageLeftTv;

  @NonNull
  public final TextView storageStateTv;

  @NonNull
  public final TextView storageTotalTv;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself; the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ActivityCameraStorageStateSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView formatTv, @NonNull Space sp, @NonNull TickSeekBar storageInfoSb,
      @NonNull TextView storageLeftTv, @NonNull TextView storageStateTv,
      @NonNull TextView storageTotalTv, @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.formatTv = formatTv;
    this.sp = sp;
    this.storageInfoSb = storageInfoSb;
    this.storageLeftTv = storageLeftTv;
    this.storageStateTv = storageStateTv;
    this.storageTotalTv = storageTotalTv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStorageStateSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container; use the three-argument overload when the view will be placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStorageStateSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent still supplies
    // layout params, and the root given to bind is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_storage_state_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStorageStateSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. When a lookup fails, the labeled block is exited
    // with id still set, so the error names exactly the first missing view. For example, if
    // storageInfoSb is found but storageLeftTv is not, id is R.id.storageLeftTv when the block
    // ends, and the later IDs are never checked.
    int id;
    missingId: {
      id = R.id.formatTv;
      TextView formatTv = rootView.findViewById(id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = rootView.findViewById(id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.storageInfoSb;
      TickSeekBar storageInfoSb = rootView.findViewById(id);
      if (storageInfoSb == null) {
        break missingId;
      }

      id = R.id.storageLeftTv;
      TextView storageLeftTv = rootView.findViewById(id);
      if (storageLeftTv == null) {
        break missingId;
      }

      id = R.id.storageStateTv;
      TextView storageStateTv = rootView.findViewById(id);
      if (storageStateTv == null) {
        break missingId;
      }

      id = R.id.storageTotalTv;
      TextView storageTotalTv = rootView.findViewById(id);
      if (storageTotalTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its nested binding as soon as it is found; only the wrapper is
      // passed to the constructor.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityCameraStorageStateSettingBinding((RelativeLayout) rootView, formatTv, sp,
          storageInfoSb, storageLeftTv, storageStateTv, storageTotalTv, binding_toolbar, tv, tv1,
          tv2, tv3);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, and
    // that name is carried in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_access_control_record_detail layout to typed final fields.
 * Inflation goes through inflate, which passes the root to bind. bind resolves each ID in turn and
 * wraps the two included layouts, the photo section and the common toolbar, in their own binding
 * classes. It builds the object only if nothing was missing. A missing ID ends the lookups and
 * raises a NullPointerException carrying that ID's resource name.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityAccessControlRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * A nested binding for the included photo layout rather than a view; its child views are reached
   * through this object.
   */
  @NonNull
  public final PagePhotoLayoutBinding includePhotoLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPassDirection;

  @NonNull
  public final TextView tvPassMode;

  @NonNull
  public final TextView tvPassModeTitle;

  @NonNull
  public final TextView tvPeopleType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private and called only from bind once every reference has been found; it just stores them.
   */
  private ActivityAccessControlRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull PagePhotoLayoutBinding includePhotoLayout,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPassDirection, @NonNull TextView tvPassMode,
      @NonNull TextView tvPassModeTitle, @NonNull TextView tvPeopleType, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.includePhotoLayout = includePhotoLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvDeviceName = tvDeviceName;
    this.tvPassDirection = tvPassDirection;
    this.tvPassMode = tvPassMode;
    this.tvPassModeTitle = tvPassModeTitle;
    this.tvPeopleType = tvPeopleType;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * Returns the root handed to bind, cast there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessControlRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, so parent must then be non-null;
   * bind runs after the add.
   */
  @NonNull
  public static ActivityAccessControlRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_access_control_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessControlRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      // Included layouts are found as plain Views by the include's ID and then bound by their own
      // binding class, so a root without the photo layout fails here before the toolbar is
      // checked.
      id = R.id.include_photo_layout;
      View includePhotoLayout = rootView.findViewById(id);
      if (includePhotoLayout == null) {
        break missingId;
      }
      PagePhotoLayoutBinding binding_includePhotoLayout = PagePhotoLayoutBinding.bind(includePhotoLayout);

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      // Plain TextView lookups follow; the first absent one stops the chain with its ID kept in
      // id.
      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_pass_direction;
      TextView tvPassDirection = rootView.findViewById(id);
      if (tvPassDirection == null) {
        break missingId;
      }

      id = R.id.tv_pass_mode;
      TextView tvPassMode = rootView.findViewById(id);
      if (tvPassMode == null) {
        break missingId;
      }

      id = R.id.tv_pass_mode_title;
      TextView tvPassModeTitle = rootView.findViewById(id);
      if (tvPassModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_type;
      TextView tvPeopleType = rootView.findViewById(id);
      if (tvPeopleType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast to
      // ConstraintLayout.
      return new ActivityAccessControlRecordDetailBinding((ConstraintLayout) rootView, blankLayout,
          binding_includePhotoLayout, binding_toolbarCommon, tvDeviceName, tvPassDirection,
          tvPassMode, tvPassModeTitle, tvPeopleType, tvTime, tvTimeTitle);
    }
    // The id left by the last lookup names the missing view, e.g. an absent tv_time yields a
    // message ending in its id/tv_time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

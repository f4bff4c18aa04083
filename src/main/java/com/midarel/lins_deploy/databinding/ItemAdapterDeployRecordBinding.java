/*
 * Binds the item_adapter_deploy_record layout. Its root is a ConstraintLayout with nineteen
 * required children: TextViews, one LinearLayout, a FlexboxLayoutView, and ConstraintLayout Group
 * and Barrier helpers. inflate builds the tree and calls bind. bind looks up every id in field
 * order, stops at the first one absent and throws a NullPointerException naming it. If all are
 * present, bind casts the root and stores each child in a public final field. Callers reach the
 * helpers and views only through these fields, and getRoot hands back the ConstraintLayout for use
 * as the item view.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lins_deploy.R;

public final class ItemAdapterDeployRecordBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike the LinearLayout roots of the other item bindings here,
   * so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier holds no text. It is a helper that positions itself at the extreme
   * edge of the views it references.
   */
  @NonNull
  public final Barrier barrierTags;

  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  /**
   * llLocation, llSpace and llTags are ConstraintLayout Groups, not containers. Setting a Group's
   * visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group llLocation;

  @NonNull
  public final Group llSpace;

  @NonNull
  public final Group llTags;

  /**
   * Unlike the ll fields above, llType is a real LinearLayout container.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvDeployPosition;

  @NonNull
  public final TextView tvDeployPositionTitle;

  @NonNull
  public final TextView tvDeployTime;

  @NonNull
  public final TextView tvDeployTimeTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePlace;

  @NonNull
  public final TextView tvDevicePlaceTitle;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnTitle;

  @NonNull
  public final TextView tvDeviceTagsDefault;

  @NonNull
  public final TextView tvDeviceTagsTitle;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * tvTarget is typed as Barrier, so no text can be set through it.
   */
  @NonNull
  public final Barrier tvTarget;

  private ItemAdapterDeployRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTags, @NonNull FlexboxLayoutView flvDeviceTags,
      @NonNull Group llLocation, @NonNull Group llSpace, @NonNull Group llTags,
      @NonNull LinearLayout llType, @NonNull TextView tvDeployPosition,
      @NonNull TextView tvDeployPositionTitle, @NonNull TextView tvDeployTime,
      @NonNull TextView tvDeployTimeTitle, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePlace, @NonNull TextView tvDevicePlaceTitle,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceSnTitle,
      @NonNull TextView tvDeviceTagsDefault, @NonNull TextView tvDeviceTagsTitle,
      @NonNull TextView tvDeviceType, @NonNull Barrier tvTarget) {
    this.rootView = rootView;
    this.barrierTags = barrierTags;
    this.flvDeviceTags = flvDeviceTags;
    this.llLocation = llLocation;
    this.llSpace = llSpace;
    this.llTags = llTags;
    this.llType = llType;
    this.tvDeployPosition = tvDeployPosition;
    this.tvDeployPositionTitle = tvDeployPositionTitle;
    this.tvDeployTime = tvDeployTime;
    this.tvDeployTimeTitle = tvDeployTimeTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePlace = tvDevicePlace;
    this.tvDevicePlaceTitle = tvDevicePlaceTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnTitle = tvDeviceSnTitle;
    this.tvDeviceTagsDefault = tvDeviceTagsDefault;
    this.tvDeviceTagsTitle = tvDeviceTagsTitle;
    this.tvDeviceType = tvDeviceType;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below if requested.
    View root = inflater.inflate(R.layout.item_adapter_deploy_record, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployRecordBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    // Checks run in field order from barrier_tags to tv_target. With several views absent, only
    // the first in that order is reported.
    missingId: {
      id = R.id.barrier_tags;
      Barrier barrierTags = rootView.findViewById(id);
      if (barrierTags == null) {
        break missingId;
      }

      id = R.id.flv_device_tags;
      // If the view with id flv_device_tags is not a FlexboxLayoutView, this assignment throws
      // ClassCastException rather than taking the missing-id path.
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
        break missingId;
      }

      id = R.id.ll_location;
      // Groups are views inside the ConstraintLayout, so findViewById finds them like any other
      // child.
      Group llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_space;
      Group llSpace = rootView.findViewById(id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      Group llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_type;
      // A view with id ll_type must be a LinearLayout here, even though the ll_ ids above are
      // Groups.
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_deploy_position;
      TextView tvDeployPosition = rootView.findViewById(id);
      if (tvDeployPosition == null) {
        break missingId;
      }

      id = R.id.tv_deploy_position_title;
      TextView tvDeployPositionTitle = rootView.findViewById(id);
      if (tvDeployPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_deploy_time;
      TextView tvDeployTime = rootView.findViewById(id);
      if (tvDeployTime == null) {
        break missingId;
      }

      id = R.id.tv_deploy_time_title;
      TextView tvDeployTimeTitle = rootView.findViewById(id);
      if (tvDeployTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_place;
      TextView tvDevicePlace = rootView.findViewById(id);
      if (tvDevicePlace == null) {
        break missingId;
      }

      id = R.id.tv_device_place_title;
      TextView tvDevicePlaceTitle = rootView.findViewById(id);
      if (tvDevicePlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_title;
      TextView tvDeviceSnTitle = rootView.findViewById(id);
      if (tvDeviceSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_tags_default;
      TextView tvDeviceTagsDefault = rootView.findViewById(id);
      if (tvDeviceTagsDefault == null) {
        break missingId;
      }

      id = R.id.tv_device_tags_title;
      TextView tvDeviceTagsTitle = rootView.findViewById(id);
      if (tvDeviceTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_target;
      // The last lookup. Passing it means all nineteen children exist.
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAdapterDeployRecordBinding((ConstraintLayout) rootView, barrierTags,
          flvDeviceTags, llLocation, llSpace, llTags, llType, tvDeployPosition,
          tvDeployPositionTitle, tvDeployTime, tvDeployTimeTitle, tvDeviceName, tvDevicePlace,
          tvDevicePlaceTitle, tvDeviceSn, tvDeviceSnTitle, tvDeviceTagsDefault, tvDeviceTagsTitle,
          tvDeviceType, tvTarget);
    }
    // For example, if tv_device_sn_title is absent, the exception message ends in
    // ":id/tv_device_sn_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

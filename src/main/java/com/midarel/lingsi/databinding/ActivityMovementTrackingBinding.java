/*
 * Wraps the movement tracking screen's layout, whose root is a FrameLayout, and holds a typed
 * reference to each required child view, including a map view and an included common toolbar. An
 * instance comes from inflate, which builds the layout from resources and passes its root to bind,
 * or from bind called directly on a view tree that already exists. bind looks up every child by id
 * in a fixed order and throws on the first one that is absent, so once an instance exists every
 * public field is non-null. All fields are final and are set once, through the private
 * constructor.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityMovementTrackingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not the same view as rlRoot, which is a RelativeLayout child found
   * by id inside this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTrackerPlay;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llErrorPage;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final MapView mvContent;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so the toolbar's own
   * children are reached through its fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirstByte;

  @NonNull
  public final TextView tvTrackerPlay;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument arrives
   * non-null.
   */
  private ActivityMovementTrackingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTrackerPlay, @NonNull LinearLayout llData,
      @NonNull LinearLayout llErrorPage, @NonNull LinearLayout llFoot, @NonNull LinearLayout llPlay,
      @NonNull MapView mvContent, @NonNull RelativeLayout rlRoot,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvAction,
      @NonNull TextView tvCount, @NonNull TextView tvDateChange, @NonNull TextView tvDesc,
      @NonNull TextView tvFirstByte, @NonNull TextView tvTrackerPlay) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.ivTrackerPlay = ivTrackerPlay;
    this.llData = llData;
    this.llErrorPage = llErrorPage;
    this.llFoot = llFoot;
    this.llPlay = llPlay;
    this.mvContent = mvContent;
    this.rlRoot = rlRoot;
    this.toolbarCommon = toolbarCommon;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvDateChange = tvDateChange;
    this.tvDesc = tvDesc;
    this.tvFirstByte = tvFirstByte;
    this.tvTrackerPlay = tvTrackerPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovementTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovementTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because an attaching inflate
    // returns the parent instead of the layout root, and bind needs the layout root. The parent is
    // still passed so the root's layout parameters can be created for that container.
    View root = inflater.inflate(R.layout.activity_movement_tracking, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovementTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if iv_arrow is found but iv_logo is not, the block is left while id holds
      // R.id.iv_logo, and the message names <package>:id/iv_logo. When several views are missing,
      // only the first in this order is reported.
      id = R.id.iv_arrow;
      // findViewById checks rootView itself and then its descendants, so a child that shares an id
      // with an earlier view in the tree may be skipped.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_tracker_play;
      ImageView ivTrackerPlay = rootView.findViewById(id);
      if (ivTrackerPlay == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_error_page;
      LinearLayout llErrorPage = rootView.findViewById(id);
      if (llErrorPage == null) {
        break missingId;
      }

      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.mv_content;
      MapView mvContent = rootView.findViewById(id);
      if (mvContent == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The included toolbar is found by its id as a plain View and then wrapped by its own
      // binding, whose bind can throw for views missing inside the include.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date_change;
      TextView tvDateChange = rootView.findViewById(id);
      if (tvDateChange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_byte;
      TextView tvFirstByte = rootView.findViewById(id);
      if (tvFirstByte == null) {
        break missingId;
      }

      id = R.id.tv_tracker_play;
      TextView tvTrackerPlay = rootView.findViewById(id);
      if (tvTrackerPlay == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout. Any other root type throws a
      // ClassCastException even after all children are found.
      return new ActivityMovementTrackingBinding((FrameLayout) rootView, ivArrow, ivLogo,
          ivTrackerPlay, llData, llErrorPage, llFoot, llPlay, mvContent, rlRoot,
          binding_toolbarCommon, tvAction, tvCount, tvDateChange, tvDesc, tvFirstByte,
          tvTrackerPlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

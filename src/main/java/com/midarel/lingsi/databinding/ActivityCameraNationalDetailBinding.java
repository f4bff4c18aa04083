/*
 * Holds direct references to the views in the camera national detail layout, so an activity can
 * use them without repeated lookups. Either inflate overload builds the layout's view tree and
 * passes it to bind. bind looks up each id in a fixed order, casts each view to its expected type
 * and wraps the included toolbar in its own nested binding. Once every lookup succeeds, the
 * private constructor stores the references in final fields. The first id that finds no view
 * aborts with a NullPointerException naming that id, and the object keeps no state beyond these
 * references and the root.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.DirectionView;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ActivityCameraNationalDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout there; it is kept private and reached through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * dvContent and dvContentHorizontal are separate views under separate ids, as are the other
   * field pairs whose names differ by Horizontal and the two player containers; updating one never
   * touches its partner.
   */
  @NonNull
  public final DirectionView dvContent;

  @NonNull
  public final DirectionView dvContentHorizontal;

  @NonNull
  public final ImageButton ibLarge;

  @NonNull
  public final ImageButton ibLargeHorizontal;

  @NonNull
  public final ImageButton ibSmall;

  @NonNull
  public final ImageButton ibSmallHorizontal;

  @NonNull
  public final ImageView ivCameraDetailChange;

  @NonNull
  public final ImageView ivDeviceOnlineState;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llControlHorizontal;

  @NonNull
  public final LinearLayout llControlVertical;

  @NonNull
  public final LinearLayout llErrorPage;

  @NonNull
  public final LinearLayout llNational;

  @NonNull
  public final LinearLayout llNationalHasOperation;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout playerContainer2;

  /**
   * Not a view but the binding built by ToolbarCommonBinding.bind from the view found under
   * toolbar_common; the views inside the include are reached through its own fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceOnlineState;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberHorizontal;

  /**
   * Private, so an instance exists only after bind has found and cast every argument; it stores
   * references and configures no view.
   */
  private ActivityCameraNationalDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull DirectionView dvContent,
      @NonNull DirectionView dvContentHorizontal, @NonNull ImageButton ibLarge,
      @NonNull ImageButton ibLargeHorizontal, @NonNull ImageButton ibSmall,
      @NonNull ImageButton ibSmallHorizontal, @NonNull ImageView ivCameraDetailChange,
      @NonNull ImageView ivDeviceOnlineState, @NonNull ImageView ivDeviceType,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llControlHorizontal,
      @NonNull LinearLayout llControlVertical, @NonNull LinearLayout llErrorPage,
      @NonNull LinearLayout llNational, @NonNull LinearLayout llNationalHasOperation,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout playerContainer2, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAction,
      @NonNull TextView tvCameraName, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceOnlineState, @NonNull TextView tvDeviceType,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberHorizontal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dvContent = dvContent;
    this.dvContentHorizontal = dvContentHorizontal;
    this.ibLarge = ibLarge;
    this.ibLargeHorizontal = ibLargeHorizontal;
    this.ibSmall = ibSmall;
    this.ibSmallHorizontal = ibSmallHorizontal;
    this.ivCameraDetailChange = ivCameraDetailChange;
    this.ivDeviceOnlineState = ivDeviceOnlineState;
    this.ivDeviceType = ivDeviceType;
    this.ivLogo = ivLogo;
    this.llControlHorizontal = llControlHorizontal;
    this.llControlVertical = llControlVertical;
    this.llErrorPage = llErrorPage;
    this.llNational = llNational;
    this.llNationalHasOperation = llNationalHasOperation;
    this.llRoot = llRoot;
    this.playerContainer = playerContainer;
    this.playerContainer2 = playerContainer2;
    this.toolbarCommon = toolbarCommon;
    this.toolbarLayout = toolbarLayout;
    this.tvAction = tvAction;
    this.tvCameraName = tvCameraName;
    this.tvDesc = tvDesc;
    this.tvDeviceOnlineState = tvDeviceOnlineState;
    this.tvDeviceType = tvDeviceType;
    this.tvNumber = tvNumber;
    this.tvNumberHorizontal = tvNumberHorizontal;
  }

  /**
   * Returns the exact view bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraNationalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container resolves the root's layout params; the
    // caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNationalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return the parent and bind would search from the wrong view; here the parent only
    // supplies layout params and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_camera_national_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, because findViewById searches the view
   * itself and its descendants. Lookups stop at the first miss, so only that first id is reported
   * even when several are absent. A view of another class under a required id throws
   * ClassCastException at its cast instead of the missing-id error.
   */
  @NonNull
  public static ActivityCameraNationalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Labeled block: each break skips the return and falls through to the error code, with id
    // still holding the lookup that failed. If app_bar is found but dv_content is not, id equals
    // R.id.dv_content at the break and the message names that resource.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dv_content;
      DirectionView dvContent = (DirectionView) rootView.findViewById(id);
      if (dvContent == null) {
        break missingId;
      }

      id = R.id.dv_content_horizontal;
      DirectionView dvContentHorizontal = (DirectionView) rootView.findViewById(id);
      if (dvContentHorizontal == null) {
        break missingId;
      }

      id = R.id.ib_large;
      ImageButton ibLarge = (ImageButton) rootView.findViewById(id);
      if (ibLarge == null) {
        break missingId;
      }

      id = R.id.ib_large_horizontal;
      ImageButton ibLargeHorizontal = (ImageButton) rootView.findViewById(id);
      if (ibLargeHorizontal == null) {
        break missingId;
      }

      id = R.id.ib_small;
      ImageButton ibSmall = (ImageButton) rootView.findViewById(id);
      if (ibSmall == null) {
        break missingId;
      }

      id = R.id.ib_small_horizontal;
      ImageButton ibSmallHorizontal = (ImageButton) rootView.findViewById(id);
      if (ibSmallHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_camera_detail_change;
      ImageView ivCameraDetailChange = (ImageView) rootView.findViewById(id);
      if (ivCameraDetailChange == null) {
        break missingId;
      }

      id = R.id.iv_device_online_state;
      ImageView ivDeviceOnlineState = (ImageView) rootView.findViewById(id);
      if (ivDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = (ImageView) rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_control_horizontal;
      LinearLayout llControlHorizontal = (LinearLayout) rootView.findViewById(id);
      if (llControlHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_control_vertical;
      LinearLayout llControlVertical = (LinearLayout) rootView.findViewById(id);
      if (llControlVertical == null) {
        break missingId;
      }

      id = R.id.ll_error_page;
      LinearLayout llErrorPage = (LinearLayout) rootView.findViewById(id);
      if (llErrorPage == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout llNational = (LinearLayout) rootView.findViewById(id);
      if (llNational == null) {
        break missingId;
      }

      id = R.id.ll_national_has_operation;
      LinearLayout llNationalHasOperation = (LinearLayout) rootView.findViewById(id);
      if (llNationalHasOperation == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      LinearLayout playerContainer = (LinearLayout) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerContainer2;
      LinearLayout playerContainer2 = (LinearLayout) rootView.findViewById(id);
      if (playerContainer2 == null) {
        break missingId;
      }

      // The include is fetched as a plain View and null-checked before its binding is built, so a
      // missing include is reported under toolbar_common by the same message as any other id.
      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is discarded if any later id is
      // missing.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = (TextView) rootView.findViewById(id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_online_state;
      TextView tvDeviceOnlineState = (TextView) rootView.findViewById(id);
      if (tvDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_horizontal;
      TextView tvNumberHorizontal = (TextView) rootView.findViewById(id);
      if (tvNumberHorizontal == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded; a root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-id message.
      return new ActivityCameraNationalDetailBinding((FrameLayout) rootView, appBar, dvContent,
          dvContentHorizontal, ibLarge, ibLargeHorizontal, ibSmall, ibSmallHorizontal,
          ivCameraDetailChange, ivDeviceOnlineState, ivDeviceType, ivLogo, llControlHorizontal,
          llControlVertical, llErrorPage, llNational, llNationalHasOperation, llRoot,
          playerContainer, playerContainer2, binding_toolbarCommon, toolbarLayout, tvAction,
          tvCameraName, tvDesc, tvDeviceOnlineState, tvDeviceType, tvNumber, tvNumberHorizontal);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing required id, so bind either returns a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

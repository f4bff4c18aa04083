/*
 * Binds the camera network-configuration layout. It holds a header with type icon, type label and
 * serial label, a scroll view and a linear container, and two included sub-layouts. The first
 * include is step one of the setup and the second is a plain toolbar; each is wrapped in its own
 * nested binding. inflate hands the layout root to bind, which resolves views in field order and
 * throws at the first one absent.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lins_deploy.R;

public final class ActivityCameraDeployNetConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cameraSnTv;

  @NonNull
  public final ImageView cameraTypeIv;

  @NonNull
  public final TextView cameraTypeTv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * A nested binding rather than a View, so the step-one sub-layout's own children are reached
   * through this field.
   */
  @NonNull
  public final CameraDeployNetConfigStepOneBinding stepOne;

  /**
   * Uses the plain common toolbar binding, not the shadowed variant used by the other toolbar
   * layouts.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityCameraDeployNetConfigBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cameraSnTv, @NonNull ImageView cameraTypeIv,
      @NonNull TextView cameraTypeTv, @NonNull ConstraintLayout headerCl,
      @NonNull LinearLayout ll, @NonNull NestedScrollView nsv,
      @NonNull CameraDeployNetConfigStepOneBinding stepOne,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.cameraSnTv = cameraSnTv;
    this.cameraTypeIv = cameraTypeIv;
    this.cameraTypeTv = cameraTypeTv;
    this.headerCl = headerCl;
    this.ll = ll;
    this.nsv = nsv;
    this.stepOne = stepOne;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDeployNetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDeployNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_camera_deploy_net_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDeployNetConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_sn_tv;
      TextView cameraSnTv = rootView.findViewById(id);
      if (cameraSnTv == null) {
        break missingId;
      }

      id = R.id.camera_type_iv;
      ImageView cameraTypeIv = rootView.findViewById(id);
      if (cameraTypeIv == null) {
        break missingId;
      }

      id = R.id.camera_type_tv;
      TextView cameraTypeTv = rootView.findViewById(id);
      if (cameraTypeTv == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.step_one;
      // The include is found by the ID it carries in this layout, then bound as a whole by the
      // nested binding class.
      View stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar lookup, so anything it reports about the
      // step-one sub-layout comes before a missing toolbar is detected.
      CameraDeployNetConfigStepOneBinding binding_stepOne = CameraDeployNetConfigStepOneBinding.bind(stepOne);

      // id is reassigned only after the step-one binding is built, so a missing toolbar is still
      // reported under R.id.toolbar.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // Requires the layout root to be a FrameLayout; the two nested bindings are stored in place
      // of their raw views.
      return new ActivityCameraDeployNetConfigBinding((FrameLayout) rootView, cameraSnTv,
          cameraTypeIv, cameraTypeTv, headerCl, ll, nsv, binding_stepOne, binding_toolbar);
    }
    // Reached only by a break, with id holding the first required ID that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

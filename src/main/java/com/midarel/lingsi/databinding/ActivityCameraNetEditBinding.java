/*
 * Binds the camera network edit layout. inflate builds the view tree, and bind finds four plain
 * views and two included layouts by id, wrapping each include in its own binding. The first id
 * with no view stops the lookups and throws a NullPointerException naming it; otherwise the
 * private constructor stores every reference under a FrameLayout root.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityCameraNetEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cameraNetTypeTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout step4g;

  /**
   * Nested binding for the step_one include rather than a view; the views inside that include are
   * reached through its fields.
   */
  @NonNull
  public final CameraNetEditStepOneBinding stepOne;

  /**
   * Binding of the include under the toolbar id, built by ToolbarCommonBinding.bind.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityCameraNetEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cameraNetTypeTv, @NonNull LinearLayout ll, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout step4g, @NonNull CameraNetEditStepOneBinding stepOne,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.cameraNetTypeTv = cameraNetTypeTv;
    this.ll = ll;
    this.nsv = nsv;
    this.step4g = step4g;
    this.stepOne = stepOne;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraNetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root itself, not the parent, is returned and
    // passed to bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_camera_net_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraNetEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id set to the failing lookup: if nsv is missing, cameraNetTypeTv and ll have
    // already been found, yet the message names only nsv.
    missingId: {
      id = R.id.cameraNetTypeTv;
      TextView cameraNetTypeTv = (TextView) rootView.findViewById(id);
      if (cameraNetTypeTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.step_4g;
      LinearLayout step4g = (LinearLayout) rootView.findViewById(id);
      if (step4g == null) {
        break missingId;
      }

      id = R.id.step_one;
      // Fetched as a plain View and null-checked first, so a missing include is reported under its
      // own id before any nested bind runs.
      View stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }
      CameraNetEditStepOneBinding binding_stepOne = CameraNetEditStepOneBinding.bind(stepOne);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // The root is cast last; a root that is not a FrameLayout throws ClassCastException here,
      // not the missing-id error.
      return new ActivityCameraNetEditBinding((FrameLayout) rootView, cameraNetTypeTv, ll, nsv,
          step4g, binding_stepOne, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

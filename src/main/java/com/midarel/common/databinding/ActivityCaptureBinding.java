/*
 * Gives typed access to the views of the activity_capture layout. Either inflate method loads the
 * layout without attaching it, adds it to the parent only when asked, and then passes the root to
 * bind. bind looks up the camera view by id. If the view is present, bind wraps it together with
 * the root, cast to ConstraintLayout. If it is absent, bind throws a NullPointerException that
 * names the missing resource.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbzhou.open.flowcamera.CustomCameraView;
import com.midarel.common.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCameraView jCameraView;

  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCameraView jCameraView) {
    this.rootView = rootView;
    this.jCameraView = jCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and it makes inflate return the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still set to the view that was not
    // found, so the message below can name it.
    missingId: {
      id = R.id.jCameraView;
      CustomCameraView jCameraView = (CustomCameraView) rootView.findViewById(id);
      if (jCameraView == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, jCameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the install-method selection layout, whose only required child is a RecyclerView under a
 * FrameLayout root. inflate hands the layout root to bind. bind returns the binding or throws,
 * naming the ID, when the list is absent.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ActivityCameraDeployConfigSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView installMethodRv;

  private ActivityCameraDeployConfigSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView installMethodRv) {
    this.rootView = rootView;
    this.installMethodRv = installMethodRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDeployConfigSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDeployConfigSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done with addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_deploy_config_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDeployConfigSelectBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any exception from this block always names R.id.installMethodRv.
    missingId: {
      id = R.id.installMethodRv;
      RecyclerView installMethodRv = rootView.findViewById(id);
      if (installMethodRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityCameraDeployConfigSelectBinding((FrameLayout) rootView, installMethodRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_device_list layout with a ConstraintLayout root and three required views, the
 * toolbar among them held as a ToolbarCommonBinding. inflate builds the tree and passes it to
 * bind; bind checks each ID in turn and throws with the first missing resource name, otherwise it
 * returns a holder whose fields never change.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.ArcView;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; attaching happens separately below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order arc_view, fragment_container, toolbar; if only toolbar is
    // absent, id ends as R.id.toolbar and the message names it.
    missingId: {
      id = R.id.arc_view;
      ArcView arcView = rootView.findViewById(id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // ClassCastException results if the given root is not a ConstraintLayout.
      return new ActivityDeviceListBinding((ConstraintLayout) rootView, arcView, fragmentContainer,
          binding_toolbar);
    }
    // Only reached by break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

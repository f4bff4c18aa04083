/*
 * Wraps the nearby device list layout, whose root is a ConstraintLayout holding a BlankLayout, a
 * recycler view and an included common toolbar. inflate creates the layout and passes its root to
 * bind, and bind checks these three ids in turn and throws on the first missing one, so all fields
 * of an instance are non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityNearlyDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id blank_view.
   */
  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ActivityNearlyDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankView, @NonNull RecyclerView recyclerview,
      @NonNull ToolbarCommonBinding toolbarCommon) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.recyclerview = recyclerview;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearlyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearlyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_nearly_device_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearlyDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if blank_view exists but recyclerview does not, id holds R.id.recyclerview at the
      // break and the message names <package>:id/recyclerview.
      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding, which throws if the include lacks its
      // required views.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      // Throws a ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityNearlyDeviceListBinding((ConstraintLayout) rootView, blankView,
          recyclerview, binding_toolbarCommon);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

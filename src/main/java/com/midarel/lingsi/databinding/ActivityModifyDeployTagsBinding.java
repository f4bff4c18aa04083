/*
 * Binds the activity_modify_deploy_tags layout to a RecyclerView and an included toolbar wrapped
 * in ToolbarCommonWithShadowBinding. inflate creates the tree without attaching, adds it to parent
 * only when asked, and passes it to bind. bind finds both ids, casts the root to RelativeLayout,
 * and throws naming the first id it cannot find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityModifyDeployTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceTags;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommon;

  /**
   * Private, so it is reached only from bind, once both lookups succeed.
   */
  private ActivityModifyDeployTagsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDeviceTags,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommon) {
    this.rootView = rootView;
    this.rvDeviceTags = rvDeviceTags;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDeployTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDeployTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while false keeps the returned view the
    // layout's own root. attachToParent set to true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_modify_deploy_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDeployTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_device_tags;
      RecyclerView rvDeviceTags = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceTags == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The constructor receives this wrapper rather than the raw View, so callers reach the
      // toolbar's children through toolbarCommon.
      ToolbarCommonWithShadowBinding binding_toolbarCommon = ToolbarCommonWithShadowBinding.bind(toolbarCommon);

      return new ActivityModifyDeployTagsBinding((RelativeLayout) rootView, rvDeviceTags,
          binding_toolbarCommon);
    }
    // Example: if rv_device_tags is missing, the break happens with id set to R.id.rv_device_tags,
    // so that name ends the message and toolbar_common is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

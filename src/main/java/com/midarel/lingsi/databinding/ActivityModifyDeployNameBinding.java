/*
 * Binds the activity_modify_deploy_name layout to a name EditText, a delete ImageView and an
 * included toolbar wrapped in ToolbarCommonWithShadowBinding. The inflate overloads inflate the
 * layout without attaching, add it to a parent only when asked, then delegate to bind. bind casts
 * the root to RelativeLayout, or throws naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityModifyDeployNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommon;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private ActivityModifyDeployNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivDelete, @NonNull ToolbarCommonWithShadowBinding toolbarCommon) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivDelete = ivDelete;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDeployNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDeployNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so a null parent with
    // attach set to true fails there.
    View root = inflater.inflate(R.layout.activity_modify_deploy_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDeployNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Resource ids use snake_case while fields use camelCase; R.id.et_name backs etName.
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The include is located as a plain View and then wrapped, so the toolbarCommon field
      // exposes the toolbar's own bound children.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbarCommon = ToolbarCommonWithShadowBinding.bind(toolbarCommon);

      return new ActivityModifyDeployNameBinding((RelativeLayout) rootView, etName, ivDelete,
          binding_toolbarCommon);
    }
    // Example: et_name is present but iv_delete is absent. The break leaves id at R.id.iv_delete,
    // the message names that resource, and toolbar_common is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

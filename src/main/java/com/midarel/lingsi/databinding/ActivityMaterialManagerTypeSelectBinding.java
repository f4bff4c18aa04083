/*
 * Collects the views of the type-selection layout into one object of typed, final fields. Both
 * inflate methods build R.layout.activity_material_manager_type_select and hand the root to bind.
 * bind finds seven views by id in a fixed order and wraps the toolbar view in a nested
 * ToolbarCommonBinding. It then either returns a fully populated instance or throws, naming the
 * first view it could not find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

/**
 * The private constructor means bind is the only way to obtain an instance. The rootView is kept
 * private and exposed through getRoot.
 */
public final class ActivityMaterialManagerTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This field is a nested binding created from the toolbar_common view rather than the view
   * itself, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvConfirm;

  private ActivityMaterialManagerTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvList, @NonNull ShadowLayout shadowLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.rlContent = rlContent;
    this.rvList = rvList;
    this.shadowLayout = shadowLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagerTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManagerTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and the parent only provides layout params. Attaching
    // happens separately through addView, so both paths give bind the same root. Calling with
    // attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_material_manager_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagerTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each findViewById, a break leaves it holding the failed id.
    // For example, if the first five views are found but toolbar_common is not, id is
    // R.id.toolbar_common when control reaches the message below.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Wrapping comes after the null check, so ToolbarCommonBinding.bind only ever receives an
      // existing view.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast still needs the root to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityMaterialManagerTypeSelectBinding((ConstraintLayout) rootView, blankLayout,
          rlContent, rvList, shadowLayout, smartRefreshLayout, binding_toolbarCommon, tvConfirm);
    }
    // getResourceName turns the int id into its package:id/entry name, which makes the exception
    // message readable, for example ending in ":id/toolbar_common".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

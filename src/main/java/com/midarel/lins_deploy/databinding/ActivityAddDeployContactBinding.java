/*
 * Gives typed access to the views of the add-contact layout. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by ID and throws, naming the resource, as
 * soon as one is absent. The toolbar include is wrapped in its own nested binding, and getRoot
 * returns the top FrameLayout.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityAddDeployContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView rvContactAdd;

  @NonNull
  public final RecyclerView rvContactHistory;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  private ActivityAddDeployContactBinding(@NonNull FrameLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull RecyclerView rvContactAdd,
      @NonNull RecyclerView rvContactHistory, @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.rvContactAdd = rvContactAdd;
    this.rvContactHistory = rvContactHistory;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeployContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no parent layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeployContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned binding
    // wraps the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_deploy_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeployContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if et_phone is absent, id holds R.id.et_phone and the exception
    // reports that entry.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rv_contact_add;
      RecyclerView rvContactAdd = rootView.findViewById(id);
      if (rvContactAdd == null) {
        break missingId;
      }

      id = R.id.rv_contact_history;
      RecyclerView rvContactHistory = rootView.findViewById(id);
      if (rvContactHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The toolbar view is handed to its own binding class, which resolves the toolbar's inner
      // views itself.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // causes a ClassCastException here.
      return new ActivityAddDeployContactBinding((FrameLayout) rootView, etName, etPhone,
          rvContactAdd, rvContactHistory, binding_toolbarCommonWithShadow);
    }
    // getResourceName returns the full form package:type/entry, e.g.
    // com.midarel.lins_deploy:id/et_phone, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

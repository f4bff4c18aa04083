/*
 * Binds the item layout whose root is a LinearLayout, exposing the root plus a success container
 * and two text views as final fields. inflate inflates the layout without attaching it and then
 * calls bind. bind checks the three children in order before calling the private constructor.
 * rootView and llRoot end up as the same object.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterProtectionBleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  private ItemAdapterProtectionBleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSuccess, @NonNull TextView tvClose,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llSuccess = llSuccess;
    this.tvClose = tvClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterProtectionBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterProtectionBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params while still returning
    // the item view; attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_protection_ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterProtectionBleListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // llRoot is the root itself, so it needs no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      // If any of these lookups returns null, the break skips the return, and the id left in id
      // names the missing view.
      id = R.id.ll_success;
      LinearLayout llSuccess = (LinearLayout) rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAdapterProtectionBleListBinding((LinearLayout) rootView, llRoot, llSuccess,
          tvClose, tvName);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_list_no_content layout, whose root NestedScrollView is the only view it keeps;
 * no children are looked up. inflate builds the tree and hands it to bind, which only checks the
 * root and casts it.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

import java.util.Objects;

public final class DeviceListNoContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private DeviceListNoContentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_list_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListNoContentBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView before the cast. A non-null root that
    // is not a NestedScrollView throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new DeviceListNoContentBinding((NestedScrollView) rootView);
  }
}

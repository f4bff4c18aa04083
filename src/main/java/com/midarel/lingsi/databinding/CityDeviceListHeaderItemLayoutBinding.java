/*
 * Binds the city_device_list_header_item_layout layout, whose root is itself a StackLayout and has
 * no other bound views. bind performs no id lookups; it only checks for null and casts.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;
import com.quasato.stackview.StackLayout;

public final class CityDeviceListHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final StackLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one view for both constructor
   * arguments.
   */
  @NonNull
  public final StackLayout stackLayout;

  private CityDeviceListHeaderItemLayoutBinding(@NonNull StackLayout rootView,
      @NonNull StackLayout stackLayout) {
    this.rootView = rootView;
    this.stackLayout = stackLayout;
  }

  @Override
  @NonNull
  public StackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDeviceListHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDeviceListHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_device_list_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDeviceListHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a StackLayout; any other type throws ClassCastException here.
    StackLayout stackLayout = (StackLayout) rootView;

    return new CityDeviceListHeaderItemLayoutBinding((StackLayout) rootView, stackLayout);
  }
}

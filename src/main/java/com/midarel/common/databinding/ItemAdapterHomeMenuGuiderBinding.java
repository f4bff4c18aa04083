/*
 * Binds one inflated item_adapter_home_menu_guider layout to final fields for two indicator views,
 * named selected and unselected, plus rlMenuItem. rlMenuItem is the RelativeLayout root itself.
 * Both inflate overloads end in bind. bind casts the root, looks up the two children in order, and
 * returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterHomeMenuGuiderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final View viewGuiderSelected;

  @NonNull
  public final View viewGuiderUnselected;

  private ItemAdapterHomeMenuGuiderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMenuItem, @NonNull View viewGuiderSelected,
      @NonNull View viewGuiderUnselected) {
    this.rootView = rootView;
    this.rlMenuItem = rlMenuItem;
    this.viewGuiderSelected = viewGuiderSelected;
    this.viewGuiderUnselected = viewGuiderUnselected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHomeMenuGuiderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeMenuGuiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own RelativeLayout. A supplied parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_adapter_home_menu_guider, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeMenuGuiderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root serves as rlMenuItem without a lookup. A non-RelativeLayout root throws
      // ClassCastException here, before either child is checked.
      RelativeLayout rlMenuItem = (RelativeLayout) rootView;

      // If view_guider_selected is absent, id keeps its value and view_guider_unselected is never
      // searched.
      id = R.id.view_guider_selected;
      View viewGuiderSelected = rootView.findViewById(id);
      if (viewGuiderSelected == null) {
        break missingId;
      }

      id = R.id.view_guider_unselected;
      View viewGuiderUnselected = rootView.findViewById(id);
      if (viewGuiderUnselected == null) {
        break missingId;
      }

      return new ItemAdapterHomeMenuGuiderBinding((RelativeLayout) rootView, rlMenuItem,
          viewGuiderSelected, viewGuiderUnselected);
    }
    // Reached only by a break; id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers the item_adapter_wire_material_diameter_add layout as a holder of its FrameLayout
 * root and three views. flTittleItemAdapterWireMaterialDiameter is the root cast to FrameLayout.
 * The wrapping FrameLayout and the title TextView are found by ID. bind checks them in that order,
 * and the first one absent stops it with a NullPointerException naming its resource.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterWireMaterialDiameterAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTittleItemAdapterWireMaterialDiameter;

  @NonNull
  public final FrameLayout flWrapItemAdapterWireMaterialDiameter;

  @NonNull
  public final TextView tvTitleItemAdapterWireMaterialDiameter;

  private ItemAdapterWireMaterialDiameterAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTittleItemAdapterWireMaterialDiameter,
      @NonNull FrameLayout flWrapItemAdapterWireMaterialDiameter,
      @NonNull TextView tvTitleItemAdapterWireMaterialDiameter) {
    this.rootView = rootView;
    this.flTittleItemAdapterWireMaterialDiameter = flTittleItemAdapterWireMaterialDiameter;
    this.flWrapItemAdapterWireMaterialDiameter = flWrapItemAdapterWireMaterialDiameter;
    this.tvTitleItemAdapterWireMaterialDiameter = tvTitleItemAdapterWireMaterialDiameter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWireMaterialDiameterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWireMaterialDiameterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the root FrameLayout. Attaching afterwards, on
    // request, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_wire_material_diameter_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWireMaterialDiameterAddBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // This field is the root itself, so it needs no lookup and cannot be reported missing. It is
      // the same object that getRoot returns.
      FrameLayout flTittleItemAdapterWireMaterialDiameter = (FrameLayout) rootView;

      // This lookup runs before the title's, so a layout missing both reports only
      // fl_wrap_item_adapter_wire_material_diameter.
      id = R.id.fl_wrap_item_adapter_wire_material_diameter;
      FrameLayout flWrapItemAdapterWireMaterialDiameter = rootView.findViewById(id);
      if (flWrapItemAdapterWireMaterialDiameter == null) {
        break missingId;
      }

      id = R.id.tv_title_item_adapter_wire_material_diameter;
      // The view with this ID must be a TextView. Otherwise the assignment's implicit cast throws
      // ClassCastException instead of the missing-view exception.
      TextView tvTitleItemAdapterWireMaterialDiameter = rootView.findViewById(id);
      if (tvTitleItemAdapterWireMaterialDiameter == null) {
        break missingId;
      }

      // Passing the root twice, as rootView and as the first FrameLayout field, keeps getRoot and
      // that field pointing at one view.
      return new ItemAdapterWireMaterialDiameterAddBinding((FrameLayout) rootView,
          flTittleItemAdapterWireMaterialDiameter, flWrapItemAdapterWireMaterialDiameter,
          tvTitleItemAdapterWireMaterialDiameter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

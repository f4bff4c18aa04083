/*
 * Wraps an inflated item_pop_adapter_type_select layout in typed references to its root
 * LinearLayout, an ImageView and a TextView. Inflation from either inflate overload ends in bind,
 * the one place where views are resolved. bind fails fast with a NullPointerException that names
 * the first required id it cannot find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopAdapterTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPopSelectImvTypeIcon;

  /**
   * Alias of the root view that bind assigns by casting, not by findViewById.
   */
  @NonNull
  public final LinearLayout itemPopSelectLlRoot;

  @NonNull
  public final TextView itemPopSelectTvTypeName;

  private ItemPopAdapterTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPopSelectImvTypeIcon, @NonNull LinearLayout itemPopSelectLlRoot,
      @NonNull TextView itemPopSelectTvTypeName) {
    this.rootView = rootView;
    this.itemPopSelectImvTypeIcon = itemPopSelectImvTypeIcon;
    this.itemPopSelectLlRoot = itemPopSelectLlRoot;
    this.itemPopSelectTvTypeName = itemPopSelectTvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAdapterTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopAdapterTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view. The view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_pop_adapter_type_select, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAdapterTypeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in order, icon first and then name, so if both ids are absent the exception
    // names the icon's id.
    missingId: {
      id = R.id.item_pop_select_imv_type_icon;
      ImageView itemPopSelectImvTypeIcon = rootView.findViewById(id);
      if (itemPopSelectImvTypeIcon == null) {
        break missingId;
      }

      // The cast happens after the icon lookup, so a root that is not a LinearLayout and has no
      // icon still reports the missing id.
      LinearLayout itemPopSelectLlRoot = (LinearLayout) rootView;

      id = R.id.item_pop_select_tv_type_name;
      TextView itemPopSelectTvTypeName = rootView.findViewById(id);
      if (itemPopSelectTvTypeName == null) {
        break missingId;
      }

      return new ItemPopAdapterTypeSelectBinding((LinearLayout) rootView,
          itemPopSelectImvTypeIcon, itemPopSelectLlRoot, itemPopSelectTvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_pop_adapter_camera_list_filter layout in typed view references. Both
 * inflate overloads end in bind, which can also be called on an existing view. bind resolves each
 * required child by id, then either builds an immutable holder or throws a NullPointerException
 * naming the first missing id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopAdapterCameraListFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemPopRvCamerListFilter;

  /**
   * Set by bind to the root view itself rather than found by lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemPopSelectLlRoot;

  @NonNull
  public final TextView itemPopTvCamerListFilterTitle;

  private ItemPopAdapterCameraListFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemPopRvCamerListFilter,
      @NonNull RelativeLayout itemPopSelectLlRoot,
      @NonNull TextView itemPopTvCamerListFilterTitle) {
    this.rootView = rootView;
    this.itemPopRvCamerListFilter = itemPopRvCamerListFilter;
    this.itemPopSelectLlRoot = itemPopSelectLlRoot;
    this.itemPopTvCamerListFilterTitle = itemPopTvCamerListFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAdapterCameraListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopAdapterCameraListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout root and bind always receives
    // that root, not the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_pop_adapter_camera_list_filter, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAdapterCameraListFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_pop_rv_camer_list_filter;
      RecyclerView itemPopRvCamerListFilter = rootView.findViewById(id);
      if (itemPopRvCamerListFilter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It only runs
      // after the RecyclerView lookup has succeeded.
      RelativeLayout itemPopSelectLlRoot = (RelativeLayout) rootView;

      id = R.id.item_pop_tv_camer_list_filter_title;
      TextView itemPopTvCamerListFilterTitle = rootView.findViewById(id);
      if (itemPopTvCamerListFilterTitle == null) {
        break missingId;
      }

      return new ItemPopAdapterCameraListFilterBinding((RelativeLayout) rootView,
          itemPopRvCamerListFilter, itemPopSelectLlRoot, itemPopTvCamerListFilterTitle);
    }
    // id still holds the lookup that broke out, e.g. item_pop_tv_camer_list_filter_title when only
    // the title is absent. getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated item_adapter_home_device_statistics_info layout, whose root is a
 * LinearLayout, to final typed fields for its six required children. The inflate overloads create
 * the view tree and hand its root to bind. bind looks up each child by id, in field order, and
 * either returns an instance or throws a NullPointerException naming the first missing id. Unlike
 * the RelativeLayout-rooted bindings, none of the fields here aliases the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterHomeDeviceStatisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSystemIcon;

  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvSystemName;

  @NonNull
  public final View viewSpace;

  private ItemAdapterHomeDeviceStatisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSystemIcon, @NonNull RelativeLayout rlMenuItem,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvSystemName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivSystemIcon = ivSystemIcon;
    this.rlMenuItem = rlMenuItem;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvSystemName = tvSystemName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHomeDeviceStatisticsInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeDeviceStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. That keeps root as the layout's own LinearLayout
    // and not the parent, which matters for the cast in bind.
    View root = inflater.inflate(R.layout.item_adapter_home_device_statistics_info, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeDeviceStatisticsInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The six lookups stop at the first null. For example, a layout without tv_device_count
      // leaves id at R.id.tv_device_count, and tv_device_title, tv_system_name and view_space are
      // not searched.
      id = R.id.iv_system_icon;
      ImageView ivSystemIcon = rootView.findViewById(id);
      if (ivSystemIcon == null) {
        break missingId;
      }

      id = R.id.rl_menu_item;
      RelativeLayout rlMenuItem = rootView.findViewById(id);
      if (rlMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = rootView.findViewById(id);
      if (tvSystemName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore fails with ClassCastException instead of the missing-view exception.
      return new ItemAdapterHomeDeviceStatisticsInfoBinding((LinearLayout) rootView, ivSystemIcon,
          rlMenuItem, tvDeviceCount, tvDeviceTitle, tvSystemName, viewSpace);
    }
    // Only reachable by a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

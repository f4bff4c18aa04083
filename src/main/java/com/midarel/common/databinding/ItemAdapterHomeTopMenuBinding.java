/*
 * Binds one inflated item_adapter_home_top_menu layout to final fields for an icon, a count text,
 * a title text, and rlMenuItem. rlMenuItem is the RelativeLayout root itself. Both inflate
 * overloads end in bind. bind checks the three children in field order and returns the binding, or
 * throws a NullPointerException naming the first id not found.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterHomeTopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeMenuIc;

  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final TextView tvHomeMenuCount;

  @NonNull
  public final TextView tvHomeMenuTitle;

  private ItemAdapterHomeTopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHomeMenuIc, @NonNull RelativeLayout rlMenuItem,
      @NonNull TextView tvHomeMenuCount, @NonNull TextView tvHomeMenuTitle) {
    this.rootView = rootView;
    this.ivHomeMenuIc = ivHomeMenuIc;
    this.rlMenuItem = rlMenuItem;
    this.tvHomeMenuCount = tvHomeMenuCount;
    this.tvHomeMenuTitle = tvHomeMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_adapter_home_top_menu, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeTopMenuBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_home_menu_ic;
      ImageView ivHomeMenuIc = rootView.findViewById(id);
      if (ivHomeMenuIc == null) {
        break missingId;
      }

      // The root doubles as rlMenuItem. The cast follows the icon lookup, so a missing icon is
      // reported before a wrong root type raises ClassCastException.
      RelativeLayout rlMenuItem = (RelativeLayout) rootView;

      // Order matters for the message. For example, with both the count and title missing, id is
      // left at R.id.tv_home_menu_count, so only the count is named.
      id = R.id.tv_home_menu_count;
      TextView tvHomeMenuCount = rootView.findViewById(id);
      if (tvHomeMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_title;
      TextView tvHomeMenuTitle = rootView.findViewById(id);
      if (tvHomeMenuTitle == null) {
        break missingId;
      }

      return new ItemAdapterHomeTopMenuBinding((RelativeLayout) rootView, ivHomeMenuIc, rlMenuItem,
          tvHomeMenuCount, tvHomeMenuTitle);
    }
    // Only a break leads here; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

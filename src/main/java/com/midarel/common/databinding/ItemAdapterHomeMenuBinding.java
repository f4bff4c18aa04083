/*
 * Binds one inflated item_adapter_home_menu layout to final fields for a menu icon, a title text,
 * and rlMenuItem. rlMenuItem is the RelativeLayout root itself, not a found child. inflate builds
 * the tree and passes its root to bind. bind does two id lookups and either returns the binding or
 * throws a NullPointerException naming the missing id.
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

public final class ItemAdapterHomeMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeMenuIc;

  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final TextView tvHomeMenuTitle;

  private ItemAdapterHomeMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHomeMenuIc, @NonNull RelativeLayout rlMenuItem,
      @NonNull TextView tvHomeMenuTitle) {
    this.rootView = rootView;
    this.ivHomeMenuIc = ivHomeMenuIc;
    this.rlMenuItem = rlMenuItem;
    this.tvHomeMenuTitle = tvHomeMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's root. The parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_adapter_home_menu, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeMenuBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_home_menu_ic;
      ImageView ivHomeMenuIc = rootView.findViewById(id);
      if (ivHomeMenuIc == null) {
        break missingId;
      }

      // The root doubles as rlMenuItem. This cast runs only after the icon lookup succeeds, so a
      // missing icon is reported before a wrong root type would raise ClassCastException.
      RelativeLayout rlMenuItem = (RelativeLayout) rootView;

      id = R.id.tv_home_menu_title;
      TextView tvHomeMenuTitle = rootView.findViewById(id);
      if (tvHomeMenuTitle == null) {
        break missingId;
      }

      return new ItemAdapterHomeMenuBinding((RelativeLayout) rootView, ivHomeMenuIc, rlMenuItem,
          tvHomeMenuTitle);
    }
    // Only a break reaches this line, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

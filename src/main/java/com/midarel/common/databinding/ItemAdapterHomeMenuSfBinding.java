/*
 * Binds one inflated item_adapter_home_menu_sf layout to final fields for a menu icon, a title
 * text, and rlMenuItem. rlMenuItem is the RelativeLayout root itself. The field set and lookup
 * order match those of the plain home menu binding; only the layout resource differs. inflate
 * builds the tree and bind either returns the binding or throws a NullPointerException naming the
 * missing id.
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

public final class ItemAdapterHomeMenuSfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeMenuIc;

  @NonNull
  public final RelativeLayout rlMenuItem;

  @NonNull
  public final TextView tvHomeMenuTitle;

  private ItemAdapterHomeMenuSfBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAdapterHomeMenuSfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHomeMenuSfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the view given to bind is always the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_adapter_home_menu_sf, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHomeMenuSfBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_home_menu_ic;
      ImageView ivHomeMenuIc = rootView.findViewById(id);
      if (ivHomeMenuIc == null) {
        break missingId;
      }

      // The root stands in as rlMenuItem. The cast comes after the icon lookup, so a missing icon
      // is reported before a wrong root type raises ClassCastException.
      RelativeLayout rlMenuItem = (RelativeLayout) rootView;

      id = R.id.tv_home_menu_title;
      TextView tvHomeMenuTitle = rootView.findViewById(id);
      if (tvHomeMenuTitle == null) {
        break missingId;
      }

      return new ItemAdapterHomeMenuSfBinding((RelativeLayout) rootView, ivHomeMenuIc, rlMenuItem,
          tvHomeMenuTitle);
    }
    // Only a break reaches here, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

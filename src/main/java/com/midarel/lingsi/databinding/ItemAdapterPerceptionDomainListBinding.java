/*
 * Binds a LinearLayout row with a logo image and three text views. Either inflate overload passes
 * the new view to bind, which confirms the four children in field order before the private
 * constructor runs. Every public field of a returned instance is non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterPerceptionDomainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  /**
   * The constructor is private, so the only way in is bind, which passes views it has already
   * null-checked.
   */
  private ItemAdapterPerceptionDomainListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLogo, @NonNull TextView tvItemCount, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.tvItemCount = tvItemCount;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPerceptionDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPerceptionDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields params suited to that parent while leaving
    // the row detached. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_adapter_perception_domain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPerceptionDomainListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // The order is iv_item_logo, tv_item_count, tv_item_desc, tv_item_name. If tv_item_count is
    // absent, id still holds tv_item_count at the break, so the error names it even when the later
    // text views are missing too.
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout rooted in another view type throws
      // ClassCastException here.
      return new ItemAdapterPerceptionDomainListBinding((LinearLayout) rootView, ivItemLogo,
          tvItemCount, tvItemDesc, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

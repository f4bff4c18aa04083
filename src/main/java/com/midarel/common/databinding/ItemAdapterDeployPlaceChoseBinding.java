/*
 * Binds the views of the item_adapter_deploy_place_chose layout to typed fields. inflate creates
 * the layout and hands its root to bind, which looks up each required child by id and either
 * builds the binding or throws. The root must be a RelativeLayout, and rlItem refers to that same
 * root object rather than to a child.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterDeployPlaceChoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvItemDeployPlaceChose;

  private ItemAdapterDeployPlaceChoseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvItemDeployPlaceChose) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvItemDeployPlaceChose = tvItemDeployPlaceChose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployPlaceChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployPlaceChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_deploy_place_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployPlaceChoseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // No lookup is done for rlItem; the root itself is cast, so a root of any other type fails
      // here with a ClassCastException before any id is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_item_deploy_place_chose;
      TextView tvItemDeployPlaceChose = rootView.findViewById(id);
      if (tvItemDeployPlaceChose == null) {
        break missingId;
      }

      return new ItemAdapterDeployPlaceChoseBinding((RelativeLayout) rootView, rlItem,
          tvItemDeployPlaceChose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

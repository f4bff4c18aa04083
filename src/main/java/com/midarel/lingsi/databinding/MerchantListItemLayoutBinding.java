/*
 * Binds a list row with a RelativeLayout root, a name TextView and a state ImageView. inflate
 * creates the row under an optional parent and passes it to bind. bind resolves both children by
 * id and builds the binding only when both are present; otherwise it throws and names the missing
 * id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class MerchantListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final ImageView stateIv;

  private MerchantListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView merchantNameTv, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.merchantNameTv = merchantNameTv;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, because attachToRoot is false. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.merchant_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // merchantNameTv is checked first, so if both ids are missing the message names
    // merchantNameTv. stateIv is reported only when the name view was found and the image was not.
    missingId: {
      id = R.id.merchantNameTv;
      TextView merchantNameTv = rootView.findViewById(id);
      if (merchantNameTv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = rootView.findViewById(id);
      if (stateIv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, and throws ClassCastException if the row's root is
      // not a RelativeLayout.
      return new MerchantListItemLayoutBinding((RelativeLayout) rootView, merchantNameTv, stateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

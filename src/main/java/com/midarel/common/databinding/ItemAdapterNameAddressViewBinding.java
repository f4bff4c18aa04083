/*
 * Binds one inflated item_adapter_name_address_view layout to a single final TextView field, with
 * the RelativeLayout root kept privately and exposed through getRoot. inflate creates the view
 * tree and passes its root to bind. bind returns the binding or throws a NullPointerException
 * naming the missing text view.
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

public final class ItemAdapterNameAddressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAdapterTv;

  private ItemAdapterNameAddressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAdapterTv) {
    this.rootView = rootView;
    this.itemAdapterTv = itemAdapterTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNameAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNameAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_adapter_name_address_view, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNameAddressViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_adapter_tv;
      TextView itemAdapterTv = rootView.findViewById(id);
      if (itemAdapterTv == null) {
        break missingId;
      }

      // The root is cast only after the text view is found. A non-RelativeLayout root therefore
      // throws ClassCastException here, not earlier.
      return new ItemAdapterNameAddressViewBinding((RelativeLayout) rootView, itemAdapterTv);
    }
    // Reachable only by the break above, with id equal to R.id.item_adapter_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

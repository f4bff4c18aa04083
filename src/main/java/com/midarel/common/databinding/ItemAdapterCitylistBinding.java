/*
 * Inflates the item_adapter_citylist layout and binds its check icon, name text and container; the
 * container field is the root itself, so only two ids are looked up. A missing id ends in a
 * NullPointerException that names it.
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

public final class ItemAdapterCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llAreaItem;

  @NonNull
  public final TextView tvCityName;

  private ItemAdapterCitylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAreaItem, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llAreaItem = llAreaItem;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCitylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // An iv_check view whose type is not ImageView throws ClassCastException on this assignment
      // rather than breaking out.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so llAreaItem and getRoot return the same
      // object, and a root that is not a LinearLayout throws ClassCastException at this line.
      LinearLayout llAreaItem = (LinearLayout) rootView;

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      return new ItemAdapterCitylistBinding((LinearLayout) rootView, ivCheck, llAreaItem,
          tvCityName);
    }
    // Reached only when iv_check or tv_city_name is absent; id holds whichever was checked last,
    // and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

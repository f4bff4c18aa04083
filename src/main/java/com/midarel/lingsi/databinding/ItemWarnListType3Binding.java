/*
 * Wraps the item_warn_list_type3 layout in a holder with an ImageView and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which checks iv_device_type and then
 * tv_device_count and returns the holder only if both exist.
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

public final class ItemWarnListType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceCount;

  private ItemWarnListType3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvDeviceCount) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceCount = tvDeviceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnListType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent container is at hand; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnListType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.item_warn_list_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnListType3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_device_type;
      ImageView ivDeviceType = rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      // Checked second, so it is named in the error only when iv_device_type was found.
      id = R.id.tv_device_count;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      return new ItemWarnListType3Binding((LinearLayout) rootView, ivDeviceType, tvDeviceCount);
    }
    // The value left in id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

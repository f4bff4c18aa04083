/*
 * Binds the item_adapter_pop_filter_device_type layout: a LinearLayout root and one name TextView.
 * The root is stored twice, in the private field behind getRoot and in the public rootView field.
 * bind casts the root first, then looks up tv_name, and throws a NullPointerException naming
 * tv_name if it is absent.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ItemAdapterPopFilterDeviceTypeBinding implements ViewBinding {
  /**
   * This private field backs getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * rootView is the public field and refers to the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemAdapterPopFilterDeviceTypeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.root = root;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdapterPopFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPopFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is added below only when requested.
    View root = inflater.inflate(R.layout.item_adapter_pop_filter_device_type, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPopFilterDeviceTypeBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before the child lookup, so a root of the wrong type throws
      // ClassCastException even when tv_name is missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The same root is passed for both the root and rootView parameters.
      return new ItemAdapterPopFilterDeviceTypeBinding(root, root, tvName);
    }
    // The only id that can reach here is tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

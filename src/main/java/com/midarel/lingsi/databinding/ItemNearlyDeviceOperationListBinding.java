/*
 * Wraps the item_nearly_device_operation_list layout in a holder that exposes its one TextView.
 * Both inflate overloads inflate the layout and pass the root to bind. Because the constructor is
 * private, every way of getting a holder goes through the same id lookup and fails the same way
 * when the view is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemNearlyDeviceOperationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView operationName;

  private ItemNearlyDeviceOperationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView operationName) {
    this.rootView = rootView;
    this.operationName = operationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearlyDeviceOperationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearlyDeviceOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.item_nearly_device_operation_list, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearlyDeviceOperationListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.operation_name;
      TextView operationName = rootView.findViewById(id);
      if (operationName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root passed in is a ConstraintLayout.
      return new ItemNearlyDeviceOperationListBinding((ConstraintLayout) rootView, operationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_toast_monitor_point_operation_success layout: a LinearLayout root with a single
 * text view, toast_message. Both inflate overloads create the tree and delegate to bind. bind
 * looks up the text view and returns the binding, or throws a NullPointerException naming the id
 * when it is absent. bind also accepts a tree built elsewhere whose root is a LinearLayout.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemToastMonitorPointOperationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMessage;

  /**
   * Private, so the text view has always been checked for null before an instance exists.
   */
  private ItemToastMonitorPointOperationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToastMonitorPointOperationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastMonitorPointOperationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without being attached to it. If
    // attachToParent is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_toast_monitor_point_operation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastMonitorPointOperationSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Only one view is required, so a failure always reports toast_message.
    missingId: {
      id = R.id.toast_message;
      // A view with this id that is not a TextView fails the implicit cast rather than returning
      // null.
      TextView toastMessage = rootView.findViewById(id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemToastMonitorPointOperationSuccessBinding((LinearLayout) rootView,
          toastMessage);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

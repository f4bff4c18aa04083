/*
 * Binds the device demo mode dialog layout to typed fields. The LinearLayout root itself is
 * exposed as llReadyUpdate, next to four text views. inflate builds the tree from
 * R.layout.dialog_device_demo_mode and passes its root to bind. bind casts the root and then
 * requires the four text views in order. The first one missing raises a NullPointerException
 * naming its resource.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogDeviceDemoModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReadyUpdate;

  @NonNull
  public final TextView tvDemoCancel;

  @NonNull
  public final TextView tvDialogDemo;

  @NonNull
  public final TextView tvDialogDemoDescription;

  @NonNull
  public final TextView tvDialogDemoTitle;

  private DialogDeviceDemoModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReadyUpdate, @NonNull TextView tvDemoCancel,
      @NonNull TextView tvDialogDemo, @NonNull TextView tvDialogDemoDescription,
      @NonNull TextView tvDialogDemoTitle) {
    this.rootView = rootView;
    this.llReadyUpdate = llReadyUpdate;
    this.tvDemoCancel = tvDemoCancel;
    this.tvDialogDemo = tvDialogDemo;
    this.tvDialogDemoDescription = tvDialogDemoDescription;
    this.tvDialogDemoTitle = tvDialogDemoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDemoModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDemoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root. parent then
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_device_demo_mode, parent, false);
    // attachToParent true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDemoModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup here: the root is used directly, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout llReadyUpdate = (LinearLayout) rootView;

      // Example: if tv_demo_cancel and tv_dialog_demo exist but tv_dialog_demo_description does
      // not, id is R.id.tv_dialog_demo_description at the break. tv_dialog_demo_title is skipped.
      id = R.id.tv_demo_cancel;
      TextView tvDemoCancel = rootView.findViewById(id);
      if (tvDemoCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_demo;
      TextView tvDialogDemo = rootView.findViewById(id);
      if (tvDialogDemo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_demo_description;
      TextView tvDialogDemoDescription = rootView.findViewById(id);
      if (tvDialogDemoDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_demo_title;
      TextView tvDialogDemoTitle = rootView.findViewById(id);
      if (tvDialogDemoTitle == null) {
        break missingId;
      }

      // Reached only after all four text views were found.
      return new DialogDeviceDemoModeBinding((LinearLayout) rootView, llReadyUpdate, tvDemoCancel,
          tvDialogDemo, tvDialogDemoDescription, tvDialogDemoTitle);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

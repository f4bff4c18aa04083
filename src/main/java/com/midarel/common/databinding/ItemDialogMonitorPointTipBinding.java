/*
 * Inflates or wraps the item_dialog_monitor_point_tip layout and keeps typed references to an
 * ImageView, a TextView and the LinearLayout root, which is stored twice. The inflate overloads
 * produce a detached view, add it to a parent only when asked, then call bind. bind checks the two
 * ids in order and throws on the first one missing.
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

public final class ItemDialogMonitorPointTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogMonitorPointOperatingImvLoading;

  @NonNull
  public final TextView dialogMonitorPointOperatingTip;

  @NonNull
  public final LinearLayout llRoot;

  private ItemDialogMonitorPointTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogMonitorPointOperatingImvLoading,
      @NonNull TextView dialogMonitorPointOperatingTip, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.dialogMonitorPointOperatingImvLoading = dialogMonitorPointOperatingImvLoading;
    this.dialogMonitorPointOperatingTip = dialogMonitorPointOperatingTip;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMonitorPointTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMonitorPointTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_monitor_point_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMonitorPointTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so when both views are absent the exception names this id.
      id = R.id.dialog_monitor_point_operating_imv_loading;
      ImageView dialogMonitorPointOperatingImvLoading = rootView.findViewById(id);
      if (dialogMonitorPointOperatingImvLoading == null) {
        break missingId;
      }

      id = R.id.dialog_monitor_point_operating_tip;
      TextView dialogMonitorPointOperatingTip = rootView.findViewById(id);
      if (dialogMonitorPointOperatingTip == null) {
        break missingId;
      }

      // This cast and the one in the constructor call both require a LinearLayout root, and the
      // two fields then hold the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemDialogMonitorPointTipBinding((LinearLayout) rootView,
          dialogMonitorPointOperatingImvLoading, dialogMonitorPointOperatingTip, llRoot);
    }
    // id holds the constant whose lookup returned null, either the loading image or the tip text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

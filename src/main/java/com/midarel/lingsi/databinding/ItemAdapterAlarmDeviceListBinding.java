/*
 * Binds the six child views of one alarm device list row, two images and four text views, to typed
 * fields for an adapter to fill. inflate builds the row from its layout and passes the root to
 * bind. bind resolves the children by id in declaration order and reaches the private constructor
 * only when all six are found, so every field of a returned binding is non-null. A missing child
 * makes bind throw a NullPointerException naming it.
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

public final class ItemAdapterAlarmDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArraw;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  private ItemAdapterAlarmDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArraw, @NonNull ImageView ivDeviceType,
      @NonNull TextView tvDeviceType, @NonNull TextView tvName, @NonNull TextView tvSn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArraw = ivArraw;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceType = tvDeviceType;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row with no parent, so its root carries no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemAdapterAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; adding to it happens next,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_alarm_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAlarmDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters only for reporting. With both tv_sn and tv_status absent, the break happens
      // at tv_sn, so id holds R.id.tv_sn and tv_status is never looked up.
      id = R.id.iv_arraw;
      ImageView ivArraw = rootView.findViewById(id);
      if (ivArraw == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires the row root itself to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemAdapterAlarmDeviceListBinding((LinearLayout) rootView, ivArraw, ivDeviceType,
          tvDeviceType, tvName, tvSn, tvStatus);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

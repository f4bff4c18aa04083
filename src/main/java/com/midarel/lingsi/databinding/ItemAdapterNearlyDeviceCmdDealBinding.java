/*
 * Binds a LinearLayout row with a command icon, a ShadowLayout container and two text views.
 * inflate creates the view detached, optionally adds it to the parent, and defers to bind, which
 * verifies the four children before the private constructor stores them. A returned instance has
 * no null fields.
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

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemAdapterNearlyDeviceCmdDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCmd;

  /**
   * This field is typed as the shared widgets package's ShadowLayout, so the view at sl_bg must be
   * exactly that type or a subclass.
   */
  @NonNull
  public final ShadowLayout slBg;

  @NonNull
  public final TextView tvCmd;

  @NonNull
  public final TextView tvWarningTime;

  private ItemAdapterNearlyDeviceCmdDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCmd, @NonNull ShadowLayout slBg, @NonNull TextView tvCmd,
      @NonNull TextView tvWarningTime) {
    this.rootView = rootView;
    this.ivCmd = ivCmd;
    this.slBg = slBg;
    this.tvCmd = tvCmd;
    this.tvWarningTime = tvWarningTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterNearlyDeviceCmdDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterNearlyDeviceCmdDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the add happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_nearly_device_cmd_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterNearlyDeviceCmdDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // The lookups run iv_cmd, sl_bg, tv_cmd, tv_warning_time, and the first missing one ends the
    // search. If sl_bg holds a view of another type, the assignment throws ClassCastException
    // instead of the missing-view error.
    missingId: {
      id = R.id.iv_cmd;
      ImageView ivCmd = rootView.findViewById(id);
      if (ivCmd == null) {
        break missingId;
      }

      id = R.id.sl_bg;
      ShadowLayout slBg = rootView.findViewById(id);
      if (slBg == null) {
        break missingId;
      }

      id = R.id.tv_cmd;
      TextView tvCmd = rootView.findViewById(id);
      if (tvCmd == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView tvWarningTime = rootView.findViewById(id);
      if (tvWarningTime == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type fails here after every child was
      // found.
      return new ItemAdapterNearlyDeviceCmdDealBinding((LinearLayout) rootView, ivCmd, slBg, tvCmd,
          tvWarningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

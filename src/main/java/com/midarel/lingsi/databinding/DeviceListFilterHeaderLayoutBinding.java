/*
 * Binds a small header layout with a ConstraintLayout root, one ImageView and one TextView. bind
 * requires filter_iv, then title_tv, and throws a NullPointerException naming the first one
 * absent. The inflate overloads inflate the header layout and pass its root to bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DeviceListFilterHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final TextView titleTv;

  private DeviceListFilterHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListFilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListFilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the header's own ConstraintLayout; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_list_filter_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListFilterHeaderLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If filter_iv is missing, title_tv is never looked up, and the message names filter_iv.
    missingId: {
      id = R.id.filter_iv;
      ImageView filterIv = rootView.findViewById(id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout or subclass, otherwise it throws
      // ClassCastException.
      return new DeviceListFilterHeaderLayoutBinding((ConstraintLayout) rootView, filterIv, titleTv);
    }
    // getResourceName yields the full package:type/entry name for the message, such as one ending
    // in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

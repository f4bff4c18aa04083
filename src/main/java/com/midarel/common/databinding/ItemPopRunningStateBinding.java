/*
 * Binds the item_pop_running_state layout into one object with a typed field for each of its
 * views: a LinearLayout root, three images, a RecyclerView and two text views. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and either
 * returns the filled binding or throws, naming the first id it could not find. Callers may also
 * call bind directly on a tree they inflated themselves, as long as its root is a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopRunningStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceTypeLogo;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final RecyclerView rvRunningStateContent;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view before
   * passing it here.
   */
  private ItemPopRunningStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeviceTypeLogo, @NonNull ImageView ivFresh,
      @NonNull RecyclerView rvRunningStateContent, @NonNull TextView tvDeviceState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDeviceTypeLogo = ivDeviceTypeLogo;
    this.ivFresh = ivFresh;
    this.rvRunningStateContent = rvRunningStateContent;
    this.tvDeviceState = tvDeviceState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemPopRunningStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopRunningStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attaching is
    // left to the step below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_pop_running_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopRunningStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried. So if both iv_close
    // and tv_time were missing, only iv_close would be reported.
    missingId: {
      id = R.id.iv_close;
      // findViewById searches the root and all its descendants; a view found under this id but of
      // another type fails the implicit cast with ClassCastException rather than a null.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device_type_logo;
      ImageView ivDeviceTypeLogo = rootView.findViewById(id);
      if (ivDeviceTypeLogo == null) {
        break missingId;
      }

      id = R.id.iv_fresh;
      ImageView ivFresh = rootView.findViewById(id);
      if (ivFresh == null) {
        break missingId;
      }

      id = R.id.rv_running_state_content;
      RecyclerView rvRunningStateContent = rootView.findViewById(id);
      if (rvRunningStateContent == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPopRunningStateBinding((LinearLayout) rootView, ivClose, ivDeviceTypeLogo,
          ivFresh, rvRunningStateContent, tvDeviceState, tvTime);
    }
    // Turns the numeric id into its full package:type/name form so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

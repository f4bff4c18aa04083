/*
 * Holds typed references to the views of the pop_scan_result layout, whose root is a LinearLayout.
 * Both inflate overloads create the tree with LayoutInflater and hand its top view to bind, which
 * finds eighteen required children by id, casts each to its field type and passes them all to the
 * private constructor. Construction happens only after every lookup succeeds, so all public fields
 * are non-null for the life of the binding. If any id is absent, bind throws NullPointerException
 * naming that id, and if a view has an unexpected type the cast throws ClassCastException.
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

import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

public final class PopScanResultBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so only a LinearLayout top view can be bound;
   * getRoot hands back that same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceOnlineState;

  @NonNull
  public final ImageView ivDeviceSignalState;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivDeviceUpTime;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llResultHas;

  @NonNull
  public final LinearLayout llResultNo;

  /**
   * Typed as TouchRecycleView, so the view found under rv_device_tags must be that class or a
   * subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final TouchRecycleView rvDeviceTags;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOnlineState;

  @NonNull
  public final TextView tvDevicePosition;

  @NonNull
  public final TextView tvDeviceSignalState;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnNone;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceUpTime;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Parameters are stored one-to-one; ten of them are TextViews, so the argument order in bind's
   * constructor call must follow this list exactly, since swapping two would still compile but put
   * the wrong view in a field.
   */
  private PopScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceOnlineState, @NonNull ImageView ivDeviceSignalState,
      @NonNull ImageView ivDeviceType, @NonNull ImageView ivDeviceUpTime,
      @NonNull ImageView ivPullClose, @NonNull LinearLayout llResultHas,
      @NonNull LinearLayout llResultNo, @NonNull TouchRecycleView rvDeviceTags,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOnlineState,
      @NonNull TextView tvDevicePosition, @NonNull TextView tvDeviceSignalState,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceSnNone,
      @NonNull TextView tvDeviceState, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceUpTime, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivDeviceOnlineState = ivDeviceOnlineState;
    this.ivDeviceSignalState = ivDeviceSignalState;
    this.ivDeviceType = ivDeviceType;
    this.ivDeviceUpTime = ivDeviceUpTime;
    this.ivPullClose = ivPullClose;
    this.llResultHas = llResultHas;
    this.llResultNo = llResultNo;
    this.rvDeviceTags = rvDeviceTags;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOnlineState = tvDeviceOnlineState;
    this.tvDevicePosition = tvDevicePosition;
    this.tvDeviceSignalState = tvDeviceSignalState;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnNone = tvDeviceSnNone;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceUpTime = tvDeviceUpTime;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflater returns the layout's own
    // LinearLayout; bind depends on that, because the parent would fail the root cast or be
    // searched instead. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; a single failed lookup breaks out of the
    // whole block with id still set to the failing id, skipping the constructor.
    missingId: {
      id = R.id.iv_device_online_state;
      // findViewById searches the root and all its descendants, so a required view may sit at any
      // depth inside the layout.
      ImageView ivDeviceOnlineState = (ImageView) rootView.findViewById(id);
      if (ivDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_device_signal_state;
      ImageView ivDeviceSignalState = (ImageView) rootView.findViewById(id);
      if (ivDeviceSignalState == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = (ImageView) rootView.findViewById(id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_device_up_time;
      ImageView ivDeviceUpTime = (ImageView) rootView.findViewById(id);
      if (ivDeviceUpTime == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = (ImageView) rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_result_has;
      // Both ll_result_has and ll_result_no are required; a layout missing either one fails
      // binding even if only one of them is ever shown.
      LinearLayout llResultHas = (LinearLayout) rootView.findViewById(id);
      if (llResultHas == null) {
        break missingId;
      }

      id = R.id.ll_result_no;
      LinearLayout llResultNo = (LinearLayout) rootView.findViewById(id);
      if (llResultNo == null) {
        break missingId;
      }

      id = R.id.rv_device_tags;
      // A view with this id but a different class would throw ClassCastException here rather than
      // the missing-view NullPointerException.
      TouchRecycleView rvDeviceTags = (TouchRecycleView) rootView.findViewById(id);
      if (rvDeviceTags == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_online_state;
      TextView tvDeviceOnlineState = (TextView) rootView.findViewById(id);
      if (tvDeviceOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_device_position;
      TextView tvDevicePosition = (TextView) rootView.findViewById(id);
      if (tvDevicePosition == null) {
        break missingId;
      }

      id = R.id.tv_device_signal_state;
      TextView tvDeviceSignalState = (TextView) rootView.findViewById(id);
      if (tvDeviceSignalState == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = (TextView) rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_none;
      TextView tvDeviceSnNone = (TextView) rootView.findViewById(id);
      if (tvDeviceSnNone == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = (TextView) rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_up_time;
      TextView tvDeviceUpTime = (TextView) rootView.findViewById(id);
      if (tvDeviceUpTime == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = (TextView) rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; the root cast is the last
      // check and fails if the passed view is not a LinearLayout.
      return new PopScanResultBinding((LinearLayout) rootView, ivDeviceOnlineState,
          ivDeviceSignalState, ivDeviceType, ivDeviceUpTime, ivPullClose, llResultHas, llResultNo,
          rvDeviceTags, tvDeviceName, tvDeviceOnlineState, tvDevicePosition, tvDeviceSignalState,
          tvDeviceSn, tvDeviceSnNone, tvDeviceState, tvDeviceType, tvDeviceUpTime, tvViewDetail);
    }
    // Runs only after a break; e.g. if every lookup through ll_result_has succeeds but
    // ll_result_no is absent, id holds the ll_result_no id and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one city device list item layout, each found once by id
 * so callers avoid repeated lookups. Both inflate overloads inflate
 * R.layout.city_device_list_item_layout and hand its root to bind. bind looks up 24 child views in
 * a fixed order. It either builds the binding through the private constructor or throws, naming
 * the first missing id. getRoot returns the ConstraintLayout root, and the public fields are final
 * and set once.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

public final class CityDeviceListItemLayoutBinding implements ViewBinding {
  /**
   * Root of the item layout; bind casts whatever view it is given to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier displays nothing, yet bind treats it as required like every other field, so deleting
   * it from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceAddressTv;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceNetTv;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceSnTv;

  @NonNull
  public final ConstraintLayout deviceStatusCl;

  @NonNull
  public final TextView deviceStatusTv;

  @NonNull
  public final TextView deviceTag;

  @NonNull
  public final FlexboxLayoutView deviceTagFlv;

  @NonNull
  public final TextView deviceTimeTv;

  @NonNull
  public final TextView deviceTypeNameTv;

  /**
   * Looked up as plain View, so the views under divider1, divider2 and divider3 can be of any
   * class without a ClassCastException.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView projectTv;

  @NonNull
  public final TextView signalTv;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter after
   * checking each one for null.
   */
  private CityDeviceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView deviceAddress, @NonNull TextView deviceAddressTv,
      @NonNull ImageView deviceIconIv, @NonNull TextView deviceNameTv,
      @NonNull TextView deviceNetTv, @NonNull TextView deviceSn, @NonNull TextView deviceSnTv,
      @NonNull ConstraintLayout deviceStatusCl, @NonNull TextView deviceStatusTv,
      @NonNull TextView deviceTag, @NonNull FlexboxLayoutView deviceTagFlv,
      @NonNull TextView deviceTimeTv, @NonNull TextView deviceTypeNameTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull TextView flagTv,
      @NonNull TextView netTv, @NonNull ImageView point1, @NonNull ImageView point2,
      @NonNull TextView project, @NonNull TextView projectTv, @NonNull TextView signalTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deviceAddress = deviceAddress;
    this.deviceAddressTv = deviceAddressTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceNetTv = deviceNetTv;
    this.deviceSn = deviceSn;
    this.deviceSnTv = deviceSnTv;
    this.deviceStatusCl = deviceStatusCl;
    this.deviceStatusTv = deviceStatusTv;
    this.deviceTag = deviceTag;
    this.deviceTagFlv = deviceTagFlv;
    this.deviceTimeTv = deviceTimeTv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flagTv = flagTv;
    this.netTv = netTv;
    this.point1 = point1;
    this.point2 = point2;
    this.project = project;
    this.projectTv = projectTv;
    this.signalTv = signalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root and its layout_
   * attributes are not applied; use the three-argument form when the view will go into a known
   * parent.
   */
  @NonNull
  public static CityDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams of the parent's type;
    // attaching is done separately below because inflate with attach true would return the parent
    // instead of the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.city_device_list_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id before building anything, so a binding is either complete or not
   * created at all.
   */
  @NonNull
  public static CityDeviceListItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the throw below.
    missingId: {
      // The checks run in this fixed order and stop at the first failure: if both device_sn and
      // signal_tv were missing, only device_sn would be named in the exception.
      id = R.id.barrier;
      // findViewById searches rootView and its descendants; the result is cast to the local's
      // type, so a view of the wrong class under this id throws ClassCastException rather than
      // breaking out.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.device_address;
      TextView deviceAddress = rootView.findViewById(id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.device_address_tv;
      TextView deviceAddressTv = rootView.findViewById(id);
      if (deviceAddressTv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = rootView.findViewById(id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_net_tv;
      TextView deviceNetTv = rootView.findViewById(id);
      if (deviceNetTv == null) {
        break missingId;
      }

      id = R.id.device_sn;
      TextView deviceSn = rootView.findViewById(id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_sn_tv;
      TextView deviceSnTv = rootView.findViewById(id);
      if (deviceSnTv == null) {
        break missingId;
      }

      id = R.id.device_status_cl;
      ConstraintLayout deviceStatusCl = rootView.findViewById(id);
      if (deviceStatusCl == null) {
        break missingId;
      }

      id = R.id.device_status_tv;
      TextView deviceStatusTv = rootView.findViewById(id);
      if (deviceStatusTv == null) {
        break missingId;
      }

      id = R.id.device_tag;
      TextView deviceTag = rootView.findViewById(id);
      if (deviceTag == null) {
        break missingId;
      }

      id = R.id.device_tag_flv;
      FlexboxLayoutView deviceTagFlv = rootView.findViewById(id);
      if (deviceTagFlv == null) {
        break missingId;
      }

      id = R.id.device_time_tv;
      TextView deviceTimeTv = rootView.findViewById(id);
      if (deviceTimeTv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = rootView.findViewById(id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = rootView.findViewById(id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.net_tv;
      TextView netTv = rootView.findViewById(id);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = rootView.findViewById(id);
      if (project == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = rootView.findViewById(id);
      if (projectTv == null) {
        break missingId;
      }

      id = R.id.signal_tv;
      TextView signalTv = rootView.findViewById(id);
      if (signalTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so every argument here is non-null.
      return new CityDeviceListItemLayoutBinding((ConstraintLayout) rootView, barrier,
          deviceAddress, deviceAddressTv, deviceIconIv, deviceNameTv, deviceNetTv, deviceSn,
          deviceSnTv, deviceStatusCl, deviceStatusTv, deviceTag, deviceTagFlv, deviceTimeTv,
          deviceTypeNameTv, divider1, divider2, divider3, flagTv, netTv, point1, point2, project,
          projectTv, signalTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends with the entry, such as id/signal_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every id-bearing view of the camera_deploy_net_config_step_one layout:
 * five RadioButtons, two RadioGroups, four ConstraintLayout Groups and a Barrier, five
 * IpLabelEditView fields, text and image views, and two plain Views. inflate creates the tree and
 * passes its root to bind. bind resolves all 33 children one after another in declaration order,
 * casts the root to ConstraintLayout and hands everything to the private constructor. The first
 * null lookup stops the chain and becomes a NullPointerException naming that id, so a partially
 * filled binding is never returned.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.IpLabelEditView;
import com.midarel.lins_deploy.R;

public final class CameraDeployNetConfigStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PWDEt and SSIDTv keep their capitalised ids as field names; they are separate views from the
   * lowercase pwd and ssid TextViews declared further down.
   */
  @NonNull
  public final EditText PWDEt;

  @NonNull
  public final TextView SSIDTv;

  /**
   * A ConstraintLayout Barrier is a virtual helper that positions against the farthest edge of the
   * views it references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RadioButton cellularRb;

  /**
   * A ConstraintLayout Group applies a change to its visibility or elevation to every view it
   * references, so one call can show or hide the whole set.
   */
  @NonNull
  public final Group cellularStep;

  @NonNull
  public final ImageView clearIv;

  /**
   * The binding only types and stores this custom widget; any input handling belongs to the
   * IpLabelEditView class, not to this holder.
   */
  @NonNull
  public final IpLabelEditView defaultGatewayLabel;

  @NonNull
  public final RadioButton dhcpRb;

  @NonNull
  public final IpLabelEditView dns1Label;

  @NonNull
  public final IpLabelEditView dns2Label;

  @NonNull
  public final Group editIpStep;

  @NonNull
  public final Group ipConfigStep;

  @NonNull
  public final IpLabelEditView ipLabel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RadioButton lanRb;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView pwd;

  /**
   * A RadioGroup lets at most one of its RadioButton children be checked at a time; the layout
   * decides which buttons sit in rg and which in rg2.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final RadioButton staticIpRb;

  @NonNull
  public final IpLabelEditView subnetMaskLabel;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView warn;

  @NonNull
  public final RadioButton wifiRb;

  @NonNull
  public final Group wifiStep;

  /**
   * Arguments are positional and several share a type, including ten TextViews, so swapping two in
   * the call at the end of bind would still compile but wire the wrong views.
   */
  private CameraDeployNetConfigStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText PWDEt, @NonNull TextView SSIDTv, @NonNull Barrier barrier,
      @NonNull RadioButton cellularRb, @NonNull Group cellularStep, @NonNull ImageView clearIv,
      @NonNull IpLabelEditView defaultGatewayLabel, @NonNull RadioButton dhcpRb,
      @NonNull IpLabelEditView dns1Label, @NonNull IpLabelEditView dns2Label,
      @NonNull Group editIpStep, @NonNull Group ipConfigStep, @NonNull IpLabelEditView ipLabel,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull RadioButton lanRb, @NonNull View line,
      @NonNull View line2, @NonNull TextView nextTv, @NonNull TextView pwd, @NonNull RadioGroup rg,
      @NonNull RadioGroup rg2, @NonNull TextView ssid, @NonNull RadioButton staticIpRb,
      @NonNull IpLabelEditView subnetMaskLabel, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv7, @NonNull TextView warn,
      @NonNull RadioButton wifiRb, @NonNull Group wifiStep) {
    this.rootView = rootView;
    this.PWDEt = PWDEt;
    this.SSIDTv = SSIDTv;
    this.barrier = barrier;
    this.cellularRb = cellularRb;
    this.cellularStep = cellularStep;
    this.clearIv = clearIv;
    this.defaultGatewayLabel = defaultGatewayLabel;
    this.dhcpRb = dhcpRb;
    this.dns1Label = dns1Label;
    this.dns2Label = dns2Label;
    this.editIpStep = editIpStep;
    this.ipConfigStep = ipConfigStep;
    this.ipLabel = ipLabel;
    this.iv = iv;
    this.iv2 = iv2;
    this.lanRb = lanRb;
    this.line = line;
    this.line2 = line2;
    this.nextTv = nextTv;
    this.pwd = pwd;
    this.rg = rg;
    this.rg2 = rg2;
    this.ssid = ssid;
    this.staticIpRb = staticIpRb;
    this.subnetMaskLabel = subnetMaskLabel;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv7 = tv7;
    this.warn = warn;
    this.wifiRb = wifiRb;
    this.wifiStep = wifiStep;
  }

  /**
   * Returns the same ConstraintLayout cast in bind; this is the view to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraDeployNetConfigStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraDeployNetConfigStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.camera_deploy_net_config_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraDeployNetConfigStepOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.PWDEt;
      EditText PWDEt = rootView.findViewById(id);
      if (PWDEt == null) {
        break missingId;
      }

      id = R.id.SSIDTv;
      TextView SSIDTv = rootView.findViewById(id);
      if (SSIDTv == null) {
        break missingId;
      }

      // Helper views such as Barrier and Group are found like any other view because
      // ConstraintLayout helpers are Views with ids.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cellular_rb;
      RadioButton cellularRb = rootView.findViewById(id);
      if (cellularRb == null) {
        break missingId;
      }

      id = R.id.cellular_step;
      Group cellularStep = rootView.findViewById(id);
      if (cellularStep == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.default_gateway_label;
      IpLabelEditView defaultGatewayLabel = rootView.findViewById(id);
      if (defaultGatewayLabel == null) {
        break missingId;
      }

      id = R.id.dhcp_rb;
      RadioButton dhcpRb = rootView.findViewById(id);
      if (dhcpRb == null) {
        break missingId;
      }

      id = R.id.dns1_label;
      IpLabelEditView dns1Label = rootView.findViewById(id);
      if (dns1Label == null) {
        break missingId;
      }

      id = R.id.dns2_label;
      IpLabelEditView dns2Label = rootView.findViewById(id);
      if (dns2Label == null) {
        break missingId;
      }

      id = R.id.edit_ip_step;
      Group editIpStep = rootView.findViewById(id);
      if (editIpStep == null) {
        break missingId;
      }

      id = R.id.ip_config_step;
      Group ipConfigStep = rootView.findViewById(id);
      if (ipConfigStep == null) {
        break missingId;
      }

      id = R.id.ip_label;
      IpLabelEditView ipLabel = rootView.findViewById(id);
      if (ipLabel == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.lan_rb;
      RadioButton lanRb = rootView.findViewById(id);
      if (lanRb == null) {
        break missingId;
      }

      // line and line2 are fetched as plain View, so any view type under those ids passes; only a
      // null result stops binding.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.pwd;
      TextView pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rg2;
      RadioGroup rg2 = rootView.findViewById(id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = rootView.findViewById(id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.static_ip_rb;
      RadioButton staticIpRb = rootView.findViewById(id);
      if (staticIpRb == null) {
        break missingId;
      }

      id = R.id.subnet_mask_label;
      IpLabelEditView subnetMaskLabel = rootView.findViewById(id);
      if (subnetMaskLabel == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = rootView.findViewById(id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.wifi_rb;
      RadioButton wifiRb = rootView.findViewById(id);
      if (wifiRb == null) {
        break missingId;
      }

      id = R.id.wifi_step;
      Group wifiStep = rootView.findViewById(id);
      if (wifiStep == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // here, after all 33 lookups have succeeded.
      return new CameraDeployNetConfigStepOneBinding((ConstraintLayout) rootView, PWDEt, SSIDTv,
          barrier, cellularRb, cellularStep, clearIv, defaultGatewayLabel, dhcpRb, dns1Label,
          dns2Label, editIpStep, ipConfigStep, ipLabel, iv, iv2, lanRb, line, line2, nextTv, pwd,
          rg, rg2, ssid, staticIpRb, subnetMaskLabel, tv, tv2, tv3, tv4, tv7, warn, wifiRb,
          wifiStep);
    }
    // id holds the most recent lookup target, so a layout lacking both dhcp_rb and warn reports
    // only dhcp_rb, because dhcp_rb is looked up first and the chain stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

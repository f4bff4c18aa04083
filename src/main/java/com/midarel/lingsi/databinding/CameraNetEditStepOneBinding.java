/*
 * Holds typed references to the 22 views of the camera_net_edit_step_one layout under a
 * ConstraintLayout root. These include text fields, two radio buttons, a RadioGroup, three
 * ConstraintLayout Group helpers and five IpLabelEditView widgets. Both inflate overloads route
 * into bind, which looks the views up in a fixed order, stops at the first one that is absent and
 * throws, so a returned binding has every field set. The binding only locates views; it attaches
 * no listeners or state to them.
 */
package com.midarel.lingsi.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.IpLabelEditView;
import com.midarel.lingsi.R;

public final class CameraNetEditStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names PWDEt and SSIDTv keep the capitalization of their layout ids, which bind reads
   * as R.id.PWDEt and R.id.SSIDTv, so renaming an id means renaming the matching field and lookup
   * too.
   */
  @NonNull
  public final EditText PWDEt;

  @NonNull
  public final TextView SSIDTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final IpLabelEditView defaultGatewayLabel;

  @NonNull
  public final RadioButton dhcpRb;

  @NonNull
  public final IpLabelEditView dns1Label;

  @NonNull
  public final IpLabelEditView dns2Label;

  /**
   * A ConstraintLayout Group is itself a view found by id, so it is checked for presence like any
   * other field; setting its visibility applies to the widgets it references.
   */
  @NonNull
  public final Group editIpStep;

  @NonNull
  public final IpLabelEditView ipLabel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView pwd;

  /**
   * Found independently of dhcpRb and staticIpRb; the binding itself does not link the radio
   * buttons to this group.
   */
  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final RadioButton staticIpRb;

  @NonNull
  public final Group staticIpStep;

  @NonNull
  public final IpLabelEditView subnetMaskLabel;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final Group wifiStep;

  /**
   * Private; bind is the only caller and passes the views in declaration order. Adding a view
   * therefore means updating the field list, this parameter list and the constructor call in bind
   * together.
   */
  private CameraNetEditStepOneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText PWDEt,
      @NonNull TextView SSIDTv, @NonNull ImageView clearIv,
      @NonNull IpLabelEditView defaultGatewayLabel, @NonNull RadioButton dhcpRb,
      @NonNull IpLabelEditView dns1Label, @NonNull IpLabelEditView dns2Label,
      @NonNull Group editIpStep, @NonNull IpLabelEditView ipLabel, @NonNull ImageView iv,
      @NonNull View line, @NonNull View line2, @NonNull TextView pwd, @NonNull RadioGroup rg2,
      @NonNull TextView ssid, @NonNull RadioButton staticIpRb, @NonNull Group staticIpStep,
      @NonNull IpLabelEditView subnetMaskLabel, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull Group wifiStep) {
    this.rootView = rootView;
    this.PWDEt = PWDEt;
    this.SSIDTv = SSIDTv;
    this.clearIv = clearIv;
    this.defaultGatewayLabel = defaultGatewayLabel;
    this.dhcpRb = dhcpRb;
    this.dns1Label = dns1Label;
    this.dns2Label = dns2Label;
    this.editIpStep = editIpStep;
    this.ipLabel = ipLabel;
    this.iv = iv;
    this.line = line;
    this.line2 = line2;
    this.pwd = pwd;
    this.rg2 = rg2;
    this.ssid = ssid;
    this.staticIpRb = staticIpRb;
    this.staticIpStep = staticIpStep;
    this.subnetMaskLabel = subnetMaskLabel;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.wifiStep = wifiStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNetEditStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to derive layout params during inflation; the explicit addView attaches the
   * root afterwards, and parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static CameraNetEditStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_net_edit_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraNetEditStepOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup writes id before searching, so when a break fires id names the first absent
    // view. With 22 lookups, a layout missing only wifi_step passes the first 21 and reports
    // wifi_step.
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

      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.default_gateway_label;
      // The declared type drives the cast from findViewById, so a different widget class placed
      // under default_gateway_label would fail with ClassCastException at this assignment, before
      // the null check runs.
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

      id = R.id.pwd;
      TextView pwd = rootView.findViewById(id);
      if (pwd == null) {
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

      id = R.id.static_ip_step;
      Group staticIpStep = rootView.findViewById(id);
      if (staticIpStep == null) {
        break missingId;
      }

      id = R.id.subnet_mask_label;
      IpLabelEditView subnetMaskLabel = rootView.findViewById(id);
      if (subnetMaskLabel == null) {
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

      id = R.id.wifi_step;
      Group wifiStep = rootView.findViewById(id);
      if (wifiStep == null) {
        break missingId;
      }

      // The root cast means the layout must have a ConstraintLayout as its outermost element.
      return new CameraNetEditStepOneBinding((ConstraintLayout) rootView, PWDEt, SSIDTv, clearIv,
          defaultGatewayLabel, dhcpRb, dns1Label, dns2Label, editIpStep, ipLabel, iv, line, line2,
          pwd, rg2, ssid, staticIpRb, staticIpStep, subnetMaskLabel, tv2, tv3, tv4, wifiStep);
    }
    // getResourceName gives the package-qualified name, which is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

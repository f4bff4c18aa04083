/*
 * Binds the views of the protection-area detail layout to typed fields, so callers reach them
 * without repeated lookups. Callers start with one of the two inflate methods, which inflate
 * R.layout.activity_protection_area_detail and pass the root to bind, or call bind directly on a
 * root inflated elsewhere. bind resolves every id in a fixed order and wraps the toolBar include
 * in its own ToolbarCommonBinding. Only then does it run the private constructor, so an instance
 * exists only when every lookup has succeeded. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.IndicatorView;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one field per required view; each view field refers to a view that bind actually found,
 * because bind leaves before constructing whenever a lookup returns null.
 */
public final class ActivityProtectionAreaDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView arrowSwitch;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final View bg;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView contactsTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final TextView deviceRelationTv;

  @NonNull
  public final FlexboxLayout flContacts;

  @NonNull
  public final MagicIndicator floatIndicatorView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView latLngTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView serviceStateTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDeviceRelation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitchAllOff;

  @NonNull
  public final TextView tvSwitchAllOn;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  @NonNull
  public final SViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share the TextView
   * type, so the argument order in bind's constructor call must match this parameter list exactly;
   * a swapped pair would still compile and bind the wrong views.
   */
  private ActivityProtectionAreaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView arrowSwitch, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull View bg, @NonNull BlankLayout blankLayout,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView contactsTv, @NonNull TextView createTv,
      @NonNull TextView deviceRelationTv, @NonNull FlexboxLayout flContacts,
      @NonNull MagicIndicator floatIndicatorView, @NonNull IndicatorView indicatorView,
      @NonNull TextView latLngTv, @NonNull View line, @NonNull TextView nameTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView remarkTv,
      @NonNull RelativeLayout rlContent, @NonNull TextView serviceStateTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView stateTv,
      @NonNull ToolbarCommonBinding toolBar, @NonNull TextView tv, @NonNull TextView tvAddress,
      @NonNull TextView tvAreaName, @NonNull TextView tvCreate, @NonNull TextView tvDeviceRelation,
      @NonNull TextView tvLocation, @NonNull TextView tvRemark, @NonNull TextView tvServiceState,
      @NonNull TextView tvState, @NonNull TextView tvSwitchAllOff,
      @NonNull TextView tvSwitchAllOn, @NonNull TextView tvSwitchOff, @NonNull TextView tvSwitchOn,
      @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.arrowSwitch = arrowSwitch;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.bg = bg;
    this.blankLayout = blankLayout;
    this.bottomCl = bottomCl;
    this.contactsTv = contactsTv;
    this.createTv = createTv;
    this.deviceRelationTv = deviceRelationTv;
    this.flContacts = flContacts;
    this.floatIndicatorView = floatIndicatorView;
    this.indicatorView = indicatorView;
    this.latLngTv = latLngTv;
    this.line = line;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.remarkTv = remarkTv;
    this.rlContent = rlContent;
    this.serviceStateTv = serviceStateTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateTv = stateTv;
    this.toolBar = toolBar;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvAreaName = tvAreaName;
    this.tvCreate = tvCreate;
    this.tvDeviceRelation = tvDeviceRelation;
    this.tvLocation = tvLocation;
    this.tvRemark = tvRemark;
    this.tvServiceState = tvServiceState;
    this.tvState = tvState;
    this.tvSwitchAllOff = tvSwitchAllOff;
    this.tvSwitchAllOn = tvSwitchAllOn;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout handed to bind; after the one-argument inflate it has no
    // parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityProtectionAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to generate layout params from, so the root's
    // layout_ attributes from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionAreaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards; the parent is
    // still passed so the root receives layout params generated by that parent. attachToParent
    // true with a null parent fails at parent.addView with a NullPointerException, so a parent is
    // required whenever attaching.
    View root = inflater.inflate(R.layout.activity_protection_area_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionAreaDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps to the error path after this block; the block's last statement
    // returns, so control only reaches that path through a break.
    missingId: {
      id = R.id.address_tv;
      // findViewById is generic, so the result is cast to TextView on assignment; a view with this
      // id but another type fails with ClassCastException, not the missing-view message.
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.arrowSwitch;
      ImageView arrowSwitch = rootView.findViewById(id);
      if (arrowSwitch == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // Barriers are ConstraintLayout helper views, but they live in the tree with their own ids,
      // so they are looked up like any other view.
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.contacts_tv;
      TextView contactsTv = rootView.findViewById(id);
      if (contactsTv == null) {
        break missingId;
      }

      id = R.id.create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.device_relation_tv;
      TextView deviceRelationTv = rootView.findViewById(id);
      if (deviceRelationTv == null) {
        break missingId;
      }

      id = R.id.fl_contacts;
      FlexboxLayout flContacts = rootView.findViewById(id);
      if (flContacts == null) {
        break missingId;
      }

      id = R.id.floatIndicatorView;
      MagicIndicator floatIndicatorView = rootView.findViewById(id);
      if (floatIndicatorView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.lat_lng_tv;
      TextView latLngTv = rootView.findViewById(id);
      if (latLngTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.service_state_tv;
      TextView serviceStateTv = rootView.findViewById(id);
      if (serviceStateTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The include is fetched as a plain View and checked for null before
      // ToolbarCommonBinding.bind runs, so a missing include is reported under toolBar here;
      // lookups for the views inside the include happen in that bind, not in this method.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_device_relation;
      TextView tvDeviceRelation = rootView.findViewById(id);
      if (tvDeviceRelation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_state;
      TextView tvServiceState = rootView.findViewById(id);
      if (tvServiceState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_switch_all_off;
      TextView tvSwitchAllOff = rootView.findViewById(id);
      if (tvSwitchAllOff == null) {
        break missingId;
      }

      id = R.id.tv_switch_all_on;
      TextView tvSwitchAllOn = rootView.findViewById(id);
      if (tvSwitchAllOn == null) {
        break missingId;
      }

      id = R.id.tv_switch_off;
      TextView tvSwitchOff = rootView.findViewById(id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tv_switch_on;
      TextView tvSwitchOn = rootView.findViewById(id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments follow the constructor's
      // parameter order, with binding_toolBar in the position of the toolBar field.
      return new ActivityProtectionAreaDetailBinding((RelativeLayout) rootView, addressTv,
          arrowSwitch, barrier1, barrier2, bg, blankLayout, bottomCl, contactsTv, createTv,
          deviceRelationTv, flContacts, floatIndicatorView, indicatorView, latLngTv, line, nameTv,
          recyclerView, remarkTv, rlContent, serviceStateTv, smartRefreshLayout, stateTv,
          binding_toolBar, tv, tvAddress, tvAreaName, tvCreate, tvDeviceRelation, tvLocation,
          tvRemark, tvServiceState, tvState, tvSwitchAllOff, tvSwitchAllOn, tvSwitchOff, tvSwitchOn,
          viewPager);
    }
    // Reached only through a break, so id still holds the id of the failed lookup; getResourceName
    // expands it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the include_alarm_detail_event_info layout so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up twenty-five child views by id in a fixed order and builds an instance only once
 * every one is found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException. All fields are final and set once, so a binding stays tied to the single
 * view tree it was made from.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

public final class IncludeAlarmDetailEventInfoBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it is given to LinearLayout, so this is also
   * what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierPlace;

  /**
   * Group is a ConstraintLayout helper whose visibility setting is applied to the views it
   * references, so one of these can show or hide several views together.
   */
  @NonNull
  public final Group groupContacts;

  @NonNull
  public final Group groupProject;

  @NonNull
  public final Group groupProjectOwner;

  @NonNull
  public final ImageView ivArraw1;

  @NonNull
  public final ImageView ivArraw2;

  @NonNull
  public final ImageView ivGuider;

  @NonNull
  public final LinearLayout llAssoDeviceRoot;

  @NonNull
  public final RelativeLayout rlAssoDevice;

  @NonNull
  public final RelativeLayout rlAssoDeviceDetail;

  /**
   * Typed as TouchRecycleView rather than RecyclerView, so callers reach that class's own members
   * without a cast.
   */
  @NonNull
  public final TouchRecycleView rvAssoDevices;

  @NonNull
  public final RecyclerView rvDeviceContacts;

  @NonNull
  public final TextView tvAlarmPlace;

  @NonNull
  public final TextView tvAlarmPlaceTitle;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvContactMoreClose;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvHappenTimeTitle;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectOwner;

  @NonNull
  public final TextView tvProjectOwnerTitle;

  @NonNull
  public final TextView tvProjectTitle;

  /**
   * Despite its tv prefix this holds a Barrier, matching the Barrier lookup in bind; a TextView
   * with this id would fail that assignment's cast.
   */
  @NonNull
  public final Barrier tvTarget;

  @NonNull
  public final View viewAssoDevices;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * callers can therefore use the fields without null checks.
   */
  private IncludeAlarmDetailEventInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierPlace, @NonNull Group groupContacts, @NonNull Group groupProject,
      @NonNull Group groupProjectOwner, @NonNull ImageView ivArraw1, @NonNull ImageView ivArraw2,
      @NonNull ImageView ivGuider, @NonNull LinearLayout llAssoDeviceRoot,
      @NonNull RelativeLayout rlAssoDevice, @NonNull RelativeLayout rlAssoDeviceDetail,
      @NonNull TouchRecycleView rvAssoDevices, @NonNull RecyclerView rvDeviceContacts,
      @NonNull TextView tvAlarmPlace, @NonNull TextView tvAlarmPlaceTitle,
      @NonNull TextView tvContactMore, @NonNull TextView tvContactMoreClose,
      @NonNull TextView tvContactTitle, @NonNull TextView tvHappenTime,
      @NonNull TextView tvHappenTimeTitle, @NonNull TextView tvProject,
      @NonNull TextView tvProjectOwner, @NonNull TextView tvProjectOwnerTitle,
      @NonNull TextView tvProjectTitle, @NonNull Barrier tvTarget, @NonNull View viewAssoDevices) {
    this.rootView = rootView;
    this.barrierPlace = barrierPlace;
    this.groupContacts = groupContacts;
    this.groupProject = groupProject;
    this.groupProjectOwner = groupProjectOwner;
    this.ivArraw1 = ivArraw1;
    this.ivArraw2 = ivArraw2;
    this.ivGuider = ivGuider;
    this.llAssoDeviceRoot = llAssoDeviceRoot;
    this.rlAssoDevice = rlAssoDevice;
    this.rlAssoDeviceDetail = rlAssoDeviceDetail;
    this.rvAssoDevices = rvAssoDevices;
    this.rvDeviceContacts = rvDeviceContacts;
    this.tvAlarmPlace = tvAlarmPlace;
    this.tvAlarmPlaceTitle = tvAlarmPlaceTitle;
    this.tvContactMore = tvContactMore;
    this.tvContactMoreClose = tvContactMoreClose;
    this.tvContactTitle = tvContactTitle;
    this.tvHappenTime = tvHappenTime;
    this.tvHappenTimeTitle = tvHappenTimeTitle;
    this.tvProject = tvProject;
    this.tvProjectOwner = tvProjectOwner;
    this.tvProjectOwnerTitle = tvProjectOwnerTitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvTarget = tvTarget;
    this.viewAssoDevices = viewAssoDevices;
  }

  /**
   * Declares LinearLayout rather than plain View as the return type, so callers can use
   * LinearLayout methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static IncludeAlarmDetailEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlarmDetailEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent, which bind needs; parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.include_alarm_detail_event_info, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the expected ids, such as a layout pulled in with include, as
   * long as rootView itself is a LinearLayout.
   */
  @NonNull
  public static IncludeAlarmDetailEventInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each successful lookup falls through to the next; a break skips the constructor call and
    // lands on the error path with id naming the failed lookup. For example, if barrier_place
    // through tv_contact_more_close are found but tv_contact_title is not, id holds
    // R.id.tv_contact_title and the later lookups never run.
    missingId: {
      id = R.id.barrier_place;
      // findViewById searches rootView and its descendants; its result type is inferred from the
      // local variable it is assigned to.
      Barrier barrierPlace = rootView.findViewById(id);
      if (barrierPlace == null) {
        break missingId;
      }

      id = R.id.group_contacts;
      Group groupContacts = rootView.findViewById(id);
      if (groupContacts == null) {
        break missingId;
      }

      id = R.id.group_project;
      Group groupProject = rootView.findViewById(id);
      if (groupProject == null) {
        break missingId;
      }

      id = R.id.group_project_owner;
      Group groupProjectOwner = rootView.findViewById(id);
      if (groupProjectOwner == null) {
        break missingId;
      }

      id = R.id.iv_arraw1;
      ImageView ivArraw1 = rootView.findViewById(id);
      if (ivArraw1 == null) {
        break missingId;
      }

      id = R.id.iv_arraw2;
      ImageView ivArraw2 = rootView.findViewById(id);
      if (ivArraw2 == null) {
        break missingId;
      }

      id = R.id.iv_guider;
      ImageView ivGuider = rootView.findViewById(id);
      if (ivGuider == null) {
        break missingId;
      }

      id = R.id.ll_asso_device_root;
      LinearLayout llAssoDeviceRoot = rootView.findViewById(id);
      if (llAssoDeviceRoot == null) {
        break missingId;
      }

      id = R.id.rl_asso_device;
      RelativeLayout rlAssoDevice = rootView.findViewById(id);
      if (rlAssoDevice == null) {
        break missingId;
      }

      id = R.id.rl_asso_device_detail;
      RelativeLayout rlAssoDeviceDetail = rootView.findViewById(id);
      if (rlAssoDeviceDetail == null) {
        break missingId;
      }

      id = R.id.rv_asso_devices;
      TouchRecycleView rvAssoDevices = rootView.findViewById(id);
      if (rvAssoDevices == null) {
        break missingId;
      }

      id = R.id.rv_device_contacts;
      RecyclerView rvDeviceContacts = rootView.findViewById(id);
      if (rvDeviceContacts == null) {
        break missingId;
      }

      id = R.id.tv_alarm_place;
      TextView tvAlarmPlace = rootView.findViewById(id);
      if (tvAlarmPlace == null) {
        break missingId;
      }

      id = R.id.tv_alarm_place_title;
      TextView tvAlarmPlaceTitle = rootView.findViewById(id);
      if (tvAlarmPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_more;
      TextView tvContactMore = rootView.findViewById(id);
      if (tvContactMore == null) {
        break missingId;
      }

      id = R.id.tv_contact_more_close;
      TextView tvContactMoreClose = rootView.findViewById(id);
      if (tvContactMoreClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = rootView.findViewById(id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_happen_time_title;
      TextView tvHappenTimeTitle = rootView.findViewById(id);
      if (tvHappenTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_owner;
      TextView tvProjectOwner = rootView.findViewById(id);
      if (tvProjectOwner == null) {
        break missingId;
      }

      id = R.id.tv_project_owner_title;
      TextView tvProjectOwnerTitle = rootView.findViewById(id);
      if (tvProjectOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = rootView.findViewById(id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_target;
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.view_asso_devices;
      View viewAssoDevices = rootView.findViewById(id);
      if (viewAssoDevices == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new IncludeAlarmDetailEventInfoBinding((LinearLayout) rootView, barrierPlace,
          groupContacts, groupProject, groupProjectOwner, ivArraw1, ivArraw2, ivGuider,
          llAssoDeviceRoot, rlAssoDevice, rlAssoDeviceDetail, rvAssoDevices, rvDeviceContacts,
          tvAlarmPlace, tvAlarmPlaceTitle, tvContactMore, tvContactMoreClose, tvContactTitle,
          tvHappenTime, tvHappenTimeTitle, tvProject, tvProjectOwner, tvProjectOwnerTitle,
          tvProjectTitle, tvTarget, viewAssoDevices);
    }
    // Turns the numeric id into its full resource name so the message points at the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null promise on every field instead of handing back a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

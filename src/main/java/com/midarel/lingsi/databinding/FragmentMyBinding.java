/*
 * Gives typed access to the twenty-one child views of the fragment_my layout. Callers get an
 * instance from either inflate overload, which inflates fragment_my and delegates to bind, or from
 * bind itself when the hierarchy already exists. bind looks up every child by ID and stops with an
 * exception naming the first missing one. Only after every lookup succeeds does it call the
 * private constructor, so a built instance never holds a null reference. getRoot returns the outer
 * LinearLayout.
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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts the incoming view to LinearLayout before it
   * is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fgMainManageLlMainFunction;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCollectAlarm;

  @NonNull
  public final LinearLayout llCollectFace;

  @NonNull
  public final LinearLayout llCollectShot;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llMyApprove;

  @NonNull
  public final LinearLayout llMyHelp;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llMyPhone;

  @NonNull
  public final LinearLayout llMyService;

  @NonNull
  public final LinearLayout llMySetting;

  @NonNull
  public final TextView tvCollectAlarm;

  @NonNull
  public final TextView tvCollectFace;

  @NonNull
  public final TextView tvCollectShot;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * vMyApprove and vMyOrder are typed as plain View, so bind checks only that a view with each ID
   * exists, not its class.
   */
  @NonNull
  public final View vMyApprove;

  @NonNull
  public final View vMyOrder;

  /**
   * Takes every bound view in the order bind looks them up; private so no instance bypasses bind's
   * null checks.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fgMainManageLlMainFunction, @NonNull ImageView ivEdit,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llCollectAlarm,
      @NonNull LinearLayout llCollectFace, @NonNull LinearLayout llCollectShot,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llMyApprove,
      @NonNull LinearLayout llMyHelp, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llMyPhone, @NonNull LinearLayout llMyService,
      @NonNull LinearLayout llMySetting, @NonNull TextView tvCollectAlarm,
      @NonNull TextView tvCollectFace, @NonNull TextView tvCollectShot, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View vMyApprove,
      @NonNull View vMyOrder) {
    this.rootView = rootView;
    this.fgMainManageLlMainFunction = fgMainManageLlMainFunction;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.llCollectAlarm = llCollectAlarm;
    this.llCollectFace = llCollectFace;
    this.llCollectShot = llCollectShot;
    this.llContact = llContact;
    this.llMyApprove = llMyApprove;
    this.llMyHelp = llMyHelp;
    this.llMyOrder = llMyOrder;
    this.llMyPhone = llMyPhone;
    this.llMyService = llMyService;
    this.llMySetting = llMySetting;
    this.tvCollectAlarm = tvCollectAlarm;
    this.tvCollectFace = tvCollectFace;
    this.tvCollectShot = tvCollectShot;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vMyApprove = vMyApprove;
    this.vMyOrder = vMyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root is left without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes the root's layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break on null leaves id on the failing
    // view. Lookups run in a fixed order, so when several views are absent only the first is
    // reported. For instance, with both iv_edit and tv_name missing, the exception names iv_edit.
    missingId: {
      id = R.id.fg_main_manage_ll_main_function;
      // findViewById's result is cast to the declared type at this assignment. A view that has
      // this ID but is not a LinearLayout raises ClassCastException instead of the missing-view
      // error.
      LinearLayout fgMainManageLlMainFunction = rootView.findViewById(id);
      if (fgMainManageLlMainFunction == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_collect_alarm;
      LinearLayout llCollectAlarm = rootView.findViewById(id);
      if (llCollectAlarm == null) {
        break missingId;
      }

      id = R.id.ll_collect_face;
      LinearLayout llCollectFace = rootView.findViewById(id);
      if (llCollectFace == null) {
        break missingId;
      }

      id = R.id.ll_collect_shot;
      LinearLayout llCollectShot = rootView.findViewById(id);
      if (llCollectShot == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_my_approve;
      LinearLayout llMyApprove = rootView.findViewById(id);
      if (llMyApprove == null) {
        break missingId;
      }

      id = R.id.ll_my_help;
      LinearLayout llMyHelp = rootView.findViewById(id);
      if (llMyHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = rootView.findViewById(id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_phone;
      LinearLayout llMyPhone = rootView.findViewById(id);
      if (llMyPhone == null) {
        break missingId;
      }

      id = R.id.ll_my_service;
      LinearLayout llMyService = rootView.findViewById(id);
      if (llMyService == null) {
        break missingId;
      }

      id = R.id.ll_my_setting;
      LinearLayout llMySetting = rootView.findViewById(id);
      if (llMySetting == null) {
        break missingId;
      }

      id = R.id.tv_collect_alarm;
      TextView tvCollectAlarm = rootView.findViewById(id);
      if (tvCollectAlarm == null) {
        break missingId;
      }

      id = R.id.tv_collect_face;
      TextView tvCollectFace = rootView.findViewById(id);
      if (tvCollectFace == null) {
        break missingId;
      }

      id = R.id.tv_collect_shot;
      TextView tvCollectShot = rootView.findViewById(id);
      if (tvCollectShot == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_my_approve;
      View vMyApprove = rootView.findViewById(id);
      if (vMyApprove == null) {
        break missingId;
      }

      id = R.id.v_my_order;
      View vMyOrder = rootView.findViewById(id);
      if (vMyOrder == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, fgMainManageLlMainFunction, ivEdit,
          ivHeader, llCollectAlarm, llCollectFace, llCollectShot, llContact, llMyApprove, llMyHelp,
          llMyOrder, llMyPhone, llMyService, llMySetting, tvCollectAlarm, tvCollectFace,
          tvCollectShot, tvMobile, tvName, tvPhone, vMyApprove, vMyOrder);
    }
    // Converts the ID left by the break into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

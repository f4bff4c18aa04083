/*
 * Holds typed references to the views of the actvity_offline_deploy_task_detail layout, a
 * LinearLayout root with twenty-seven required child views: text views, image views, nested
 * layouts, two list views and several views typed only as View. inflate builds the tree and hands
 * it to bind, which looks up each id in the order the fields are listed and stops at the first one
 * it cannot find. Only when all lookups succeed does bind call the private constructor, which
 * stores every reference in a final field. Callers get either a binding with every reference set
 * or a NullPointerException naming the missing id, never a partial one.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.TouchRecycleView;

public final class ActvityOfflineDeployTaskDetailBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout; a layout whose top element is another type
   * makes binding fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View acDeployDeviceDetailDeployRecordDeployStaff;

  /**
   * Also typed as plain View; bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View acDeployDeviceDetailDeployRecordLocationLine;

  @NonNull
  public final TextView acDeployDeviceRecordDetailTvDeviceSn;

  @NonNull
  public final TextView acDeployDeviceRecordDetailTvDeviceType;

  @NonNull
  public final LinearLayout acDeployRecordDetailLlDeployPic;

  @NonNull
  public final LinearLayout acDeployRecordDetailLlDeployStaff;

  @NonNull
  public final LinearLayout acDeployRecordDetailLlFixedPoint;

  /**
   * Typed as the project's TouchRecycleView widget; findViewById's result is cast to it, so the
   * view with this id in the layout must be that class or a subclass.
   */
  @NonNull
  public final TouchRecycleView acDeployRecordDetailRcDeployPic;

  /**
   * Typed as the standard RecyclerView, unlike the picture list above.
   */
  @NonNull
  public final RecyclerView acDeployRecordDetailRcTag;

  @NonNull
  public final TextView acDeployRecordDetailTvDeployStaff;

  @NonNull
  public final TextView acDeployRecordDetailTvFixedPointState;

  @NonNull
  public final TextView acDeployRecordDetailTvName;

  @NonNull
  public final TextView acDeployRecordDetailTvTime;

  @NonNull
  public final TextView acDeployRecordDetailTvWeChat;

  @NonNull
  public final ImageView ivContactArrow;

  @NonNull
  public final ImageView ivDeployRecordConfig;

  /**
   * Both this and lineWeChat are plain View references, so any view class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View lineDeployRecordConfig;

  @NonNull
  public final View lineWeChat;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llDeployRecordConfig;

  @NonNull
  public final LinearLayout llDeployRecordDetailWeChat;

  /**
   * The only RelativeLayout among the children; if the layout element with this id changes type,
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDeployRecordConfig;

  @NonNull
  public final TextView tvAcDeployDeviceRecordDetailForceDeployReson;

  @NonNull
  public final TextView tvDeployRecordConfigActual;

  @NonNull
  public final TextView tvDeployRecordConfigTrans;

  @NonNull
  public final TextView tvFirstContact;

  @NonNull
  public final TextView tvTotalContact;

  /**
   * Private so every instance comes through bind, which guarantees each argument is non-null
   * before this runs.
   */
  private ActvityOfflineDeployTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View acDeployDeviceDetailDeployRecordDeployStaff,
      @NonNull View acDeployDeviceDetailDeployRecordLocationLine,
      @NonNull TextView acDeployDeviceRecordDetailTvDeviceSn,
      @NonNull TextView acDeployDeviceRecordDetailTvDeviceType,
      @NonNull LinearLayout acDeployRecordDetailLlDeployPic,
      @NonNull LinearLayout acDeployRecordDetailLlDeployStaff,
      @NonNull LinearLayout acDeployRecordDetailLlFixedPoint,
      @NonNull TouchRecycleView acDeployRecordDetailRcDeployPic,
      @NonNull RecyclerView acDeployRecordDetailRcTag,
      @NonNull TextView acDeployRecordDetailTvDeployStaff,
      @NonNull TextView acDeployRecordDetailTvFixedPointState,
      @NonNull TextView acDeployRecordDetailTvName, @NonNull TextView acDeployRecordDetailTvTime,
      @NonNull TextView acDeployRecordDetailTvWeChat, @NonNull ImageView ivContactArrow,
      @NonNull ImageView ivDeployRecordConfig, @NonNull View lineDeployRecordConfig,
      @NonNull View lineWeChat, @NonNull LinearLayout llContacts,
      @NonNull LinearLayout llDeployRecordConfig,
      @NonNull LinearLayout llDeployRecordDetailWeChat,
      @NonNull RelativeLayout rlDeployRecordConfig,
      @NonNull TextView tvAcDeployDeviceRecordDetailForceDeployReson,
      @NonNull TextView tvDeployRecordConfigActual,
      @NonNull TextView tvDeployRecordConfigTrans, @NonNull TextView tvFirstContact,
      @NonNull TextView tvTotalContact) {
    this.rootView = rootView;
    this.acDeployDeviceDetailDeployRecordDeployStaff = acDeployDeviceDetailDeployRecordDeployStaff;
    this.acDeployDeviceDetailDeployRecordLocationLine = acDeployDeviceDetailDeployRecordLocationLine;
    this.acDeployDeviceRecordDetailTvDeviceSn = acDeployDeviceRecordDetailTvDeviceSn;
    this.acDeployDeviceRecordDetailTvDeviceType = acDeployDeviceRecordDetailTvDeviceType;
    this.acDeployRecordDetailLlDeployPic = acDeployRecordDetailLlDeployPic;
    this.acDeployRecordDetailLlDeployStaff = acDeployRecordDetailLlDeployStaff;
    this.acDeployRecordDetailLlFixedPoint = acDeployRecordDetailLlFixedPoint;
    this.acDeployRecordDetailRcDeployPic = acDeployRecordDetailRcDeployPic;
    this.acDeployRecordDetailRcTag = acDeployRecordDetailRcTag;
    this.acDeployRecordDetailTvDeployStaff = acDeployRecordDetailTvDeployStaff;
    this.acDeployRecordDetailTvFixedPointState = acDeployRecordDetailTvFixedPointState;
    this.acDeployRecordDetailTvName = acDeployRecordDetailTvName;
    this.acDeployRecordDetailTvTime = acDeployRecordDetailTvTime;
    this.acDeployRecordDetailTvWeChat = acDeployRecordDetailTvWeChat;
    this.ivContactArrow = ivContactArrow;
    this.ivDeployRecordConfig = ivDeployRecordConfig;
    this.lineDeployRecordConfig = lineDeployRecordConfig;
    this.lineWeChat = lineWeChat;
    this.llContacts = llContacts;
    this.llDeployRecordConfig = llDeployRecordConfig;
    this.llDeployRecordDetailWeChat = llDeployRecordDetailWeChat;
    this.rlDeployRecordConfig = rlDeployRecordConfig;
    this.tvAcDeployDeviceRecordDetailForceDeployReson = tvAcDeployDeviceRecordDetailForceDeployReson;
    this.tvDeployRecordConfigActual = tvDeployRecordConfigActual;
    this.tvDeployRecordConfigTrans = tvDeployRecordConfigTrans;
    this.tvFirstContact = tvFirstContact;
    this.tvTotalContact = tvTotalContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityOfflineDeployTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityOfflineDeployTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the inflater only uses parent to
    // build layout params; adding the view to parent is done separately below.
    View root = inflater.inflate(R.layout.actvity_offline_deploy_task_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Inflated or not, every path to a binding goes through bind, so the same required-view checks
    // always apply.
    return bind(root);
  }

  @NonNull
  public static ActvityOfflineDeployTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may be nested at
      // any depth inside the layout.
      id = R.id.ac_deploy_device_detail_deploy_record_deploy_staff;
      View acDeployDeviceDetailDeployRecordDeployStaff = rootView.findViewById(id);
      if (acDeployDeviceDetailDeployRecordDeployStaff == null) {
        break missingId;
      }

      id = R.id.ac_deploy_device_detail_deploy_record_location_line;
      View acDeployDeviceDetailDeployRecordLocationLine = rootView.findViewById(id);
      if (acDeployDeviceDetailDeployRecordLocationLine == null) {
        break missingId;
      }

      id = R.id.ac_deploy_device_record_detail_tv_device_sn;
      TextView acDeployDeviceRecordDetailTvDeviceSn = rootView.findViewById(id);
      if (acDeployDeviceRecordDetailTvDeviceSn == null) {
        break missingId;
      }

      id = R.id.ac_deploy_device_record_detail_tv_device_type;
      TextView acDeployDeviceRecordDetailTvDeviceType = rootView.findViewById(id);
      if (acDeployDeviceRecordDetailTvDeviceType == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_ll_deploy_pic;
      // The generic findViewById casts its result to the declared type; a view with this id that
      // is not a LinearLayout throws ClassCastException here rather than returning null.
      LinearLayout acDeployRecordDetailLlDeployPic = rootView.findViewById(id);
      if (acDeployRecordDetailLlDeployPic == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_ll_deploy_staff;
      LinearLayout acDeployRecordDetailLlDeployStaff = rootView.findViewById(id);
      if (acDeployRecordDetailLlDeployStaff == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_ll_fixed_point;
      LinearLayout acDeployRecordDetailLlFixedPoint = rootView.findViewById(id);
      if (acDeployRecordDetailLlFixedPoint == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_rc_deploy_pic;
      // Lookup and cast target the custom widget type; a plain RecyclerView in the layout with
      // this id would fail this cast.
      TouchRecycleView acDeployRecordDetailRcDeployPic = rootView.findViewById(id);
      if (acDeployRecordDetailRcDeployPic == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_rc_tag;
      RecyclerView acDeployRecordDetailRcTag = rootView.findViewById(id);
      if (acDeployRecordDetailRcTag == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_tv_deploy_staff;
      TextView acDeployRecordDetailTvDeployStaff = rootView.findViewById(id);
      if (acDeployRecordDetailTvDeployStaff == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_tv_fixed_point_state;
      TextView acDeployRecordDetailTvFixedPointState = rootView.findViewById(id);
      if (acDeployRecordDetailTvFixedPointState == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_tv_name;
      TextView acDeployRecordDetailTvName = rootView.findViewById(id);
      if (acDeployRecordDetailTvName == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_tv_time;
      TextView acDeployRecordDetailTvTime = rootView.findViewById(id);
      if (acDeployRecordDetailTvTime == null) {
        break missingId;
      }

      id = R.id.ac_deploy_record_detail_tv_we_chat;
      TextView acDeployRecordDetailTvWeChat = rootView.findViewById(id);
      if (acDeployRecordDetailTvWeChat == null) {
        break missingId;
      }

      // Lookups for the contacts, WeChat and config parts follow; each one is required just like
      // the earlier ones, none is optional.
      id = R.id.iv_contact_arrow;
      ImageView ivContactArrow = rootView.findViewById(id);
      if (ivContactArrow == null) {
        break missingId;
      }

      id = R.id.iv_deploy_record_config;
      ImageView ivDeployRecordConfig = rootView.findViewById(id);
      if (ivDeployRecordConfig == null) {
        break missingId;
      }

      id = R.id.line_deploy_record_config;
      View lineDeployRecordConfig = rootView.findViewById(id);
      if (lineDeployRecordConfig == null) {
        break missingId;
      }

      id = R.id.line_we_chat;
      View lineWeChat = rootView.findViewById(id);
      if (lineWeChat == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = rootView.findViewById(id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_deploy_record_config;
      LinearLayout llDeployRecordConfig = rootView.findViewById(id);
      if (llDeployRecordConfig == null) {
        break missingId;
      }

      id = R.id.ll_deploy_record_detail_we_chat;
      LinearLayout llDeployRecordDetailWeChat = rootView.findViewById(id);
      if (llDeployRecordDetailWeChat == null) {
        break missingId;
      }

      id = R.id.rl_deploy_record_config;
      RelativeLayout rlDeployRecordConfig = rootView.findViewById(id);
      if (rlDeployRecordConfig == null) {
        break missingId;
      }

      // The id keeps the spelling used in the layout resource; changing it here without changing
      // the layout makes this lookup return null.
      id = R.id.tv_ac_deploy_device_record_detail_force_deploy_reson;
      TextView tvAcDeployDeviceRecordDetailForceDeployReson = rootView.findViewById(id);
      if (tvAcDeployDeviceRecordDetailForceDeployReson == null) {
        break missingId;
      }

      id = R.id.tv_deploy_record_config_actual;
      TextView tvDeployRecordConfigActual = rootView.findViewById(id);
      if (tvDeployRecordConfigActual == null) {
        break missingId;
      }

      id = R.id.tv_deploy_record_config_trans;
      TextView tvDeployRecordConfigTrans = rootView.findViewById(id);
      if (tvDeployRecordConfigTrans == null) {
        break missingId;
      }

      id = R.id.tv_first_contact;
      TextView tvFirstContact = rootView.findViewById(id);
      if (tvFirstContact == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-seven ids were found.
      id = R.id.tv_total_contact;
      TextView tvTotalContact = rootView.findViewById(id);
      if (tvTotalContact == null) {
        break missingId;
      }

      // Arguments must stay in the same order as the constructor parameters; many share a type, so
      // a swap would still compile and silently assign the wrong views.
      return new ActvityOfflineDeployTaskDetailBinding((LinearLayout) rootView,
          acDeployDeviceDetailDeployRecordDeployStaff,
          acDeployDeviceDetailDeployRecordLocationLine, acDeployDeviceRecordDetailTvDeviceSn,
          acDeployDeviceRecordDetailTvDeviceType, acDeployRecordDetailLlDeployPic,
          acDeployRecordDetailLlDeployStaff, acDeployRecordDetailLlFixedPoint,
          acDeployRecordDetailRcDeployPic, acDeployRecordDetailRcTag,
          acDeployRecordDetailTvDeployStaff, acDeployRecordDetailTvFixedPointState,
          acDeployRecordDetailTvName, acDeployRecordDetailTvTime, acDeployRecordDetailTvWeChat,
          ivContactArrow, ivDeployRecordConfig, lineDeployRecordConfig, lineWeChat, llContacts,
          llDeployRecordConfig, llDeployRecordDetailWeChat, rlDeployRecordConfig,
          tvAcDeployDeviceRecordDetailForceDeployReson, tvDeployRecordConfigActual,
          tvDeployRecordConfigTrans, tvFirstContact, tvTotalContact);
    }
    // Lookups stop at the first miss, so if ll_contacts and tv_total_contact are both absent, the
    // message ends in ":id/ll_contacts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

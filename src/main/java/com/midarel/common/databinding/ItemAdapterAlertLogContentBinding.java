/*
 * Inflates the item_adapter_alert_log_content layout and holds typed references to its views, so
 * callers reach each view through a field instead of repeated id lookups. Both inflate overloads
 * end in bind, which looks every required id up under the root in a fixed order and stops at the
 * first one that is absent. An absent view ends in a NullPointerException naming its id, so a
 * binding object only exists when all of its views were found. The private constructor sets each
 * final field once, and nothing later reassigns them.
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

/**
 * Every instance comes from bind through the private constructor, so each public view field is
 * non-null and needs no null check at the call site.
 */
public final class ItemAdapterAlertLogContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is filled in bind from the id whose snake_case name matches the field
   * name, so renaming an id in the layout means changing both that lookup and this field.
   */
  @NonNull
  public final TextView itemAlarmDetailChildAlarmFirePhase;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmFireType;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmPlace;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmRemarks;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmResult;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmRisk;

  @NonNull
  public final TextView itemAlarmDetailChildAlarmType;

  /**
   * Typed as ImageView, so the view under its id must be an ImageView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView itemAlertContentImvIcon;

  @NonNull
  public final TextView itemAlertContentTvContent;

  @NonNull
  public final TextView itemAlertContentTvTime;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmFirePhase;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmFireType;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmPlace;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmRemark;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmResult;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmRisk;

  @NonNull
  public final LinearLayout llItemAlarmDetailChildAlarmType;

  @NonNull
  public final RelativeLayout rlItemAlarmDetailChildAlarmPhoto;

  @NonNull
  public final RelativeLayout rlItemAlarmDetailChildForestPhoto;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; whoever uses the binding has to
   * attach them before any items can show.
   */
  @NonNull
  public final RecyclerView rvAlarmForestPhoto;

  @NonNull
  public final RecyclerView rvAlarmPhoto;

  @NonNull
  public final TextView tvAlarmMore;

  /**
   * Typed as plain View, so a view of any class under these ids passes the lookup without a cast
   * that could fail.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Private so that bind is the only way to build an instance; it stores the given references as
   * they are and checks nothing itself.
   */
  private ItemAdapterAlertLogContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlarmDetailChildAlarmFirePhase,
      @NonNull TextView itemAlarmDetailChildAlarmFireType,
      @NonNull TextView itemAlarmDetailChildAlarmPlace,
      @NonNull TextView itemAlarmDetailChildAlarmRemarks,
      @NonNull TextView itemAlarmDetailChildAlarmResult,
      @NonNull TextView itemAlarmDetailChildAlarmRisk,
      @NonNull TextView itemAlarmDetailChildAlarmType,
      @NonNull ImageView itemAlertContentImvIcon, @NonNull TextView itemAlertContentTvContent,
      @NonNull TextView itemAlertContentTvTime, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmFirePhase,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmFireType,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmPlace,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmRemark,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmResult,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmRisk,
      @NonNull LinearLayout llItemAlarmDetailChildAlarmType,
      @NonNull RelativeLayout rlItemAlarmDetailChildAlarmPhoto,
      @NonNull RelativeLayout rlItemAlarmDetailChildForestPhoto,
      @NonNull RecyclerView rvAlarmForestPhoto, @NonNull RecyclerView rvAlarmPhoto,
      @NonNull TextView tvAlarmMore, @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.itemAlarmDetailChildAlarmFirePhase = itemAlarmDetailChildAlarmFirePhase;
    this.itemAlarmDetailChildAlarmFireType = itemAlarmDetailChildAlarmFireType;
    this.itemAlarmDetailChildAlarmPlace = itemAlarmDetailChildAlarmPlace;
    this.itemAlarmDetailChildAlarmRemarks = itemAlarmDetailChildAlarmRemarks;
    this.itemAlarmDetailChildAlarmResult = itemAlarmDetailChildAlarmResult;
    this.itemAlarmDetailChildAlarmRisk = itemAlarmDetailChildAlarmRisk;
    this.itemAlarmDetailChildAlarmType = itemAlarmDetailChildAlarmType;
    this.itemAlertContentImvIcon = itemAlertContentImvIcon;
    this.itemAlertContentTvContent = itemAlertContentTvContent;
    this.itemAlertContentTvTime = itemAlertContentTvTime;
    this.llConfirm = llConfirm;
    this.llItemAlarmDetailChildAlarmFirePhase = llItemAlarmDetailChildAlarmFirePhase;
    this.llItemAlarmDetailChildAlarmFireType = llItemAlarmDetailChildAlarmFireType;
    this.llItemAlarmDetailChildAlarmPlace = llItemAlarmDetailChildAlarmPlace;
    this.llItemAlarmDetailChildAlarmRemark = llItemAlarmDetailChildAlarmRemark;
    this.llItemAlarmDetailChildAlarmResult = llItemAlarmDetailChildAlarmResult;
    this.llItemAlarmDetailChildAlarmRisk = llItemAlarmDetailChildAlarmRisk;
    this.llItemAlarmDetailChildAlarmType = llItemAlarmDetailChildAlarmType;
    this.rlItemAlarmDetailChildAlarmPhoto = rlItemAlarmDetailChildAlarmPhoto;
    this.rlItemAlarmDetailChildForestPhoto = rlItemAlarmDetailChildForestPhoto;
    this.rvAlarmForestPhoto = rvAlarmForestPhoto;
    this.rvAlarmPhoto = rvAlarmPhoto;
    this.tvAlarmMore = tvAlarmMore;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Returns the same LinearLayout that was handed to bind; after inflate with attachToParent true
   * it already sits inside that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is left detached and the inflater has no
   * parent from which to build its layout parameters.
   */
  @NonNull
  public static ItemAdapterAlertLogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree and binds it, optionally adding it to parent; each call makes a new
   * tree and a new binding, and nothing is cached.
   */
  @NonNull
  public static ItemAdapterAlertLogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than parent, while a
    // given parent still supplies the layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_adapter_alert_log_content, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root just inflated, so its lookups search only this new tree.
    return bind(root);
  }

  /**
   * Looks up every view under rootView with findViewById, which also checks rootView itself, and
   * wraps the results; rootView has to be the root of this layout and a LinearLayout.
   */
  @NonNull
  public static ItemAdapterAlertLogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id of the view that was not found.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed; the order
      // of these pairs decides which id is reported when several are absent.
      id = R.id.item_alarm_detail_child_alarm_fire_phase;
      // findViewById is generic, so its result is cast to TextView on assignment; a view of
      // another type under this id throws ClassCastException here instead of breaking out.
      TextView itemAlarmDetailChildAlarmFirePhase = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmFirePhase == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_fire_type;
      TextView itemAlarmDetailChildAlarmFireType = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmFireType == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_place;
      TextView itemAlarmDetailChildAlarmPlace = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmPlace == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_remarks;
      TextView itemAlarmDetailChildAlarmRemarks = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmRemarks == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_result;
      TextView itemAlarmDetailChildAlarmResult = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmResult == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_risk;
      TextView itemAlarmDetailChildAlarmRisk = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmRisk == null) {
        break missingId;
      }

      id = R.id.item_alarm_detail_child_alarm_type;
      TextView itemAlarmDetailChildAlarmType = rootView.findViewById(id);
      if (itemAlarmDetailChildAlarmType == null) {
        break missingId;
      }

      id = R.id.item_alert_content_imv_icon;
      ImageView itemAlertContentImvIcon = rootView.findViewById(id);
      if (itemAlertContentImvIcon == null) {
        break missingId;
      }

      id = R.id.item_alert_content_tv_content;
      TextView itemAlertContentTvContent = rootView.findViewById(id);
      if (itemAlertContentTvContent == null) {
        break missingId;
      }

      id = R.id.item_alert_content_tv_time;
      TextView itemAlertContentTvTime = rootView.findViewById(id);
      if (itemAlertContentTvTime == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_fire_phase;
      LinearLayout llItemAlarmDetailChildAlarmFirePhase = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmFirePhase == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_fire_type;
      LinearLayout llItemAlarmDetailChildAlarmFireType = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmFireType == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_place;
      LinearLayout llItemAlarmDetailChildAlarmPlace = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmPlace == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_remark;
      LinearLayout llItemAlarmDetailChildAlarmRemark = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmRemark == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_result;
      LinearLayout llItemAlarmDetailChildAlarmResult = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmResult == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_risk;
      LinearLayout llItemAlarmDetailChildAlarmRisk = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmRisk == null) {
        break missingId;
      }

      id = R.id.ll_item_alarm_detail_child_alarm_type;
      LinearLayout llItemAlarmDetailChildAlarmType = rootView.findViewById(id);
      if (llItemAlarmDetailChildAlarmType == null) {
        break missingId;
      }

      id = R.id.rl_item_alarm_detail_child_alarm_photo;
      RelativeLayout rlItemAlarmDetailChildAlarmPhoto = rootView.findViewById(id);
      if (rlItemAlarmDetailChildAlarmPhoto == null) {
        break missingId;
      }

      id = R.id.rl_item_alarm_detail_child_forest_photo;
      RelativeLayout rlItemAlarmDetailChildForestPhoto = rootView.findViewById(id);
      if (rlItemAlarmDetailChildForestPhoto == null) {
        break missingId;
      }

      // The lookups follow the field order, so if both rv_alarm_forest_photo and rv_alarm_photo
      // were absent, only rv_alarm_forest_photo would appear in the message.
      id = R.id.rv_alarm_forest_photo;
      RecyclerView rvAlarmForestPhoto = rootView.findViewById(id);
      if (rvAlarmForestPhoto == null) {
        break missingId;
      }

      id = R.id.rv_alarm_photo;
      RecyclerView rvAlarmPhoto = rootView.findViewById(id);
      if (rvAlarmPhoto == null) {
        break missingId;
      }

      id = R.id.tv_alarm_more;
      TextView tvAlarmMore = rootView.findViewById(id);
      if (tvAlarmMore == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; casting rootView to LinearLayout throws
      // ClassCastException if the layout root is some other view type.
      return new ItemAdapterAlertLogContentBinding((LinearLayout) rootView,
          itemAlarmDetailChildAlarmFirePhase, itemAlarmDetailChildAlarmFireType,
          itemAlarmDetailChildAlarmPlace, itemAlarmDetailChildAlarmRemarks,
          itemAlarmDetailChildAlarmResult, itemAlarmDetailChildAlarmRisk,
          itemAlarmDetailChildAlarmType, itemAlertContentImvIcon, itemAlertContentTvContent,
          itemAlertContentTvTime, llConfirm, llItemAlarmDetailChildAlarmFirePhase,
          llItemAlarmDetailChildAlarmFireType, llItemAlarmDetailChildAlarmPlace,
          llItemAlarmDetailChildAlarmRemark, llItemAlarmDetailChildAlarmResult,
          llItemAlarmDetailChildAlarmRisk, llItemAlarmDetailChildAlarmType,
          rlItemAlarmDetailChildAlarmPhoto, rlItemAlarmDetailChildForestPhoto,
          rvAlarmForestPhoto, rvAlarmPhoto, tvAlarmMore, viewBottomLine, viewTopLine);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/ll_confirm when ll_confirm was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is thrown as a NullPointerException rather than returned as null, so a caller
    // never gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

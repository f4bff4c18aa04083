/*
 * Binds the fragment_alarm_detail_care_for_the_elderly layout, whose ConstraintLayout root
 * contains twenty-two required children. These include two Barrier helpers, two charts of the same
 * WaterUsedLineChartLayout type, a RecyclerView, a ShadowLayout, an image and a set of text views.
 * Both inflate methods lead to bind. bind checks each id in turn and fails on the first one
 * missing, otherwise passes every view to the private constructor, whose fields stay fixed
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.WaterUsedLineChartLayout;

public final class FragmentAlarmDetailCareForTheElderlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget; it is still found by id, so the layout
   * must declare barrier_contact or bind fails.
   */
  @NonNull
  public final Barrier barrierContact;

  /**
   * A nested ConstraintLayout found by id, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHead;

  /**
   * Has the same type as waterChartView; only the ids power_chart_view and water_chart_view tell
   * the two apart.
   */
  @NonNull
  public final WaterUsedLineChartLayout powerChartView;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvContactDefault;

  @NonNull
  public final TextView tvContactListTitle;

  @NonNull
  public final TextView tvContactMore;

  @NonNull
  public final TextView tvContactMoreClose;

  @NonNull
  public final TextView tvElderlyType;

  @NonNull
  public final TextView tvElderlyTypeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPowerUsedTitle;

  @NonNull
  public final TextView tvRecentTime;

  @NonNull
  public final TextView tvSex;

  /**
   * Holds a Barrier, not a TextView, so no text methods are available on it without a cast.
   */
  @NonNull
  public final Barrier tvTarget;

  @NonNull
  public final TextView tvTvRecentTimeTimeTitle;

  @NonNull
  public final TextView tvViewPersonFile;

  @NonNull
  public final TextView tvWaterUsedTitle;

  /**
   * Typed only as View, so any view type under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final WaterUsedLineChartLayout waterChartView;

  /**
   * Parameter order matches the field order and the argument order in bind; adding a view means
   * adding a field, a parameter in the same place and a lookup, all kept in step.
   */
  private FragmentAlarmDetailCareForTheElderlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContact, @NonNull ConstraintLayout clTop, @NonNull ImageView ivHead,
      @NonNull WaterUsedLineChartLayout powerChartView, @NonNull RecyclerView rvContactList,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvContactDefault,
      @NonNull TextView tvContactListTitle, @NonNull TextView tvContactMore,
      @NonNull TextView tvContactMoreClose, @NonNull TextView tvElderlyType,
      @NonNull TextView tvElderlyTypeTitle, @NonNull TextView tvName,
      @NonNull TextView tvPowerUsedTitle, @NonNull TextView tvRecentTime, @NonNull TextView tvSex,
      @NonNull Barrier tvTarget, @NonNull TextView tvTvRecentTimeTimeTitle,
      @NonNull TextView tvViewPersonFile, @NonNull TextView tvWaterUsedTitle,
      @NonNull View viewLine, @NonNull WaterUsedLineChartLayout waterChartView) {
    this.rootView = rootView;
    this.barrierContact = barrierContact;
    this.clTop = clTop;
    this.ivHead = ivHead;
    this.powerChartView = powerChartView;
    this.rvContactList = rvContactList;
    this.shadowLayout = shadowLayout;
    this.tvContactDefault = tvContactDefault;
    this.tvContactListTitle = tvContactListTitle;
    this.tvContactMore = tvContactMore;
    this.tvContactMoreClose = tvContactMoreClose;
    this.tvElderlyType = tvElderlyType;
    this.tvElderlyTypeTitle = tvElderlyTypeTitle;
    this.tvName = tvName;
    this.tvPowerUsedTitle = tvPowerUsedTitle;
    this.tvRecentTime = tvRecentTime;
    this.tvSex = tvSex;
    this.tvTarget = tvTarget;
    this.tvTvRecentTimeTimeTitle = tvTvRecentTimeTimeTitle;
    this.tvViewPersonFile = tvViewPersonFile;
    this.tvWaterUsedTitle = tvWaterUsedTitle;
    this.viewLine = viewLine;
    this.waterChartView = waterChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailCareForTheElderlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailCareForTheElderlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns this layout's root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_alarm_detail_care_for_the_elderly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailCareForTheElderlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier_contact;
      // findViewById returns the found view as the declared type, so a view of another type under
      // one of these ids throws ClassCastException instead of reaching the missing-view message.
      Barrier barrierContact = rootView.findViewById(id);
      if (barrierContact == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.power_chart_view;
      WaterUsedLineChartLayout powerChartView = rootView.findViewById(id);
      if (powerChartView == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = rootView.findViewById(id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_default;
      TextView tvContactDefault = rootView.findViewById(id);
      if (tvContactDefault == null) {
        break missingId;
      }

      id = R.id.tv_contact_list_title;
      TextView tvContactListTitle = rootView.findViewById(id);
      if (tvContactListTitle == null) {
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

      id = R.id.tv_elderly_type;
      TextView tvElderlyType = rootView.findViewById(id);
      if (tvElderlyType == null) {
        break missingId;
      }

      id = R.id.tv_elderly_type_title;
      TextView tvElderlyTypeTitle = rootView.findViewById(id);
      if (tvElderlyTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power_used_title;
      TextView tvPowerUsedTitle = rootView.findViewById(id);
      if (tvPowerUsedTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_time;
      TextView tvRecentTime = rootView.findViewById(id);
      if (tvRecentTime == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_target;
      // The id tv_target must name a Barrier for this assignment to succeed.
      Barrier tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_tv_recent_time_time_title;
      TextView tvTvRecentTimeTimeTitle = rootView.findViewById(id);
      if (tvTvRecentTimeTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_person_file;
      TextView tvViewPersonFile = rootView.findViewById(id);
      if (tvViewPersonFile == null) {
        break missingId;
      }

      id = R.id.tv_water_used_title;
      TextView tvWaterUsedTitle = rootView.findViewById(id);
      if (tvWaterUsedTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.water_chart_view;
      WaterUsedLineChartLayout waterChartView = rootView.findViewById(id);
      if (waterChartView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new FragmentAlarmDetailCareForTheElderlyBinding((ConstraintLayout) rootView,
          barrierContact, clTop, ivHead, powerChartView, rvContactList, shadowLayout,
          tvContactDefault, tvContactListTitle, tvContactMore, tvContactMoreClose, tvElderlyType,
          tvElderlyTypeTitle, tvName, tvPowerUsedTitle, tvRecentTime, tvSex, tvTarget,
          tvTvRecentTimeTimeTitle, tvViewPersonFile, tvWaterUsedTitle, viewLine, waterChartView);
    }
    // Lookups run in the order barrier_contact through water_chart_view, so id is the first one
    // missing. For example, if only tv_name and tv_sex are absent, the message names tv_name and
    // tv_sex is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_weather_home layout, exposing 32 required child views as final public fields
 * and its ConstraintLayout root through getRoot. inflate builds the tree and passes it to bind,
 * which resolves every id inside one labeled block in field order. The constructor therefore runs
 * only once all 32 views are non-null; otherwise the first absent id is thrown as a
 * NullPointerException. Field types come from the casts in bind rather than from the names: llList
 * is a ConstraintLayout and ivTop is only a View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.lingsi.R;

public final class ActivityWeatherHomeBinding implements ViewBinding {
  /**
   * Is the same object passed to bind, cast to ConstraintLayout; it is the whole tree, not a child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clNoticeFailed;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomCover;

  @NonNull
  public final ImageView ivFailed;

  /**
   * Typed as View, so any view class may carry iv_top. If that view is an ImageView, it still has
   * to be cast before ImageView methods can be called on it.
   */
  @NonNull
  public final View ivTop;

  /**
   * Despite the ll prefix this is a ConstraintLayout, and its lookup result is cast to that type,
   * so a LinearLayout under ll_list would throw ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llList;

  @NonNull
  public final LinearLayout llParmas;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlWeatherDesc;

  /**
   * rvAlarmsList, rvHoursNotice and rvParamsList share one type, so at bind time only their ids
   * tell them apart.
   */
  @NonNull
  public final RecyclerView rvAlarmsList;

  @NonNull
  public final RecyclerView rvHoursNotice;

  @NonNull
  public final RecyclerView rvParamsList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHistoryRecord;

  @NonNull
  public final TextView tvPreFailedTitle;

  @NonNull
  public final TextView tvPreTitle;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherAir;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * The four View-typed fields from viewBaseLine on accept any view class, so bind checks only
   * that their ids exist.
   */
  @NonNull
  public final View viewBaseLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewUnit;

  @NonNull
  public final View viewWeatherLine;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * arguments map one to one onto the fields in declaration order.
   */
  private ActivityWeatherHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ConstraintLayout clNoticeFailed,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivBg,
      @NonNull ImageView ivBottomCover, @NonNull ImageView ivFailed, @NonNull View ivTop,
      @NonNull ConstraintLayout llList, @NonNull LinearLayout llParmas,
      @NonNull LinearLayout llTopBar, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlWeatherDesc, @NonNull RecyclerView rvAlarmsList,
      @NonNull RecyclerView rvHoursNotice, @NonNull RecyclerView rvParamsList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAlert,
      @NonNull TextView tvExit, @NonNull TextView tvHistoryRecord,
      @NonNull TextView tvPreFailedTitle, @NonNull TextView tvPreTitle,
      @NonNull TextView tvStationName, @NonNull TextView tvSunrise, @NonNull TextView tvSunset,
      @NonNull TextView tvTemp, @NonNull TextView tvWeatherAir, @NonNull TextView tvWeatherDesc,
      @NonNull View viewBaseLine, @NonNull View viewLine, @NonNull View viewUnit,
      @NonNull View viewWeatherLine) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.clNoticeFailed = clNoticeFailed;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBg = ivBg;
    this.ivBottomCover = ivBottomCover;
    this.ivFailed = ivFailed;
    this.ivTop = ivTop;
    this.llList = llList;
    this.llParmas = llParmas;
    this.llTopBar = llTopBar;
    this.nsvContent = nsvContent;
    this.rlWeatherDesc = rlWeatherDesc;
    this.rvAlarmsList = rvAlarmsList;
    this.rvHoursNotice = rvHoursNotice;
    this.rvParamsList = rvParamsList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAlert = tvAlert;
    this.tvExit = tvExit;
    this.tvHistoryRecord = tvHistoryRecord;
    this.tvPreFailedTitle = tvPreFailedTitle;
    this.tvPreTitle = tvPreTitle;
    this.tvStationName = tvStationName;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTemp = tvTemp;
    this.tvWeatherAir = tvWeatherAir;
    this.tvWeatherDesc = tvWeatherDesc;
    this.viewBaseLine = viewBaseLine;
    this.viewLine = viewLine;
    this.viewUnit = viewUnit;
    this.viewWeatherLine = viewWeatherLine;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-based layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done separately below. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_weather_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing a required id fails inside bind, after any addView above has already
    // attached the root to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.cl_notice;
      ConstraintLayout clNotice = rootView.findViewById(id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_notice_failed;
      ConstraintLayout clNoticeFailed = rootView.findViewById(id);
      if (clNoticeFailed == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_cover;
      ImageView ivBottomCover = rootView.findViewById(id);
      if (ivBottomCover == null) {
        break missingId;
      }

      // A layout lacking iv_failed stops at this seventh check, so iv_top and every id after it
      // are never searched.
      id = R.id.iv_failed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_list;
      ConstraintLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_parmas;
      LinearLayout llParmas = rootView.findViewById(id);
      if (llParmas == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so views nested inside nsv_content
      // or other containers are found directly from the root.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_weather_desc;
      RelativeLayout rlWeatherDesc = rootView.findViewById(id);
      if (rlWeatherDesc == null) {
        break missingId;
      }

      id = R.id.rv_alarms_list;
      RecyclerView rvAlarmsList = rootView.findViewById(id);
      if (rvAlarmsList == null) {
        break missingId;
      }

      id = R.id.rv_hours_notice;
      RecyclerView rvHoursNotice = rootView.findViewById(id);
      if (rvHoursNotice == null) {
        break missingId;
      }

      id = R.id.rv_params_list;
      RecyclerView rvParamsList = rootView.findViewById(id);
      if (rvParamsList == null) {
        break missingId;
      }

      // This id is spelled smartRefreshLayout in camel case, unlike the snake-case ids around it,
      // so a missing view here is reported as id/smartRefreshLayout.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_history_record;
      TextView tvHistoryRecord = rootView.findViewById(id);
      if (tvHistoryRecord == null) {
        break missingId;
      }

      id = R.id.tv_pre_failed_title;
      TextView tvPreFailedTitle = rootView.findViewById(id);
      if (tvPreFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_title;
      TextView tvPreTitle = rootView.findViewById(id);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = rootView.findViewById(id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView tvSunset = rootView.findViewById(id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_air;
      TextView tvWeatherAir = rootView.findViewById(id);
      if (tvWeatherAir == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = rootView.findViewById(id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.view_base_line;
      View viewBaseLine = rootView.findViewById(id);
      if (viewBaseLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_unit;
      View viewUnit = rootView.findViewById(id);
      if (viewUnit == null) {
        break missingId;
      }

      id = R.id.view_weather_line;
      View viewWeatherLine = rootView.findViewById(id);
      if (viewWeatherLine == null) {
        break missingId;
      }

      // Reached only after all 32 null checks pass. The cast assumes rootView is the
      // ConstraintLayout root of this layout; any other root class throws ClassCastException.
      return new ActivityWeatherHomeBinding((ConstraintLayout) rootView, clNotice, clNoticeFailed,
          iv1, iv2, ivBg, ivBottomCover, ivFailed, ivTop, llList, llParmas, llTopBar, nsvContent,
          rlWeatherDesc, rvAlarmsList, rvHoursNotice, rvParamsList, smartRefreshLayout, tvAlert,
          tvExit, tvHistoryRecord, tvPreFailedTitle, tvPreTitle, tvStationName, tvSunrise,
          tvSunset, tvTemp, tvWeatherAir, tvWeatherDesc, viewBaseLine, viewLine, viewUnit,
          viewWeatherLine);
    }
    // Builds the message from the id of the failed lookup. For example, if view_unit were missing,
    // id still holds R.id.view_unit and the message ends in id/view_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

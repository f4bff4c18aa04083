/*
 * Wraps an inflated item_pop_alert_log layout, rooted in a ConstraintLayout, in one immutable
 * holder of 23 typed child views plus the root. Callers use either inflate overload, which
 * inflates the layout unattached, optionally adds it to a parent and hands the root to bind. bind
 * can also wrap a view inflated elsewhere. It resolves every child id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException whose message carries that id's
 * resource name. A holder therefore exists only when all 23 views were found.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopAlertLogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ConstraintLayout subtype, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acAlertLlBottom;

  @NonNull
  public final TextView acAlertLogTvName;

  /**
   * Only the RecyclerView instance is bound here; its adapter and contents are left to the caller.
   */
  @NonNull
  public final RecyclerView acAlertRcContent;

  @NonNull
  public final TextView acAlertTvAlertConfirm;

  @NonNull
  public final TextView acAlertTvAlertCount;

  @NonNull
  public final TextView acAlertTvAlertCountText;

  @NonNull
  public final TextView acAlertTvAlertTime;

  @NonNull
  public final TextView acAlertTvAlertTimeText;

  @NonNull
  public final TextView acAlertTvContactOwner;

  @NonNull
  public final TextView acAlertTvQuickNavigation;

  @NonNull
  public final TextView acAlertTvSn;

  /**
   * Declared as a plain View, so any view class that carries this id satisfies bind.
   */
  @NonNull
  public final View acAlertViewBottom;

  @NonNull
  public final ImageView alarmLogClose;

  /**
   * A Guideline is still a View found by id, so bind requires it just like any visible child.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivAlarmCountAcAlert;

  @NonNull
  public final ImageView ivAlarmTimeAcAlert;

  @NonNull
  public final ImageView ivAlertAlarmMask;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llCameraLiveAcAlert;

  @NonNull
  public final LinearLayout llCameraVideoAcAlert;

  @NonNull
  public final TextView tvAlertAlarmMask;

  @NonNull
  public final TextView tvLiveCameraCountAcAlert;

  @NonNull
  public final TextView tvVideoCameraCountAcAlert;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemPopAlertLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acAlertLlBottom, @NonNull TextView acAlertLogTvName,
      @NonNull RecyclerView acAlertRcContent, @NonNull TextView acAlertTvAlertConfirm,
      @NonNull TextView acAlertTvAlertCount, @NonNull TextView acAlertTvAlertCountText,
      @NonNull TextView acAlertTvAlertTime, @NonNull TextView acAlertTvAlertTimeText,
      @NonNull TextView acAlertTvContactOwner, @NonNull TextView acAlertTvQuickNavigation,
      @NonNull TextView acAlertTvSn, @NonNull View acAlertViewBottom,
      @NonNull ImageView alarmLogClose, @NonNull Guideline guideline1,
      @NonNull ImageView ivAlarmCountAcAlert, @NonNull ImageView ivAlarmTimeAcAlert,
      @NonNull ImageView ivAlertAlarmMask, @NonNull LinearLayout llAlert,
      @NonNull LinearLayout llCameraLiveAcAlert, @NonNull LinearLayout llCameraVideoAcAlert,
      @NonNull TextView tvAlertAlarmMask, @NonNull TextView tvLiveCameraCountAcAlert,
      @NonNull TextView tvVideoCameraCountAcAlert) {
    this.rootView = rootView;
    this.acAlertLlBottom = acAlertLlBottom;
    this.acAlertLogTvName = acAlertLogTvName;
    this.acAlertRcContent = acAlertRcContent;
    this.acAlertTvAlertConfirm = acAlertTvAlertConfirm;
    this.acAlertTvAlertCount = acAlertTvAlertCount;
    this.acAlertTvAlertCountText = acAlertTvAlertCountText;
    this.acAlertTvAlertTime = acAlertTvAlertTime;
    this.acAlertTvAlertTimeText = acAlertTvAlertTimeText;
    this.acAlertTvContactOwner = acAlertTvContactOwner;
    this.acAlertTvQuickNavigation = acAlertTvQuickNavigation;
    this.acAlertTvSn = acAlertTvSn;
    this.acAlertViewBottom = acAlertViewBottom;
    this.alarmLogClose = alarmLogClose;
    this.guideline1 = guideline1;
    this.ivAlarmCountAcAlert = ivAlarmCountAcAlert;
    this.ivAlarmTimeAcAlert = ivAlarmTimeAcAlert;
    this.ivAlertAlarmMask = ivAlertAlarmMask;
    this.llAlert = llAlert;
    this.llCameraLiveAcAlert = llCameraLiveAcAlert;
    this.llCameraVideoAcAlert = llCameraVideoAcAlert;
    this.tvAlertAlarmMask = tvAlertAlarmMask;
    this.tvLiveCameraCountAcAlert = tvLiveCameraCountAcAlert;
    this.tvVideoCameraCountAcAlert = tvVideoCameraCountAcAlert;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, using the narrower return type that
   * ViewBinding allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAlertLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopAlertLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. With true it
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_pop_alert_log, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAlertLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id names the view that was not
    // found, and the later steps never run.
    missingId: {
      id = R.id.ac_alert_ll_bottom;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type. A view with this id but another class therefore fails with ClassCastException
      // instead of the missing-view exception.
      LinearLayout acAlertLlBottom = rootView.findViewById(id);
      if (acAlertLlBottom == null) {
        break missingId;
      }

      id = R.id.ac_alert_log_tv_name;
      TextView acAlertLogTvName = rootView.findViewById(id);
      if (acAlertLogTvName == null) {
        break missingId;
      }

      id = R.id.ac_alert_rc_content;
      RecyclerView acAlertRcContent = rootView.findViewById(id);
      if (acAlertRcContent == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_alert_confirm;
      TextView acAlertTvAlertConfirm = rootView.findViewById(id);
      if (acAlertTvAlertConfirm == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_alert_count;
      TextView acAlertTvAlertCount = rootView.findViewById(id);
      if (acAlertTvAlertCount == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_alert_count_text;
      TextView acAlertTvAlertCountText = rootView.findViewById(id);
      if (acAlertTvAlertCountText == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_alert_time;
      TextView acAlertTvAlertTime = rootView.findViewById(id);
      if (acAlertTvAlertTime == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_alert_time_text;
      TextView acAlertTvAlertTimeText = rootView.findViewById(id);
      if (acAlertTvAlertTimeText == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_contact_owner;
      TextView acAlertTvContactOwner = rootView.findViewById(id);
      if (acAlertTvContactOwner == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_quick_navigation;
      TextView acAlertTvQuickNavigation = rootView.findViewById(id);
      if (acAlertTvQuickNavigation == null) {
        break missingId;
      }

      id = R.id.ac_alert_tv_sn;
      TextView acAlertTvSn = rootView.findViewById(id);
      if (acAlertTvSn == null) {
        break missingId;
      }

      id = R.id.ac_alert_view_bottom;
      View acAlertViewBottom = rootView.findViewById(id);
      if (acAlertViewBottom == null) {
        break missingId;
      }

      id = R.id.alarm_log_close;
      ImageView alarmLogClose = rootView.findViewById(id);
      if (alarmLogClose == null) {
        break missingId;
      }

      // Removing this guideline from the layout makes bind throw, exactly as for any visible
      // child.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_alarm_count_ac_alert;
      ImageView ivAlarmCountAcAlert = rootView.findViewById(id);
      if (ivAlarmCountAcAlert == null) {
        break missingId;
      }

      id = R.id.iv_alarm_time_ac_alert;
      ImageView ivAlarmTimeAcAlert = rootView.findViewById(id);
      if (ivAlarmTimeAcAlert == null) {
        break missingId;
      }

      id = R.id.iv_alert_alarm_mask;
      ImageView ivAlertAlarmMask = rootView.findViewById(id);
      if (ivAlertAlarmMask == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both ll_alert and tv_alert_alarm_mask are
      // absent, the message names ll_alert, because bind breaks out before reaching the later one.
      id = R.id.ll_alert;
      LinearLayout llAlert = rootView.findViewById(id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.ll_camera_live_ac_alert;
      LinearLayout llCameraLiveAcAlert = rootView.findViewById(id);
      if (llCameraLiveAcAlert == null) {
        break missingId;
      }

      id = R.id.ll_camera_video_ac_alert;
      LinearLayout llCameraVideoAcAlert = rootView.findViewById(id);
      if (llCameraVideoAcAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_alarm_mask;
      TextView tvAlertAlarmMask = rootView.findViewById(id);
      if (tvAlertAlarmMask == null) {
        break missingId;
      }

      id = R.id.tv_live_camera_count_ac_alert;
      TextView tvLiveCameraCountAcAlert = rootView.findViewById(id);
      if (tvLiveCameraCountAcAlert == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every one of the 23 ids resolved.
      id = R.id.tv_video_camera_count_ac_alert;
      TextView tvVideoCameraCountAcAlert = rootView.findViewById(id);
      if (tvVideoCameraCountAcAlert == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 23 lookups succeed, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new ItemPopAlertLogBinding((ConstraintLayout) rootView, acAlertLlBottom,
          acAlertLogTvName, acAlertRcContent, acAlertTvAlertConfirm, acAlertTvAlertCount,
          acAlertTvAlertCountText, acAlertTvAlertTime, acAlertTvAlertTimeText,
          acAlertTvContactOwner, acAlertTvQuickNavigation, acAlertTvSn, acAlertViewBottom,
          alarmLogClose, guideline1, ivAlarmCountAcAlert, ivAlarmTimeAcAlert, ivAlertAlarmMask,
          llAlert, llCameraLiveAcAlert, llCameraVideoAcAlert, tvAlertAlarmMask,
          tvLiveCameraCountAcAlert, tvVideoCameraCountAcAlert);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g. a
    // name ending in id/ac_alert_tv_sn.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix and the name are joined with String.concat. An exception is thrown rather
    // than returning a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the pop_camera_alarm_deal layout and caches nine required children of its
 * LinearLayout root in final fields: three ImageViews, two LinearLayouts and four TextViews. The
 * two inflate overloads build the tree and delegate to bind. bind is the single route to the
 * private constructor; it checks every id in sequence and throws on the first absent one, so each
 * instance is complete.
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

public final class PopCameraAlarmDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvalidAlarm;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final ImageView ivValidAlarm;

  @NonNull
  public final LinearLayout llInvalidAlarm;

  @NonNull
  public final LinearLayout llValidAlarm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInvalidAlarm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidAlarm;

  /**
   * The three ImageViews, two LinearLayouts and four TextViews are matched purely by position, so
   * reordering parameters here without the same change in bind would bind views to the wrong
   * fields yet still compile.
   */
  private PopCameraAlarmDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInvalidAlarm, @NonNull ImageView ivPullClose,
      @NonNull ImageView ivValidAlarm, @NonNull LinearLayout llInvalidAlarm,
      @NonNull LinearLayout llValidAlarm, @NonNull TextView tvConfirm,
      @NonNull TextView tvInvalidAlarm, @NonNull TextView tvTitle, @NonNull TextView tvValidAlarm) {
    this.rootView = rootView;
    this.ivInvalidAlarm = ivInvalidAlarm;
    this.ivPullClose = ivPullClose;
    this.ivValidAlarm = ivValidAlarm;
    this.llInvalidAlarm = llInvalidAlarm;
    this.llValidAlarm = llValidAlarm;
    this.tvConfirm = tvConfirm;
    this.tvInvalidAlarm = tvInvalidAlarm;
    this.tvTitle = tvTitle;
    this.tvValidAlarm = tvValidAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static PopCameraAlarmDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraAlarmDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.pop_camera_alarm_deal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraAlarmDealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: with ll_valid_alarm and tv_title both absent, the fifth lookup breaks with id
    // set to R.id.ll_valid_alarm, the last four ids are never searched, and only ll_valid_alarm
    // appears in the message.
    missingId: {
      id = R.id.iv_invalid_alarm;
      ImageView ivInvalidAlarm = rootView.findViewById(id);
      if (ivInvalidAlarm == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.iv_valid_alarm;
      ImageView ivValidAlarm = rootView.findViewById(id);
      if (ivValidAlarm == null) {
        break missingId;
      }

      id = R.id.ll_invalid_alarm;
      LinearLayout llInvalidAlarm = rootView.findViewById(id);
      if (llInvalidAlarm == null) {
        break missingId;
      }

      id = R.id.ll_valid_alarm;
      LinearLayout llValidAlarm = rootView.findViewById(id);
      if (llValidAlarm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invalid_alarm;
      TextView tvInvalidAlarm = rootView.findViewById(id);
      if (tvInvalidAlarm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_alarm;
      TextView tvValidAlarm = rootView.findViewById(id);
      if (tvValidAlarm == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast comes after all nine lookups succeed, so a wrong
      // root type surfaces only then, as ClassCastException.
      return new PopCameraAlarmDealBinding((LinearLayout) rootView, ivInvalidAlarm, ivPullClose,
          ivValidAlarm, llInvalidAlarm, llValidAlarm, tvConfirm, tvInvalidAlarm, tvTitle,
          tvValidAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

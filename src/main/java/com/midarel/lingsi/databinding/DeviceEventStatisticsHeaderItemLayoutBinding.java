/*
 * Binds a statistics header whose ShadowLayout root holds six pairs of a TextView and an
 * AppCompatTextView, plus a Guideline. bind looks up all thirteen children in the order of its
 * checks. The private constructor is reached only when every lookup has succeeded; otherwise the
 * first missing id is named in a NullPointerException. Both inflate overloads inflate the header
 * layout and pass its root to bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class DeviceEventStatisticsHeaderItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ShadowLayout, so the layout's root must be that class or a
   * subclass.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The NumTv fields are typed AppCompatTextView, so the view under each num_tv id must be one;
   * any other class there makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView alarmNumTv;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final TextView error;

  @NonNull
  public final AppCompatTextView errorNumTv;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing, yet bind still
   * requires it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView hideDanger;

  @NonNull
  public final AppCompatTextView hideDangerNumTv;

  @NonNull
  public final TextView isolation;

  @NonNull
  public final AppCompatTextView isolationNumTv;

  @NonNull
  public final TextView lose;

  @NonNull
  public final AppCompatTextView loseNumTv;

  @NonNull
  public final AppCompatTextView normalNumTv;

  @NonNull
  public final TextView normalTv;

  /**
   * Private so instances come only from bind, which has checked each argument for null.
   */
  private DeviceEventStatisticsHeaderItemLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView alarmNumTv, @NonNull TextView alarmTv, @NonNull TextView error,
      @NonNull AppCompatTextView errorNumTv, @NonNull Guideline guideLine,
      @NonNull TextView hideDanger, @NonNull AppCompatTextView hideDangerNumTv,
      @NonNull TextView isolation, @NonNull AppCompatTextView isolationNumTv,
      @NonNull TextView lose, @NonNull AppCompatTextView loseNumTv,
      @NonNull AppCompatTextView normalNumTv, @NonNull TextView normalTv) {
    this.rootView = rootView;
    this.alarmNumTv = alarmNumTv;
    this.alarmTv = alarmTv;
    this.error = error;
    this.errorNumTv = errorNumTv;
    this.guideLine = guideLine;
    this.hideDanger = hideDanger;
    this.hideDangerNumTv = hideDangerNumTv;
    this.isolation = isolation;
    this.isolationNumTv = isolationNumTv;
    this.lose = lose;
    this.loseNumTv = loseNumTv;
    this.normalNumTv = normalNumTv;
    this.normalTv = normalTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEventStatisticsHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEventStatisticsHeaderItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the ShadowLayout root, not the
    // parent; attaching, when asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_event_statistics_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEventStatisticsHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks to the throw after this block; for example, if lose_num_tv and
    // normal_tv are both missing, the message names only lose_num_tv because it is checked first.
    missingId: {
      id = R.id.alarm_num_tv;
      AppCompatTextView alarmNumTv = rootView.findViewById(id);
      if (alarmNumTv == null) {
        break missingId;
      }

      id = R.id.alarm_tv;
      TextView alarmTv = rootView.findViewById(id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_num_tv;
      AppCompatTextView errorNumTv = rootView.findViewById(id);
      if (errorNumTv == null) {
        break missingId;
      }

      // This id is written guideLine, in mixed case unlike the others, and the lookup succeeds
      // only if the XML id matches it exactly.
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hide_danger;
      TextView hideDanger = rootView.findViewById(id);
      if (hideDanger == null) {
        break missingId;
      }

      id = R.id.hide_danger_num_tv;
      AppCompatTextView hideDangerNumTv = rootView.findViewById(id);
      if (hideDangerNumTv == null) {
        break missingId;
      }

      id = R.id.isolation;
      TextView isolation = rootView.findViewById(id);
      if (isolation == null) {
        break missingId;
      }

      id = R.id.isolation_num_tv;
      AppCompatTextView isolationNumTv = rootView.findViewById(id);
      if (isolationNumTv == null) {
        break missingId;
      }

      id = R.id.lose;
      TextView lose = rootView.findViewById(id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.lose_num_tv;
      AppCompatTextView loseNumTv = rootView.findViewById(id);
      if (loseNumTv == null) {
        break missingId;
      }

      id = R.id.normal_num_tv;
      AppCompatTextView normalNumTv = rootView.findViewById(id);
      if (normalNumTv == null) {
        break missingId;
      }

      id = R.id.normal_tv;
      TextView normalTv = rootView.findViewById(id);
      if (normalTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the ShadowLayout cast is the last point
      // where bind can fail.
      return new DeviceEventStatisticsHeaderItemLayoutBinding((ShadowLayout) rootView, alarmNumTv,
          alarmTv, error, errorNumTv, guideLine, hideDanger, hideDangerNumTv, isolation,
          isolationNumTv, lose, loseNumTv, normalNumTv, normalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

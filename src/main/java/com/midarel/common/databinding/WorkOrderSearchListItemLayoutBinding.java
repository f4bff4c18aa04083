/*
 * Binds the views of the work_order_search_list_item_layout layout to typed fields. inflate builds
 * the view tree from that layout and passes its root to bind, which finds one LinearLayout and
 * seven TextViews by ID and stores them in an immutable holder. bind throws, naming the first
 * absent ID, instead of returning a holder with null fields, so once construction succeeds every
 * public field can be read without null checks.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class WorkOrderSearchListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as ll_type; it is the only child held as a LinearLayout rather than a TextView.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private WorkOrderSearchListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llType, @NonNull TextView tvAlarm, @NonNull TextView tvNo,
      @NonNull TextView tvProject, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvAlarm = tvAlarm;
    this.tvNo = tvNo;
    this.tvProject = tvProject;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderSearchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // addView below is the only way the root gets attached.
    View root = inflater.inflate(R.layout.work_order_search_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderSearchListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the ID that was not found;
    // the eight lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = rootView.findViewById(id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new WorkOrderSearchListItemLayoutBinding((LinearLayout) rootView, llType, tvAlarm,
          tvNo, tvProject, tvState, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the int ID into its resource name, so the exception text identifies
    // the missing view, for example tv_state if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

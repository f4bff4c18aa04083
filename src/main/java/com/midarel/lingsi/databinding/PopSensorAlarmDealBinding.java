/*
 * Holds typed references to the views of the pop_sensor_alarm_deal layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its top view to bind, which
 * resolves ten required children by id, casts each and builds the binding through the private
 * constructor. A binding is returned only when every lookup succeeds; a missing id raises
 * NullPointerException naming it, and a view of the wrong class raises ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.InnerEditTextView;
import com.midarel.lingsi.R;

public final class PopSensorAlarmDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an InnerEditTextView or a subclass of it; bind casts the view found under et_remark to
   * that class.
   */
  @NonNull
  public final InnerEditTextView etRemark;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RecyclerView rvEventReason;

  @NonNull
  public final RecyclerView rvEventType;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three parameters are RecyclerViews and three are TextViews, so the argument order in bind must
   * match this list exactly; swapping same-typed views would compile but bind the wrong lists or
   * labels.
   */
  private PopSensorAlarmDealBinding(@NonNull LinearLayout rootView,
      @NonNull InnerEditTextView etRemark, @NonNull ImageView ivPullClose,
      @NonNull LinearLayout llEventType, @NonNull LinearLayout llReason,
      @NonNull RecyclerView rvEventReason, @NonNull RecyclerView rvEventType,
      @NonNull RecyclerView rvImage, @NonNull TextView tvConfirm, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivPullClose = ivPullClose;
    this.llEventType = llEventType;
    this.llReason = llReason;
    this.rvEventReason = rvEventReason;
    this.rvEventType = rvEventType;
    this.rvImage = rvImage;
    this.tvConfirm = tvConfirm;
    this.tvRemarkCount = tvRemarkCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSensorAlarmDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no parent for the inflater to derive the root's layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSensorAlarmDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout, which bind needs
    // for its root cast and id search; the parent is added to afterward only when asked, and must
    // then be non-null.
    View root = inflater.inflate(R.layout.pop_sensor_alarm_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSensorAlarmDealBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found; lookups stop at the first absence.
    missingId: {
      id = R.id.et_remark;
      InnerEditTextView etRemark = (InnerEditTextView) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      // Ids such as iv_pull_close and tv_title also appear in other popup bindings; each search
      // covers only this root's subtree, so those bindings do not see each other's views.
      ImageView ivPullClose = (ImageView) rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_event_type;
      LinearLayout llEventType = (LinearLayout) rootView.findViewById(id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = (LinearLayout) rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.rv_event_reason;
      // rv_event_reason, rv_event_type and rv_image are all cast to RecyclerView, so any
      // RecyclerView subclass under these ids also binds.
      RecyclerView rvEventReason = (RecyclerView) rootView.findViewById(id);
      if (rvEventReason == null) {
        break missingId;
      }

      id = R.id.rv_event_type;
      RecyclerView rvEventType = (RecyclerView) rootView.findViewById(id);
      if (rvEventType == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = (TextView) rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopSensorAlarmDealBinding((LinearLayout) rootView, etRemark, ivPullClose,
          llEventType, llReason, rvEventReason, rvEventType, rvImage, tvConfirm, tvRemarkCount,
          tvTitle);
    }
    // Converts the failing numeric id into its package:type/entry name so the NullPointerException
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

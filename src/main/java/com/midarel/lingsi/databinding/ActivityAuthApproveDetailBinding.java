/*
 * Holds final references to the views with ids in the activity_auth_approve_detail layout, so
 * callers read fields instead of repeating lookups. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * included toolbar in its own binding, and only then builds the instance through the private
 * constructor. A missing view stops the lookups at the first absent id and raises a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityAuthApproveDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvTimeLine;

  /**
   * Not a view but the binding of the included toolbar layout, built in bind from the view found
   * under toolbar_common; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyPeopleMobile;

  @NonNull
  public final TextView tvApplyPeopleName;

  @NonNull
  public final TextView tvApplyPeopleNameTitle;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeTitle;

  @NonNull
  public final TextView tvProcessedTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvRefused;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeLong;

  @NonNull
  public final TextView tvTimeLongTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewApplyPeopleSplit;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAuthApproveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BlankLayout blankLayout, @NonNull LinearLayout llBottom,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvTimeLine,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvAgree,
      @NonNull TextView tvApplyPeopleMobile, @NonNull TextView tvApplyPeopleName,
      @NonNull TextView tvApplyPeopleNameTitle, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeTitle, @NonNull TextView tvProcessedTitle,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectNameTitle,
      @NonNull TextView tvRefused, @NonNull TextView tvStatus, @NonNull TextView tvTimeLong,
      @NonNull TextView tvTimeLongTitle, @NonNull TextView tvTitle,
      @NonNull View viewApplyPeopleSplit, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blankLayout = blankLayout;
    this.llBottom = llBottom;
    this.nsvContent = nsvContent;
    this.rvTimeLine = rvTimeLine;
    this.toolbarCommon = toolbarCommon;
    this.tvAgree = tvAgree;
    this.tvApplyPeopleMobile = tvApplyPeopleMobile;
    this.tvApplyPeopleName = tvApplyPeopleName;
    this.tvApplyPeopleNameTitle = tvApplyPeopleNameTitle;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeTitle = tvApplyTimeTitle;
    this.tvProcessedTitle = tvProcessedTitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvRefused = tvRefused;
    this.tvStatus = tvStatus;
    this.tvTimeLong = tvTimeLong;
    this.tvTimeLongTitle = tvTimeLongTitle;
    this.tvTitle = tvTitle;
    this.viewApplyPeopleSplit = viewApplyPeopleSplit;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's XML layout parameters are
   * not resolved against a container, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityAuthApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthApproveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the right type;
    // attachment is off here and done by hand below, so the view returned is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_auth_approve_detail, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view tree already inflated from this layout; findViewById searches the given view and
   * its descendants.
   */
  @NonNull
  public static ActivityAuthApproveDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the id that findViewById
    // failed to find.
    int id;
    // Each failed lookup breaks out of this labeled block, and falling through to the throw below
    // is the only path that skips the return. Example: if both tv_agree and tv_title are absent,
    // the error names tv_agree because it is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = rootView.findViewById(id);
      if (rvTimeLine == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Looked up as a plain View because the included layout is wrapped by
      // ToolbarCommonBinding.bind below rather than stored directly.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_people_mobile;
      TextView tvApplyPeopleMobile = rootView.findViewById(id);
      if (tvApplyPeopleMobile == null) {
        break missingId;
      }

      id = R.id.tv_apply_people_name;
      TextView tvApplyPeopleName = rootView.findViewById(id);
      if (tvApplyPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_apply_people_name_title;
      TextView tvApplyPeopleNameTitle = rootView.findViewById(id);
      if (tvApplyPeopleNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_title;
      TextView tvApplyTimeTitle = rootView.findViewById(id);
      if (tvApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_processed_title;
      TextView tvProcessedTitle = rootView.findViewById(id);
      if (tvProcessedTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_title;
      TextView tvProjectNameTitle = rootView.findViewById(id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_refused;
      TextView tvRefused = rootView.findViewById(id);
      if (tvRefused == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      TextView tvTimeLong = rootView.findViewById(id);
      if (tvTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_time_long_title;
      TextView tvTimeLongTitle = rootView.findViewById(id);
      if (tvTimeLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_apply_people_split;
      View viewApplyPeopleSplit = rootView.findViewById(id);
      if (viewApplyPeopleSplit == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every required id has been found.
      return new ActivityAuthApproveDetailBinding((ConstraintLayout) rootView, barrier, blankLayout,
          llBottom, nsvContent, rvTimeLine, binding_toolbarCommon, tvAgree, tvApplyPeopleMobile,
          tvApplyPeopleName, tvApplyPeopleNameTitle, tvApplyTime, tvApplyTimeTitle,
          tvProcessedTitle, tvProjectName, tvProjectNameTitle, tvRefused, tvStatus, tvTimeLong,
          tvTimeLongTitle, tvTitle, viewApplyPeopleSplit, viewSpace);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with a name such as ...:id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

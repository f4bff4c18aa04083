/*
 * Gives typed access to the views of the activity_identification_record_new layout, either by
 * inflating it or by binding a view tree that already exists. Both inflate overloads end in bind,
 * which looks up every required id under the root in a fixed order. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that id. Three of the ids are include roots
 * or the toolbar, and for these bind stores a nested binding built from the found view instead of
 * the view itself. All fields are final and set once by the private constructor, so an instance
 * keeps the views it was bound with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.TravelLineChartLayout;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the layout root through
 * getRoot.
 */
public final class ActivityIdentificationRecordNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts its argument to
   * ConstraintLayout, so binding a root of any other type fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Holds the binding that PagePhotoLayoutBinding.bind returned for the include root, not a View,
   * so the included views are reached through this object.
   */
  @NonNull
  public final PagePhotoLayoutBinding includePagePhotoLayout;

  /**
   * A nested binding made by IncludeIdentifyRecordTopBinding.bind from the view with id
   * include_personnel_files_top; the field name follows that id, not the binding's class name.
   */
  @NonNull
  public final IncludeIdentifyRecordTopBinding includePersonnelFilesTop;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final LinearLayout llActionLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOutTitle;

  @NonNull
  public final LinearLayout llRecordList;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPhotoSnapshot;

  @NonNull
  public final RecyclerView rvPhotoTogether;

  @NonNull
  public final ShadowLayout shadowLayoutTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TravelLineChartLayout tlclView;

  /**
   * Like the include fields, this holds a ToolbarCommonBinding from the common module, built in
   * bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvCaptureDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMoreIdentifyRecord;

  @NonNull
  public final TextView tvPersonSnapshot;

  @NonNull
  public final TextView tvPersonTogether;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvRecordCount;

  /**
   * Typed as a plain View because bind applies no cast to this lookup, so any view type with this
   * id is accepted.
   */
  @NonNull
  public final View viewMoreLineRecord;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null. The argument order must match the call at the end of bind, because
   * several neighbouring parameters share a type.
   */
  private ActivityIdentificationRecordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull PagePhotoLayoutBinding includePagePhotoLayout,
      @NonNull IncludeIdentifyRecordTopBinding includePersonnelFilesTop,
      @NonNull ImageView ivDate, @NonNull ImageView ivDeviceLogo,
      @NonNull LinearLayout llActionLine, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOutTitle, @NonNull LinearLayout llRecordList,
      @NonNull LinearLayout llRecordTitle, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvPhotoSnapshot,
      @NonNull RecyclerView rvPhotoTogether, @NonNull ShadowLayout shadowLayoutTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TravelLineChartLayout tlclView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull TextView tvCaptureDate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMoreIdentifyRecord,
      @NonNull TextView tvPersonSnapshot, @NonNull TextView tvPersonTogether,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvRecordCount,
      @NonNull View viewMoreLineRecord) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.includePagePhotoLayout = includePagePhotoLayout;
    this.includePersonnelFilesTop = includePersonnelFilesTop;
    this.ivDate = ivDate;
    this.ivDeviceLogo = ivDeviceLogo;
    this.llActionLine = llActionLine;
    this.llContent = llContent;
    this.llOutTitle = llOutTitle;
    this.llRecordList = llRecordList;
    this.llRecordTitle = llRecordTitle;
    this.nsvContent = nsvContent;
    this.rvContent = rvContent;
    this.rvPhotoSnapshot = rvPhotoSnapshot;
    this.rvPhotoTogether = rvPhotoTogether;
    this.shadowLayoutTop = shadowLayoutTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tlclView = tlclView;
    this.toolbar = toolbar;
    this.tvCaptureDate = tvCaptureDate;
    this.tvDeviceName = tvDeviceName;
    this.tvMoreIdentifyRecord = tvMoreIdentifyRecord;
    this.tvPersonSnapshot = tvPersonSnapshot;
    this.tvPersonTogether = tvPersonTogether;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvRecordCount = tvRecordCount;
    this.viewMoreLineRecord = viewMoreLineRecord;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-specific API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root is returned detached and without layout
   * params from a parent; the caller must add it somewhere.
   */
  @NonNull
  public static ActivityIdentificationRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the root is inflated against it but attached separately below, so the
   * inflater never returns the parent in place of the layout root.
   */
  @NonNull
  public static ActivityIdentificationRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent's type while still returning the layout root itself.
    View root = inflater.inflate(R.layout.activity_identification_record_new, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing id throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationRecordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block and skips the return, so control reaches the throw
    // below only with id holding the id that failed. For example, if ll_content is absent, id ends
    // as R.id.ll_content and no later id is checked.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = (BlankLayout) rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.include_page_photo_layout;
      // The include root is fetched as a plain View because only the nested binding built from it
      // is kept.
      View includePagePhotoLayout = rootView.findViewById(id);
      if (includePagePhotoLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // check on the later ids of this layout.
      PagePhotoLayoutBinding binding_includePagePhotoLayout = PagePhotoLayoutBinding.bind(includePagePhotoLayout);

      id = R.id.include_personnel_files_top;
      View includePersonnelFilesTop = rootView.findViewById(id);
      if (includePersonnelFilesTop == null) {
        break missingId;
      }
      IncludeIdentifyRecordTopBinding binding_includePersonnelFilesTop = IncludeIdentifyRecordTopBinding.bind(includePersonnelFilesTop);

      id = R.id.iv_date;
      // findViewById searches the whole subtree under rootView. If the id belongs to a view of
      // another type, this cast throws ClassCastException instead of the NullPointerException
      // below.
      ImageView ivDate = (ImageView) rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = (ImageView) rootView.findViewById(id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.ll_action_line;
      LinearLayout llActionLine = (LinearLayout) rootView.findViewById(id);
      if (llActionLine == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_out_title;
      LinearLayout llOutTitle = (LinearLayout) rootView.findViewById(id);
      if (llOutTitle == null) {
        break missingId;
      }

      id = R.id.ll_record_list;
      LinearLayout llRecordList = (LinearLayout) rootView.findViewById(id);
      if (llRecordList == null) {
        break missingId;
      }

      id = R.id.ll_record_title;
      LinearLayout llRecordTitle = (LinearLayout) rootView.findViewById(id);
      if (llRecordTitle == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_photo_snapshot;
      RecyclerView rvPhotoSnapshot = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoSnapshot == null) {
        break missingId;
      }

      id = R.id.rv_photo_together;
      RecyclerView rvPhotoTogether = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoTogether == null) {
        break missingId;
      }

      id = R.id.shadowLayout_top;
      ShadowLayout shadowLayoutTop = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayoutTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tlcl_view;
      TravelLineChartLayout tlclView = (TravelLineChartLayout) rootView.findViewById(id);
      if (tlclView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is handled like the include roots: the found view is passed to
      // ToolbarCommonBinding.bind and only that binding is stored.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tv_capture_date;
      TextView tvCaptureDate = (TextView) rootView.findViewById(id);
      if (tvCaptureDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_more_identify_record;
      TextView tvMoreIdentifyRecord = (TextView) rootView.findViewById(id);
      if (tvMoreIdentifyRecord == null) {
        break missingId;
      }

      id = R.id.tv_person_snapshot;
      TextView tvPersonSnapshot = (TextView) rootView.findViewById(id);
      if (tvPersonSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_person_together;
      TextView tvPersonTogether = (TextView) rootView.findViewById(id);
      if (tvPersonTogether == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = (TextView) rootView.findViewById(id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = (TextView) rootView.findViewById(id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.view_more_line_record;
      View viewMoreLineRecord = rootView.findViewById(id);
      if (viewMoreLineRecord == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout, not just to contain one.
      return new ActivityIdentificationRecordNewBinding((ConstraintLayout) rootView, blankLayout,
          binding_includePagePhotoLayout, binding_includePersonnelFilesTop, ivDate, ivDeviceLogo,
          llActionLine, llContent, llOutTitle, llRecordList, llRecordTitle, nsvContent, rvContent,
          rvPhotoSnapshot, rvPhotoTogether, shadowLayoutTop, smartRefreshLayout, tlclView,
          binding_toolbar, tvCaptureDate, tvDeviceName, tvMoreIdentifyRecord, tvPersonSnapshot,
          tvPersonTogether, tvPersonalInfo, tvRecordCount, viewMoreLineRecord);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view as the layout declares it rather than as an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return: a caller never receives a partly filled binding
    // or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

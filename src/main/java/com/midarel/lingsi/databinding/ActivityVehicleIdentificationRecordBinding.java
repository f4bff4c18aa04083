/*
 * Holds typed references to every view in the vehicle identification record layout, resolved once
 * so screen code can reach them as final fields. inflate creates the view tree and hands it to
 * bind. bind looks up each id in a fixed order, wraps the two included layouts and the toolbar in
 * their own bindings, and then calls the private constructor. If any lookup returns null,
 * construction stops and a NullPointerException names the missing id, so a caller either gets
 * every field set or no binding at all.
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

public final class ActivityVehicleIdentificationRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so binding any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * A binding of an included layout, not a view: that layout's child views are reached through
   * this object, and its root is the view found under include_page_photo_layout.
   */
  @NonNull
  public final PagePhotoLayoutBinding includePagePhotoLayout;

  /**
   * Wraps the view found under the include_personnel_files_top id, so the field name follows that
   * id rather than the binding type.
   */
  @NonNull
  public final IncludeVehicleIdentifyRecordTopBinding includePersonnelFilesTop;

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
  public final RecyclerView rvIdentifyRecord;

  @NonNull
  public final RecyclerView rvPhotoSnapshot;

  @NonNull
  public final ShadowLayout shadowLayoutTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TravelLineChartLayout tlclView;

  /**
   * Nested binding for the included common toolbar, bound from the view found under the toolbar
   * id.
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
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvRecordCount;

  /**
   * Kept as a plain View because bind stores the lookup result without casting it.
   */
  @NonNull
  public final View viewMoreLineRecord;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the call at the end of bind.
   */
  private ActivityVehicleIdentificationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull PagePhotoLayoutBinding includePagePhotoLayout,
      @NonNull IncludeVehicleIdentifyRecordTopBinding includePersonnelFilesTop,
      @NonNull ImageView ivDate, @NonNull ImageView ivDeviceLogo, @NonNull LinearLayout llActionLine,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOutTitle,
      @NonNull LinearLayout llRecordList, @NonNull LinearLayout llRecordTitle,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvIdentifyRecord,
      @NonNull RecyclerView rvPhotoSnapshot, @NonNull ShadowLayout shadowLayoutTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TravelLineChartLayout tlclView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull TextView tvCaptureDate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMoreIdentifyRecord,
      @NonNull TextView tvPersonSnapshot, @NonNull TextView tvPersonalInfo,
      @NonNull TextView tvRecordCount, @NonNull View viewMoreLineRecord) {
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
    this.rvIdentifyRecord = rvIdentifyRecord;
    this.rvPhotoSnapshot = rvPhotoSnapshot;
    this.shadowLayoutTop = shadowLayoutTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tlclView = tlclView;
    this.toolbar = toolbar;
    this.tvCaptureDate = tvCaptureDate;
    this.tvDeviceName = tvDeviceName;
    this.tvMoreIdentifyRecord = tvMoreIdentifyRecord;
    this.tvPersonSnapshot = tvPersonSnapshot;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvRecordCount = tvRecordCount;
    this.viewMoreLineRecord = viewMoreLineRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleIdentificationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only for layout params and never lets the inflater attach. The root is added
   * by hand when attachToParent is true, which then needs a non-null parent. Returns whatever bind
   * yields, so a layout lacking any required id throws here.
   */
  @NonNull
  public static ActivityVehicleIdentificationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_identification_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleIdentificationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id left on that view.
    // The exception therefore reports only the earliest missing id, e.g. iv_date even if
    // tv_record_count is also absent.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = (BlankLayout) rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.include_page_photo_layout;
      View includePagePhotoLayout = rootView.findViewById(id);
      if (includePagePhotoLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any failure inside
      // PagePhotoLayoutBinding.bind surfaces before any later id in this layout is checked.
      PagePhotoLayoutBinding binding_includePagePhotoLayout = PagePhotoLayoutBinding.bind(includePagePhotoLayout);

      id = R.id.include_personnel_files_top;
      View includePersonnelFilesTop = rootView.findViewById(id);
      if (includePersonnelFilesTop == null) {
        break missingId;
      }
      // Same pattern as the photo include: the found view becomes the root of its own binding
      // before the next lookup.
      IncludeVehicleIdentifyRecordTopBinding binding_includePersonnelFilesTop = IncludeVehicleIdentifyRecordTopBinding.bind(includePersonnelFilesTop);

      id = R.id.iv_date;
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

      id = R.id.rv_identify_record;
      RecyclerView rvIdentifyRecord = (RecyclerView) rootView.findViewById(id);
      if (rvIdentifyRecord == null) {
        break missingId;
      }

      id = R.id.rv_photo_snapshot;
      RecyclerView rvPhotoSnapshot = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoSnapshot == null) {
        break missingId;
      }

      id = R.id.shadowLayout_top;
      // The cast assumes the layout declares this exact class under this id. A different widget
      // type there fails with a ClassCastException instead of the missing-id error.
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
      // The toolbar is bound the same way as the includes, so the field exposes
      // ToolbarCommonBinding rather than the raw view.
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
      // No cast is needed because the field is declared as View, so any widget type under this id
      // is accepted.
      View viewMoreLineRecord = rootView.findViewById(id);
      if (viewMoreLineRecord == null) {
        break missingId;
      }

      // Reached only when all lookups have passed. The root cast here happens last, so a wrong
      // root type is detected only after every child id has been found.
      return new ActivityVehicleIdentificationRecordBinding((ConstraintLayout) rootView, blankLayout,
          binding_includePagePhotoLayout, binding_includePersonnelFilesTop, ivDate, ivDeviceLogo,
          llActionLine, llContent, llOutTitle, llRecordList, llRecordTitle, nsvContent,
          rvIdentifyRecord, rvPhotoSnapshot, shadowLayoutTop, smartRefreshLayout, tlclView,
          binding_toolbar, tvCaptureDate, tvDeviceName, tvMoreIdentifyRecord, tvPersonSnapshot,
          tvPersonalInfo, tvRecordCount, viewMoreLineRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // block above guarantees that id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the activity_personal_files layout, so callers
 * need no lookups of their own. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds every required id under that root in a fixed order and builds the holder only
 * when all of them are present. Two of the entries, the top include and the common toolbar, are
 * bindings of their own, made by binding each included root. A missing id stops the lookups at
 * once with a NullPointerException that names that resource, and the holder keeps no state beyond
 * final fields set once in the private constructor.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.TravelLineChartLayout;

public final class ActivityPersonalFilesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * A nested binding rather than a raw view, so the views inside the included layout are reached
   * through its own fields.
   */
  @NonNull
  public final IncludePersonnelFilesTopBinding includePersonnelFilesTop;

  @NonNull
  public final LinearLayout llAccessControlRecordList;

  @NonNull
  public final LinearLayout llAccessControlRecordTitle;

  @NonNull
  public final LinearLayout llActionLine;

  @NonNull
  public final LinearLayout llOutTitle;

  @NonNull
  public final LinearLayout llRecordList;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final LinearLayout llTogetherList;

  @NonNull
  public final LinearLayout llTogetherTitle;

  @NonNull
  public final RecyclerView rvAccessControlRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvTogether;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TravelLineChartLayout tlclView;

  /**
   * Also a nested binding, built by binding the root of the included toolbar, so its inner views
   * come from that binding's fields.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvAccessControlRecordCount;

  @NonNull
  public final TextView tvMoreAccessControlRecord;

  @NonNull
  public final TextView tvMoreRecord;

  @NonNull
  public final TextView tvMoreTogether;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final View viewMoreLineAccessControlRecord;

  @NonNull
  public final View viewMoreLineRecord;

  @NonNull
  public final View viewMoreLineTogether;

  /**
   * Private, so instances come only from bind, which passes only non-null lookups. Arguments must
   * keep the same order as the call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private ActivityPersonalFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull IncludePersonnelFilesTopBinding includePersonnelFilesTop,
      @NonNull LinearLayout llAccessControlRecordList,
      @NonNull LinearLayout llAccessControlRecordTitle, @NonNull LinearLayout llActionLine,
      @NonNull LinearLayout llOutTitle, @NonNull LinearLayout llRecordList,
      @NonNull LinearLayout llRecordTitle, @NonNull LinearLayout llTogetherList,
      @NonNull LinearLayout llTogetherTitle, @NonNull RecyclerView rvAccessControlRecord,
      @NonNull RecyclerView rvRecord, @NonNull RecyclerView rvTogether,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TravelLineChartLayout tlclView,
      @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvAccessControlRecordCount,
      @NonNull TextView tvMoreAccessControlRecord, @NonNull TextView tvMoreRecord,
      @NonNull TextView tvMoreTogether, @NonNull TextView tvRecordCount,
      @NonNull View viewMoreLineAccessControlRecord, @NonNull View viewMoreLineRecord,
      @NonNull View viewMoreLineTogether) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.includePersonnelFilesTop = includePersonnelFilesTop;
    this.llAccessControlRecordList = llAccessControlRecordList;
    this.llAccessControlRecordTitle = llAccessControlRecordTitle;
    this.llActionLine = llActionLine;
    this.llOutTitle = llOutTitle;
    this.llRecordList = llRecordList;
    this.llRecordTitle = llRecordTitle;
    this.llTogetherList = llTogetherList;
    this.llTogetherTitle = llTogetherTitle;
    this.rvAccessControlRecord = rvAccessControlRecord;
    this.rvRecord = rvRecord;
    this.rvTogether = rvTogether;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tlclView = tlclView;
    this.toolbarCommon = toolbarCommon;
    this.tvAccessControlRecordCount = tvAccessControlRecordCount;
    this.tvMoreAccessControlRecord = tvMoreAccessControlRecord;
    this.tvMoreRecord = tvMoreRecord;
    this.tvMoreTogether = tvMoreTogether;
    this.tvRecordCount = tvRecordCount;
    this.viewMoreLineAccessControlRecord = viewMoreLineAccessControlRecord;
    this.viewMoreLineRecord = viewMoreLineRecord;
    this.viewMoreLineTogether = viewMoreLineTogether;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing parent with false lets
    // LayoutInflater build layout params from parent while leaving the view unattached, and
    // addView then attaches it by hand.
    View root = inflater.inflate(R.layout.activity_personal_files, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared local before the lookup, so breaking out of this
    // labelled block leaves id set to the view that failed. Because the checks run in this fixed
    // order, only the first missing view is ever reported.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.include_personnel_files_top;
      View include_personnel_files_top = rootView.findViewById(id);
      if (include_personnel_files_top == null) {
        break missingId;
      }
      // Binds the root of the include; that nested bind can throw its own NullPointerException
      // when a view inside the included layout is missing.
      IncludePersonnelFilesTopBinding binding_includePersonnelFilesTop = IncludePersonnelFilesTopBinding.bind(include_personnel_files_top);

      id = R.id.ll_access_control_record_list;
      LinearLayout llAccessControlRecordList = rootView.findViewById(id);
      if (llAccessControlRecordList == null) {
        break missingId;
      }

      id = R.id.ll_access_control_record_title;
      LinearLayout llAccessControlRecordTitle = rootView.findViewById(id);
      if (llAccessControlRecordTitle == null) {
        break missingId;
      }

      id = R.id.ll_action_line;
      LinearLayout llActionLine = rootView.findViewById(id);
      if (llActionLine == null) {
        break missingId;
      }

      id = R.id.ll_out_title;
      LinearLayout llOutTitle = rootView.findViewById(id);
      if (llOutTitle == null) {
        break missingId;
      }

      id = R.id.ll_record_list;
      LinearLayout llRecordList = rootView.findViewById(id);
      if (llRecordList == null) {
        break missingId;
      }

      id = R.id.ll_record_title;
      LinearLayout llRecordTitle = rootView.findViewById(id);
      if (llRecordTitle == null) {
        break missingId;
      }

      id = R.id.ll_together_list;
      LinearLayout llTogetherList = rootView.findViewById(id);
      if (llTogetherList == null) {
        break missingId;
      }

      id = R.id.ll_together_title;
      LinearLayout llTogetherTitle = rootView.findViewById(id);
      if (llTogetherTitle == null) {
        break missingId;
      }

      id = R.id.rv_access_control_record;
      RecyclerView rvAccessControlRecord = rootView.findViewById(id);
      if (rvAccessControlRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rv_together;
      RecyclerView rvTogether = rootView.findViewById(id);
      if (rvTogether == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tlcl_view;
      TravelLineChartLayout tlclView = rootView.findViewById(id);
      if (tlclView == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbar_common = rootView.findViewById(id);
      if (toolbar_common == null) {
        break missingId;
      }
      // Like the top include, the toolbar is looked up as a plain View and then wrapped, so a
      // failure inside ToolbarCommonBinding.bind surfaces from there rather than from this block.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbar_common);

      id = R.id.tv_access_control_record_count;
      TextView tvAccessControlRecordCount = rootView.findViewById(id);
      if (tvAccessControlRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_more_access_control_record;
      TextView tvMoreAccessControlRecord = rootView.findViewById(id);
      if (tvMoreAccessControlRecord == null) {
        break missingId;
      }

      id = R.id.tv_more_record;
      TextView tvMoreRecord = rootView.findViewById(id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_more_together;
      TextView tvMoreTogether = rootView.findViewById(id);
      if (tvMoreTogether == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = rootView.findViewById(id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.view_more_line_access_control_record;
      View viewMoreLineAccessControlRecord = rootView.findViewById(id);
      if (viewMoreLineAccessControlRecord == null) {
        break missingId;
      }

      id = R.id.view_more_line_record;
      View viewMoreLineRecord = rootView.findViewById(id);
      if (viewMoreLineRecord == null) {
        break missingId;
      }

      id = R.id.view_more_line_together;
      View viewMoreLineTogether = rootView.findViewById(id);
      if (viewMoreLineTogether == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the new holder is non-null.
      return new ActivityPersonalFilesBinding((RelativeLayout) rootView, blankLayout,
          binding_includePersonnelFilesTop, llAccessControlRecordList, llAccessControlRecordTitle,
          llActionLine, llOutTitle, llRecordList, llRecordTitle, llTogetherList, llTogetherTitle,
          rvAccessControlRecord, rvRecord, rvTogether, smartRefreshLayout, tlclView,
          binding_toolbarCommon, tvAccessControlRecordCount, tvMoreAccessControlRecord,
          tvMoreRecord, tvMoreTogether, tvRecordCount, viewMoreLineAccessControlRecord,
          viewMoreLineRecord, viewMoreLineTogether);
    }
    // getResourceName gives the full package:type/entry form. For example, if blankLayout is found
    // but include_personnel_files_top is not, id still holds R.id.include_personnel_files_top, and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

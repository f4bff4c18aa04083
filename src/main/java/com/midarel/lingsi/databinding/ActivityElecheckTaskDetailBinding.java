/*
 * Binds the activity_elecheck_task_detail layout into an object of non-null fields, with a
 * RelativeLayout as the root view. Three children are not kept as views but wrapped in nested
 * bindings: BlankRecordContentInnerBinding, IncludeElecheckTaskListTopBinding and
 * ToolbarCommonBinding. inflate creates the tree and passes its root to bind. bind looks up each
 * id in a fixed order, builds each nested binding as soon as its view is found, and throws a
 * NullPointerException naming the first id that is missing. The object is built only when every
 * lookup succeeds.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.BlankRecordContentInnerBinding;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityElecheckTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Holds a nested binding over the blank_record_content_inner view, not the view itself.
   */
  @NonNull
  public final BlankRecordContentInnerBinding blankRecordContentInner;

  /**
   * Holds a nested binding over the include_elecheck_task_list_top view; its class sits in this
   * package, unlike the other two nested bindings.
   */
  @NonNull
  public final IncludeElecheckTaskListTopBinding includeElecheckTaskListTop;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llStartInspect;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTabDone;

  @NonNull
  public final TextView tvTabUndo;

  @NonNull
  public final View viewSpace;

  /**
   * Private; bind calls it only after every reference has been checked for null, so the fields
   * never hold null.
   */
  private ActivityElecheckTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull BlankRecordContentInnerBinding blankRecordContentInner,
      @NonNull IncludeElecheckTaskListTopBinding includeElecheckTaskListTop,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llStartInspect,
      @NonNull LinearLayout llTab, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAll,
      @NonNull TextView tvException, @NonNull TextView tvNormal, @NonNull TextView tvTabDone,
      @NonNull TextView tvTabUndo, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.blankRecordContentInner = blankRecordContentInner;
    this.includeElecheckTaskListTop = includeElecheckTaskListTop;
    this.llFilter = llFilter;
    this.llStartInspect = llStartInspect;
    this.llTab = llTab;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.toolbarLayout = toolbarLayout;
    this.tvAll = tvAll;
    this.tvException = tvException;
    this.tvNormal = tvNormal;
    this.tvTabDone = tvTabDone;
    this.tvTabUndo = tvTabUndo;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElecheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElecheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root; a requested attach is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_elecheck_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElecheckTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success always leaves through the return inside, so the code after this block runs only
    // after a break, with id naming the failed lookup.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.blank_record_content_inner;
      // Fetched as a plain View because it is only used to build its binding on the next step.
      View blankRecordContentInner = rootView.findViewById(id);
      if (blankRecordContentInner == null) {
        break missingId;
      }
      // Nested bindings are created in lookup order, so they exist before later ids such as
      // ll_filter are checked, and anything they throw comes before those checks.
      BlankRecordContentInnerBinding binding_blankRecordContentInner = BlankRecordContentInnerBinding.bind(blankRecordContentInner);

      id = R.id.include_elecheck_task_list_top;
      View includeElecheckTaskListTop = rootView.findViewById(id);
      if (includeElecheckTaskListTop == null) {
        break missingId;
      }
      // Same pattern as above: the found view is wrapped immediately, and only the wrapper is
      // passed to the constructor.
      IncludeElecheckTaskListTopBinding binding_includeElecheckTaskListTop = IncludeElecheckTaskListTopBinding.bind(includeElecheckTaskListTop);

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_start_inspect;
      LinearLayout llStartInspect = rootView.findViewById(id);
      if (llStartInspect == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_tab_done;
      TextView tvTabDone = rootView.findViewById(id);
      if (tvTabDone == null) {
        break missingId;
      }

      id = R.id.tv_tab_undo;
      TextView tvTabUndo = rootView.findViewById(id);
      if (tvTabUndo == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Declared as a plain View, so any view class under this id is accepted.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. Arguments are
      // matched by position, so the order must follow the constructor's parameter list exactly.
      return new ActivityElecheckTaskDetailBinding((RelativeLayout) rootView, appBar, blankLayout,
          binding_blankRecordContentInner, binding_includeElecheckTaskListTop, llFilter,
          llStartInspect, llTab, rvContent, smartRefreshLayout, binding_toolbarCommon,
          toolbarLayout, tvAll, tvException, tvNormal, tvTabDone, tvTabUndo, viewSpace);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/view_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

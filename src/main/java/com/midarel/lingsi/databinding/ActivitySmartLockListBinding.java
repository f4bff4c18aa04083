/*
 * Wraps the activity_smart_lock_list layout and holds typed references to seventeen of its child
 * views plus its ConstraintLayout root, so callers read them as fields instead of repeating
 * lookups. Callers either go through inflate, which inflates the layout and hands the tree to
 * bind, or call bind on a tree they already have. bind looks each id up once, in a fixed order,
 * and builds the instance only when all are found; otherwise it throws, naming the first absent
 * id. The fields are final, so they keep pointing at the views found during bind even if the tree
 * later changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.ArcView;

public final class ActivitySmartLockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final LinearLayout llPassRecord;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlFresh;

  @NonNull
  public final SmartRefreshLayout srlFreshBottom;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor stores them without checking.
   */
  private ActivitySmartLockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ArcView arcView, @NonNull BlankLayout blankView,
      @NonNull LinearLayout llApproval, @NonNull LinearLayout llPassRecord,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVisitor,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlFresh,
      @NonNull SmartRefreshLayout srlFreshBottom, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvApproval, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvExit, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arcView = arcView;
    this.blankView = blankView;
    this.llApproval = llApproval;
    this.llPassRecord = llPassRecord;
    this.llTop = llTop;
    this.llVisitor = llVisitor;
    this.rvContent = rvContent;
    this.srlFresh = srlFresh;
    this.srlFreshBottom = srlFreshBottom;
    this.toolbar = toolbar;
    this.tvApproval = tvApproval;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLockListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without parent layout params and
    // leaves it detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_smart_lock_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLockListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // local type, so a view with this id but a different class throws ClassCastException here,
      // not the missing-view error.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Example: if app_bar is found but arc_view is not, the block exits here with id equal to
      // R.id.arc_view. The fifteen later ids are never searched, and the message names arc_view.
      id = R.id.arc_view;
      ArcView arcView = rootView.findViewById(id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.ll_approval;
      LinearLayout llApproval = rootView.findViewById(id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.ll_pass_record;
      LinearLayout llPassRecord = rootView.findViewById(id);
      if (llPassRecord == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_visitor;
      LinearLayout llVisitor = rootView.findViewById(id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_fresh;
      SmartRefreshLayout srlFresh = rootView.findViewById(id);
      if (srlFresh == null) {
        break missingId;
      }

      id = R.id.srl_fresh_bottom;
      SmartRefreshLayout srlFreshBottom = rootView.findViewById(id);
      if (srlFreshBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_approval;
      TextView tvApproval = rootView.findViewById(id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = rootView.findViewById(id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Kept as a plain View, so a view of any class carrying this id passes.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException even when every child id was found.
      return new ActivitySmartLockListBinding((ConstraintLayout) rootView, appBar, arcView,
          blankView, llApproval, llPassRecord, llTop, llVisitor, rvContent, srlFresh,
          srlFreshBottom, toolbar, tvApproval, tvCount1, tvCount2, tvExit, tvTitle, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to handle this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

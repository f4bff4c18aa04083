/*
 * Turns the activity_hidden_danger_main layout into one object holding a typed, non-null reference
 * to each of its 35 required child views plus the root. Callers use either inflate overload, which
 * builds the view tree and hands its root to bind, or call bind directly on a tree that already
 * exists. bind looks up every id in a fixed order and, if all are found, passes them to the
 * private constructor, which stores each in a final field. The first id that resolves to no view
 * stops the lookup and raises a NullPointerException naming that id, so a half-built binding is
 * never returned.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

/**
 * Instances are created only by bind, so holding one means every listed view was found in the same
 * tree; the fields never change afterward.
 */
public final class ActivityHiddenDangerMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ImageView ivHiddenDangerAdd;

  @NonNull
  public final ImageView ivHiddenDangerArrowDown;

  @NonNull
  public final ImageView ivHiddenDangerArrowUp;

  @NonNull
  public final ImageView ivHiddenDangerFilter;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the line_top id.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llHiddenDangerContent;

  @NonNull
  public final LinearLayout llHiddenDangerCount;

  @NonNull
  public final RelativeLayout rlHiddenDanger;

  @NonNull
  public final RelativeLayout rlLarge;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * rvContent and rvHiddenDangerContent are two distinct RecyclerViews with their own ids, and
   * bind requires both to be present.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvHiddenDangerContent;

  @NonNull
  public final ShadowLayout slCountTop;

  @NonNull
  public final SmartRefreshLayout srlFresh;

  /**
   * srlFresh and srlFreshBottom are two separate SmartRefreshLayout instances, each looked up by
   * its own id.
   */
  @NonNull
  public final SmartRefreshLayout srlFreshBottom;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExitLarge;

  @NonNull
  public final TextView tvExitSmall;

  @NonNull
  public final TextView tvHiddenDangerConfirmCount;

  @NonNull
  public final TextView tvHiddenDangerConfirmTitle;

  @NonNull
  public final TextView tvHiddenDangerPending;

  @NonNull
  public final TextView tvHiddenDangerTotalCount;

  @NonNull
  public final TextView tvHiddenDangerTotalTitle;

  @NonNull
  public final TextView tvHiddenDangerUndonePending;

  @NonNull
  public final TextView tvHiddenDangerUseless;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvRealHiddenDanger;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleLarge;

  @NonNull
  public final TextView tvWarningProcessed;

  @NonNull
  public final TextView tvWarningProcessedCount;

  /**
   * Private, so the only caller is bind, which passes arguments in exactly this parameter order;
   * swapping two same-typed arguments there, such as two of the TextViews, would still compile but
   * bind the wrong views.
   */
  private ActivityHiddenDangerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull ImageView ivHiddenDangerAdd, @NonNull ImageView ivHiddenDangerArrowDown,
      @NonNull ImageView ivHiddenDangerArrowUp, @NonNull ImageView ivHiddenDangerFilter,
      @NonNull View lineTop, @NonNull LinearLayout llHiddenDangerContent,
      @NonNull LinearLayout llHiddenDangerCount, @NonNull RelativeLayout rlHiddenDanger,
      @NonNull RelativeLayout rlLarge, @NonNull RelativeLayout rlSmall,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvHiddenDangerContent,
      @NonNull ShadowLayout slCountTop, @NonNull SmartRefreshLayout srlFresh,
      @NonNull SmartRefreshLayout srlFreshBottom, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvExitLarge, @NonNull TextView tvExitSmall,
      @NonNull TextView tvHiddenDangerConfirmCount, @NonNull TextView tvHiddenDangerConfirmTitle,
      @NonNull TextView tvHiddenDangerPending, @NonNull TextView tvHiddenDangerTotalCount,
      @NonNull TextView tvHiddenDangerTotalTitle,
      @NonNull TextView tvHiddenDangerUndonePending, @NonNull TextView tvHiddenDangerUseless,
      @NonNull TextView tvPending, @NonNull TextView tvProcessed,
      @NonNull TextView tvRealHiddenDanger, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvTitleLarge, @NonNull TextView tvWarningProcessed,
      @NonNull TextView tvWarningProcessedCount) {
    // Each final field is assigned once here; nothing re-checks for null, relying on the lookups
    // in bind having already rejected missing views.
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.ivHiddenDangerAdd = ivHiddenDangerAdd;
    this.ivHiddenDangerArrowDown = ivHiddenDangerArrowDown;
    this.ivHiddenDangerArrowUp = ivHiddenDangerArrowUp;
    this.ivHiddenDangerFilter = ivHiddenDangerFilter;
    this.lineTop = lineTop;
    this.llHiddenDangerContent = llHiddenDangerContent;
    this.llHiddenDangerCount = llHiddenDangerCount;
    this.rlHiddenDanger = rlHiddenDanger;
    this.rlLarge = rlLarge;
    this.rlSmall = rlSmall;
    this.rvContent = rvContent;
    this.rvHiddenDangerContent = rvHiddenDangerContent;
    this.slCountTop = slCountTop;
    this.srlFresh = srlFresh;
    this.srlFreshBottom = srlFreshBottom;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
    this.tvExitLarge = tvExitLarge;
    this.tvExitSmall = tvExitSmall;
    this.tvHiddenDangerConfirmCount = tvHiddenDangerConfirmCount;
    this.tvHiddenDangerConfirmTitle = tvHiddenDangerConfirmTitle;
    this.tvHiddenDangerPending = tvHiddenDangerPending;
    this.tvHiddenDangerTotalCount = tvHiddenDangerTotalCount;
    this.tvHiddenDangerTotalTitle = tvHiddenDangerTotalTitle;
    this.tvHiddenDangerUndonePending = tvHiddenDangerUndonePending;
    this.tvHiddenDangerUseless = tvHiddenDangerUseless;
    this.tvPending = tvPending;
    this.tvProcessed = tvProcessed;
    this.tvRealHiddenDanger = tvRealHiddenDanger;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLarge = tvTitleLarge;
    this.tvWarningProcessed = tvWarningProcessed;
    this.tvWarningProcessedCount = tvWarningProcessedCount;
  }

  /**
   * Returns the narrower RelativeLayout type rather than View, which the ViewBinding interface
   * allows through a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the returned tree is detached and its
   * root gets no layout params from a parent; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityHiddenDangerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToRoot is false, because the attach branch
   * calls parent.addView without a check and would throw NullPointerException.
   */
  @NonNull
  public static ActivityHiddenDangerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches, and bind must receive the layout's own root; parent is
    // still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_hidden_danger_main, parent, false);
    if (attachToRoot) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind runs after any attach and searches only within root and its descendants, so other
    // children of the parent are never matched.
    return bind(root);
  }

  /**
   * Precondition: rootView is the top view of this layout and is a RelativeLayout; if the lookups
   * succeed on a root of another type, the cast at construction throws ClassCastException. Lookups
   * run in field order, and only the first missing id is reported even if several are absent.
   */
  @NonNull
  public static ActivityHiddenDangerMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end; each break skips the
    // constructor and lands on the throw below, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup rather than after a failure, so at any break it already
      // names the view that was not found; for example, if tv_confirm is absent, the first 18
      // lookups succeed, the 19th returns null with id equal to R.id.tv_confirm, and the message
      // names that id.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      // findViewById returns null when neither rootView nor any descendant has the id; that null
      // is what every check below catches.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.iv_hidden_danger_add;
      ImageView ivHiddenDangerAdd = rootView.findViewById(id);
      if (ivHiddenDangerAdd == null) {
        break missingId;
      }

      id = R.id.iv_hidden_danger_arrow_down;
      ImageView ivHiddenDangerArrowDown = rootView.findViewById(id);
      if (ivHiddenDangerArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_hidden_danger_arrow_up;
      ImageView ivHiddenDangerArrowUp = rootView.findViewById(id);
      if (ivHiddenDangerArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_hidden_danger_filter;
      ImageView ivHiddenDangerFilter = rootView.findViewById(id);
      if (ivHiddenDangerFilter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_hidden_danger_content;
      LinearLayout llHiddenDangerContent = rootView.findViewById(id);
      if (llHiddenDangerContent == null) {
        break missingId;
      }

      id = R.id.ll_hidden_danger_count;
      LinearLayout llHiddenDangerCount = rootView.findViewById(id);
      if (llHiddenDangerCount == null) {
        break missingId;
      }

      id = R.id.rl_hidden_danger;
      RelativeLayout rlHiddenDanger = rootView.findViewById(id);
      if (rlHiddenDanger == null) {
        break missingId;
      }

      id = R.id.rl_large;
      RelativeLayout rlLarge = rootView.findViewById(id);
      if (rlLarge == null) {
        break missingId;
      }

      id = R.id.rl_small;
      RelativeLayout rlSmall = rootView.findViewById(id);
      if (rlSmall == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_hidden_danger_content;
      RecyclerView rvHiddenDangerContent = rootView.findViewById(id);
      if (rvHiddenDangerContent == null) {
        break missingId;
      }

      id = R.id.sl_count_top;
      ShadowLayout slCountTop = rootView.findViewById(id);
      if (slCountTop == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exit_large;
      TextView tvExitLarge = rootView.findViewById(id);
      if (tvExitLarge == null) {
        break missingId;
      }

      id = R.id.tv_exit_small;
      TextView tvExitSmall = rootView.findViewById(id);
      if (tvExitSmall == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_confirm_count;
      TextView tvHiddenDangerConfirmCount = rootView.findViewById(id);
      if (tvHiddenDangerConfirmCount == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_confirm_title;
      TextView tvHiddenDangerConfirmTitle = rootView.findViewById(id);
      if (tvHiddenDangerConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_pending;
      TextView tvHiddenDangerPending = rootView.findViewById(id);
      if (tvHiddenDangerPending == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_total_count;
      TextView tvHiddenDangerTotalCount = rootView.findViewById(id);
      if (tvHiddenDangerTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_total_title;
      TextView tvHiddenDangerTotalTitle = rootView.findViewById(id);
      if (tvHiddenDangerTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_undone_pending;
      TextView tvHiddenDangerUndonePending = rootView.findViewById(id);
      if (tvHiddenDangerUndonePending == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_useless;
      TextView tvHiddenDangerUseless = rootView.findViewById(id);
      if (tvHiddenDangerUseless == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_processed;
      TextView tvProcessed = rootView.findViewById(id);
      if (tvProcessed == null) {
        break missingId;
      }

      id = R.id.tv_real_hidden_danger;
      TextView tvRealHiddenDanger = rootView.findViewById(id);
      if (tvRealHiddenDanger == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = rootView.findViewById(id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_large;
      TextView tvTitleLarge = rootView.findViewById(id);
      if (tvTitleLarge == null) {
        break missingId;
      }

      id = R.id.tv_warning_processed;
      TextView tvWarningProcessed = rootView.findViewById(id);
      if (tvWarningProcessed == null) {
        break missingId;
      }

      id = R.id.tv_warning_processed_count;
      TextView tvWarningProcessedCount = rootView.findViewById(id);
      if (tvWarningProcessedCount == null) {
        break missingId;
      }

      // Reached only after all 35 lookups returned non-null, so every NonNull field really is
      // non-null; the argument order must match the constructor's parameter list.
      return new ActivityHiddenDangerMainBinding((RelativeLayout) rootView, appBar, blankLayout,
          ivHiddenDangerAdd, ivHiddenDangerArrowDown, ivHiddenDangerArrowUp, ivHiddenDangerFilter,
          lineTop, llHiddenDangerContent, llHiddenDangerCount, rlHiddenDanger, rlLarge, rlSmall,
          rvContent, rvHiddenDangerContent, slCountTop, srlFresh, srlFreshBottom, toolbarLayout,
          tvConfirm, tvExitLarge, tvExitSmall, tvHiddenDangerConfirmCount, tvHiddenDangerConfirmTitle,
          tvHiddenDangerPending, tvHiddenDangerTotalCount, tvHiddenDangerTotalTitle,
          tvHiddenDangerUndonePending, tvHiddenDangerUseless, tvPending, tvProcessed,
          tvRealHiddenDanger, tvTitleCenter, tvTitleLarge, tvWarningProcessed,
          tvWarningProcessedCount);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows the id's entry name, such as tv_confirm,
    // rather than a number, and it throws Resources.NotFoundException instead if the id is not in
    // the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with an unchecked NullPointerException; callers that want to
    // recover must catch that type, since nothing is declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

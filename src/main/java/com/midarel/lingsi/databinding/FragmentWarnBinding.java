/*
 * Binds the views of the fragment_warn layout to typed, final fields so callers reach each widget
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required id under that root in a fixed order and casts each result to its
 * declared class. Only when all lookups succeed does it hand the views to the private constructor.
 * The resulting object holds nothing but these view references and never reassigns them after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

/**
 * Implements ViewBinding so generic code can ask for getRoot without knowing this layout;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentWarnBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; bind fills it by casting the view it was
   * given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so a binding keeps
   * pointing at the views of the hierarchy it was built from; inflating the layout again needs a
   * new binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlTop;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchSmall;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWarnArrowDown;

  @NonNull
  public final ImageView ivWarnArrowUp;

  @NonNull
  public final ImageView ivWarnLogo;

  @NonNull
  public final ImageView ivWarnLogoBg;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llNoWarn;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llWarnContent;

  @NonNull
  public final LinearLayout llWarnCount;

  @NonNull
  public final RelativeLayout rlLarge;

  @NonNull
  public final RelativeLayout rlWarnC;

  /**
   * Two RecyclerView fields are exposed; this class sets no adapter or layout manager on either,
   * so the caller has to supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvWarnCountContent;

  @NonNull
  public final ShadowLayout slCountTop;

  /**
   * Both SmartRefreshLayout fields come from the third-party refresh library; no listeners or
   * refresh settings are attached here.
   */
  @NonNull
  public final SmartRefreshLayout srlFresh;

  @NonNull
  public final SmartRefreshLayout srlFreshBottom;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRealAlarm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUseless;

  @NonNull
  public final TextView tvWarnTotalCount;

  @NonNull
  public final TextView tvWarnTotalTitle;

  @NonNull
  public final TextView tvWarnUndone;

  @NonNull
  public final TextView tvWarnUndoneCount;

  @NonNull
  public final TextView tvWarningDone;

  @NonNull
  public final TextView tvWarningDoneCount;

  @NonNull
  public final View viewLBottom;

  @NonNull
  public final View viewTop;

  /**
   * Takes the views in the same order bind finds them, and relies on bind having checked each one
   * for null first. Adding a view to the layout means adding a field, a parameter, an assignment
   * and a lookup in matching positions.
   */
  private FragmentWarnBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BlankLayout blankLayout, @NonNull CollapsingToolbarLayout ctlTop,
      @NonNull ImageView ivProject, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchSmall,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTime, @NonNull ImageView ivType,
      @NonNull ImageView ivWarnArrowDown, @NonNull ImageView ivWarnArrowUp,
      @NonNull ImageView ivWarnLogo, @NonNull ImageView ivWarnLogoBg, @NonNull View lineTop,
      @NonNull LinearLayout llNoWarn, @NonNull LinearLayout llProject, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llType, @NonNull LinearLayout llWarnContent,
      @NonNull LinearLayout llWarnCount, @NonNull RelativeLayout rlLarge,
      @NonNull RelativeLayout rlWarnC, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvWarnCountContent, @NonNull ShadowLayout slCountTop,
      @NonNull SmartRefreshLayout srlFresh, @NonNull SmartRefreshLayout srlFreshBottom,
      @NonNull Toolbar toolBar, @NonNull TextView tvProject, @NonNull TextView tvRealAlarm,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvUseless, @NonNull TextView tvWarnTotalCount,
      @NonNull TextView tvWarnTotalTitle, @NonNull TextView tvWarnUndone,
      @NonNull TextView tvWarnUndoneCount, @NonNull TextView tvWarningDone,
      @NonNull TextView tvWarningDoneCount, @NonNull View viewLBottom, @NonNull View viewTop) {
    // Assignments only; nothing is validated or configured, so visibility, text and listeners stay
    // as the layout XML set them.
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.ctlTop = ctlTop;
    this.ivProject = ivProject;
    this.ivSearch = ivSearch;
    this.ivSearchSmall = ivSearchSmall;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.ivWarnArrowDown = ivWarnArrowDown;
    this.ivWarnArrowUp = ivWarnArrowUp;
    this.ivWarnLogo = ivWarnLogo;
    this.ivWarnLogoBg = ivWarnLogoBg;
    this.lineTop = lineTop;
    this.llNoWarn = llNoWarn;
    this.llProject = llProject;
    this.llStatus = llStatus;
    this.llTab = llTab;
    this.llTime = llTime;
    this.llTop = llTop;
    this.llType = llType;
    this.llWarnContent = llWarnContent;
    this.llWarnCount = llWarnCount;
    this.rlLarge = rlLarge;
    this.rlWarnC = rlWarnC;
    this.rvContent = rvContent;
    this.rvWarnCountContent = rvWarnCountContent;
    this.slCountTop = slCountTop;
    this.srlFresh = srlFresh;
    this.srlFreshBottom = srlFreshBottom;
    this.toolBar = toolBar;
    this.tvProject = tvProject;
    this.tvRealAlarm = tvRealAlarm;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUseless = tvUseless;
    this.tvWarnTotalCount = tvWarnTotalCount;
    this.tvWarnTotalTitle = tvWarnTotalTitle;
    this.tvWarnUndone = tvWarnUndone;
    this.tvWarnUndoneCount = tvWarnUndoneCount;
    this.tvWarningDone = tvWarningDone;
    this.tvWarningDoneCount = tvWarningDoneCount;
    this.viewLBottom = viewLBottom;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout, for use as the content
   * of whatever hosts this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch, so the null parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root; with true it would return parent
    // instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_warn, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the same root that is now inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, whether it was inflated here or
   * elsewhere. A view of the wrong class under one of these ids fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public static FragmentWarnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only the first absent id is
    // reported; for example, if both tv_type and view_top were missing, the message would name
    // tv_type and view_top would never be searched.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so how deeply a view is
      // nested in the layout does not matter.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = (BlankLayout) rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      CollapsingToolbarLayout ctlTop = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.iv_project;
      ImageView ivProject = (ImageView) rootView.findViewById(id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_small;
      ImageView ivSearchSmall = (ImageView) rootView.findViewById(id);
      if (ivSearchSmall == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_warn_arrow_down;
      ImageView ivWarnArrowDown = (ImageView) rootView.findViewById(id);
      if (ivWarnArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_warn_arrow_up;
      ImageView ivWarnArrowUp = (ImageView) rootView.findViewById(id);
      if (ivWarnArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_warn_logo;
      ImageView ivWarnLogo = (ImageView) rootView.findViewById(id);
      if (ivWarnLogo == null) {
        break missingId;
      }

      id = R.id.iv_warn_logo_bg;
      ImageView ivWarnLogoBg = (ImageView) rootView.findViewById(id);
      if (ivWarnLogoBg == null) {
        break missingId;
      }

      id = R.id.line_top;
      // No cast here, because the field is declared as plain View.
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_no_warn;
      LinearLayout llNoWarn = (LinearLayout) rootView.findViewById(id);
      if (llNoWarn == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = (LinearLayout) rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_warn_content;
      LinearLayout llWarnContent = (LinearLayout) rootView.findViewById(id);
      if (llWarnContent == null) {
        break missingId;
      }

      id = R.id.ll_warn_count;
      LinearLayout llWarnCount = (LinearLayout) rootView.findViewById(id);
      if (llWarnCount == null) {
        break missingId;
      }

      id = R.id.rl_Large;
      RelativeLayout rlLarge = (RelativeLayout) rootView.findViewById(id);
      if (rlLarge == null) {
        break missingId;
      }

      id = R.id.rl_warn_c;
      RelativeLayout rlWarnC = (RelativeLayout) rootView.findViewById(id);
      if (rlWarnC == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_warn_count_content;
      RecyclerView rvWarnCountContent = (RecyclerView) rootView.findViewById(id);
      if (rvWarnCountContent == null) {
        break missingId;
      }

      // ShadowLayout comes from the shared common widgets package rather than the platform, so its
      // class must match the one used in the XML for the cast to succeed.
      id = R.id.sl_count_top;
      ShadowLayout slCountTop = (ShadowLayout) rootView.findViewById(id);
      if (slCountTop == null) {
        break missingId;
      }

      id = R.id.srl_fresh;
      SmartRefreshLayout srlFresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlFresh == null) {
        break missingId;
      }

      id = R.id.srl_fresh_bottom;
      SmartRefreshLayout srlFreshBottom = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlFreshBottom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_real_alarm;
      TextView tvRealAlarm = (TextView) rootView.findViewById(id);
      if (tvRealAlarm == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_useless;
      TextView tvUseless = (TextView) rootView.findViewById(id);
      if (tvUseless == null) {
        break missingId;
      }

      id = R.id.tv_warn_total_count;
      TextView tvWarnTotalCount = (TextView) rootView.findViewById(id);
      if (tvWarnTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_warn_total_title;
      TextView tvWarnTotalTitle = (TextView) rootView.findViewById(id);
      if (tvWarnTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_undone;
      TextView tvWarnUndone = (TextView) rootView.findViewById(id);
      if (tvWarnUndone == null) {
        break missingId;
      }

      id = R.id.tv_warn_undone_count;
      TextView tvWarnUndoneCount = (TextView) rootView.findViewById(id);
      if (tvWarnUndoneCount == null) {
        break missingId;
      }

      id = R.id.tv_warning_done;
      TextView tvWarningDone = (TextView) rootView.findViewById(id);
      if (tvWarningDone == null) {
        break missingId;
      }

      id = R.id.tv_warning_done_count;
      TextView tvWarningDoneCount = (TextView) rootView.findViewById(id);
      if (tvWarningDoneCount == null) {
        break missingId;
      }

      id = R.id.view_l_bottom;
      View viewLBottom = rootView.findViewById(id);
      if (viewLBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast to LinearLayout here, so a root
      // of another class throws ClassCastException even when all the child views are present.
      return new FragmentWarnBinding((LinearLayout) rootView, appBar, blankLayout, ctlTop,
          ivProject, ivSearch, ivSearchSmall, ivStatus, ivTime, ivType, ivWarnArrowDown,
          ivWarnArrowUp, ivWarnLogo, ivWarnLogoBg, lineTop, llNoWarn, llProject, llStatus, llTab,
          llTime, llTop, llType, llWarnContent, llWarnCount, rlLarge, rlWarnC, rvContent,
          rvWarnCountContent, slCountTop, srlFresh, srlFreshBottom, toolBar, tvProject, tvRealAlarm,
          tvStatus, tvTime, tvType, tvUseless, tvWarnTotalCount, tvWarnTotalTitle, tvWarnUndone,
          tvWarnUndoneCount, tvWarningDone, tvWarningDoneCount, viewLBottom, viewTop);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that number into its package:type/name form so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

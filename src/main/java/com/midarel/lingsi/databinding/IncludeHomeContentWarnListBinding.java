/*
 * Gives typed access to the views of the include_home_content_warn_list layout: two ImageViews, a
 * LinearLayout, a RecyclerView, seven TextViews and one plain View, all under a RelativeLayout
 * root. inflate creates the tree from that layout and passes its root to bind. bind searches for
 * every id in a set order and constructs the binding, or throws NullPointerException with the
 * resource name of the first absent id. Unlike the other bindings here, the root is a
 * RelativeLayout, so getRoot returns that type.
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

import com.midarel.lingsi.R;

public final class IncludeHomeContentWarnListBinding implements ViewBinding {
  /**
   * A RelativeLayout; bind casts its argument to this type only after all child lookups succeed,
   * so a wrong root type shows up as ClassCastException rather than a missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarnLogo;

  @NonNull
  public final ImageView ivWarnLogoBg;

  @NonNull
  public final LinearLayout llWarnList;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvMoreRecord;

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

  /**
   * Typed as plain View, so a view of any class carrying id view_more_record_line satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View viewMoreRecordLine;

  private IncludeHomeContentWarnListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarnLogo, @NonNull ImageView ivWarnLogoBg,
      @NonNull LinearLayout llWarnList, @NonNull RecyclerView rlList,
      @NonNull TextView tvMoreRecord, @NonNull TextView tvWarnTotalCount,
      @NonNull TextView tvWarnTotalTitle, @NonNull TextView tvWarnUndone,
      @NonNull TextView tvWarnUndoneCount, @NonNull TextView tvWarningDone,
      @NonNull TextView tvWarningDoneCount, @NonNull View viewMoreRecordLine) {
    this.rootView = rootView;
    this.ivWarnLogo = ivWarnLogo;
    this.ivWarnLogoBg = ivWarnLogoBg;
    this.llWarnList = llWarnList;
    this.rlList = rlList;
    this.tvMoreRecord = tvMoreRecord;
    this.tvWarnTotalCount = tvWarnTotalCount;
    this.tvWarnTotalTitle = tvWarnTotalTitle;
    this.tvWarnUndone = tvWarnUndone;
    this.tvWarnUndoneCount = tvWarnUndoneCount;
    this.tvWarningDone = tvWarningDone;
    this.tvWarningDoneCount = tvWarningDoneCount;
    this.viewMoreRecordLine = viewMoreRecordLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeContentWarnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView does that afterwards, so bind always receives the
   * layout's RelativeLayout root and not parent.
   */
  @NonNull
  public static IncludeHomeContentWarnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_content_warn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeContentWarnListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_warn_logo;
      ImageView ivWarnLogo = rootView.findViewById(id);
      if (ivWarnLogo == null) {
        break missingId;
      }

      id = R.id.iv_warn_logo_bg;
      ImageView ivWarnLogoBg = rootView.findViewById(id);
      if (ivWarnLogoBg == null) {
        break missingId;
      }

      id = R.id.ll_warn_list;
      LinearLayout llWarnList = rootView.findViewById(id);
      if (llWarnList == null) {
        break missingId;
      }

      // rl_list is shared with the system-list layout; because the search stays under this root,
      // the two lists are told apart only if bind is given this layout's own root.
      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_more_record;
      TextView tvMoreRecord = rootView.findViewById(id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_warn_total_count;
      TextView tvWarnTotalCount = rootView.findViewById(id);
      if (tvWarnTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_warn_total_title;
      TextView tvWarnTotalTitle = rootView.findViewById(id);
      if (tvWarnTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_undone;
      TextView tvWarnUndone = rootView.findViewById(id);
      if (tvWarnUndone == null) {
        break missingId;
      }

      id = R.id.tv_warn_undone_count;
      TextView tvWarnUndoneCount = rootView.findViewById(id);
      if (tvWarnUndoneCount == null) {
        break missingId;
      }

      id = R.id.tv_warning_done;
      TextView tvWarningDone = rootView.findViewById(id);
      if (tvWarningDone == null) {
        break missingId;
      }

      id = R.id.tv_warning_done_count;
      TextView tvWarningDoneCount = rootView.findViewById(id);
      if (tvWarningDoneCount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve children were found.
      id = R.id.view_more_record_line;
      View viewMoreRecordLine = rootView.findViewById(id);
      if (viewMoreRecordLine == null) {
        break missingId;
      }

      return new IncludeHomeContentWarnListBinding((RelativeLayout) rootView, ivWarnLogo,
          ivWarnLogoBg, llWarnList, rlList, tvMoreRecord, tvWarnTotalCount, tvWarnTotalTitle,
          tvWarnUndone, tvWarnUndoneCount, tvWarningDone, tvWarningDoneCount, viewMoreRecordLine);
    }
    // If, say, tv_warn_undone is absent, the first seven lookups pass, id keeps
    // R.id.tv_warn_undone, and the message ends in id/tv_warn_undone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

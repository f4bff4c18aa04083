/*
 * Holds typed references to the views of the activity_report_hidden_danger_detail layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required view by id, wraps the included toolbar in its own binding, and only then
 * calls the private constructor. A missing view stops construction with a NullPointerException
 * naming that view. The root is kept private and exposed through getRoot.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityReportHiddenDangerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final NestedScrollView contentNv;

  @NonNull
  public final TextView submit;

  /**
   * This is a binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  private ActivityReportHiddenDangerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull LinearLayout contentLL,
      @NonNull NestedScrollView contentNv, @NonNull TextView submit,
      @NonNull ToolbarCommonBinding toolBar) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.contentLL = contentLL;
    this.contentNv = contentNv;
    this.submit = submit;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHiddenDangerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHiddenDangerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view.
    // Attachment happens just below, only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_report_hidden_danger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportHiddenDangerDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = rootView.findViewById(id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.contentNv;
      NestedScrollView contentNv = rootView.findViewById(id);
      if (contentNv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Lookups inside the toolbar are delegated to ToolbarCommonBinding.bind, which receives only
      // the toolbar subtree.
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportHiddenDangerDetailBinding((LinearLayout) rootView, blankLayout,
          contentLL, contentNv, submit, binding_toolBar);
    }
    // If both blankLayout and submit are absent, id still holds R.id.blankLayout because the
    // checks stop at the first failure, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

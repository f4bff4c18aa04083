/*
 * Binds the activity_service_more layout: a LinearLayout root holding a RecyclerView, a TextView
 * and two included layouts. bind looks up each included layout's root view and wraps it in that
 * layout's own binding class, so callers reach the header and toolbar through nested bindings.
 * inflate creates the tree and delegates to bind. bind throws a NullPointerException naming the
 * first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityServiceMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the included header layout, and that layout's views are reached
   * through this field.
   */
  @NonNull
  public final IncludeServiceTopBinding includeServiceTop;

  @NonNull
  public final RecyclerView rvServiceIntroduce;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvSubTitle2;

  private ActivityServiceMoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeServiceTopBinding includeServiceTop,
      @NonNull RecyclerView rvServiceIntroduce, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvSubTitle2) {
    this.rootView = rootView;
    this.includeServiceTop = includeServiceTop;
    this.rvServiceIntroduce = rvServiceIntroduce;
    this.toolbarCommon = toolbarCommon;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout parameters. It is
    // added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.include_service_top;
      // For an include, the id looked up here is that of the included layout's root. It is found
      // as a plain View and only then wrapped in its binding.
      View includeServiceTop = rootView.findViewById(id);
      if (includeServiceTop == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so any exception from
      // IncludeServiceTopBinding.bind propagates before the later views are checked.
      IncludeServiceTopBinding binding_includeServiceTop = IncludeServiceTopBinding.bind(includeServiceTop);

      id = R.id.rv_service_introduce;
      RecyclerView rvServiceIntroduce = rootView.findViewById(id);
      if (rvServiceIntroduce == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = rootView.findViewById(id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown once all four lookups have succeeded.
      return new ActivityServiceMoreBinding((LinearLayout) rootView, binding_includeServiceTop,
          rvServiceIntroduce, binding_toolbarCommon, tvSubTitle2);
    }
    // If rv_service_introduce and tv_sub_title2 are both absent, id holds
    // R.id.rv_service_introduce when the block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

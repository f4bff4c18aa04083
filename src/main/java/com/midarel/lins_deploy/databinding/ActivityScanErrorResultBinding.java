/*
 * Gives typed access to the activity_scan_error_result layout: an image, a title and a description
 * text, and an included toolbar. bind looks up each child by id in a fixed order and wraps the
 * toolbar's include root in its own binding before it builds the holder. inflate is a thin front
 * that creates the tree and calls bind. Any absent child aborts with a NullPointerException naming
 * the first missing id.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityScanErrorResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScanErrorResult;

  /**
   * Held as a nested binding rather than a view, so the toolbar's own children are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvScanErrorResultDesc;

  @NonNull
  public final TextView tvScanErrorResultTitle;

  private ActivityScanErrorResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScanErrorResult,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow,
      @NonNull TextView tvScanErrorResultDesc, @NonNull TextView tvScanErrorResultTitle) {
    this.rootView = rootView;
    this.ivScanErrorResult = ivScanErrorResult;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvScanErrorResultDesc = tvScanErrorResultDesc;
    this.tvScanErrorResultTitle = tvScanErrorResultTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a null parent is allowed; true needs a parent, because the view
    // is added to it by hand after inflating.
    View root = inflater.inflate(R.layout.activity_scan_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanErrorResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_scan_error_result;
      ImageView ivScanErrorResult = rootView.findViewById(id);
      if (ivScanErrorResult == null) {
        break missingId;
      }

      // Looked up as a plain View because the id marks an included layout's root; its presence is
      // checked before it is handed to the nested bind.
      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      id = R.id.tv_scan_error_result_desc;
      TextView tvScanErrorResultDesc = rootView.findViewById(id);
      if (tvScanErrorResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_scan_error_result_title;
      TextView tvScanErrorResultTitle = rootView.findViewById(id);
      if (tvScanErrorResultTitle == null) {
        break missingId;
      }

      return new ActivityScanErrorResultBinding((FrameLayout) rootView, ivScanErrorResult,
          binding_toolbarCommonWithShadow, tvScanErrorResultDesc, tvScanErrorResultTitle);
    }
    // id still holds the last id tried, so a layout without the description text reports
    // tv_scan_error_result_desc even though the title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

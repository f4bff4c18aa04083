/*
 * Binds the device error result layout: a FrameLayout root holding an ImageView, two TextViews and
 * a toolbar with its own binding. Both inflate overloads feed bind. bind looks up the four
 * children in order and wraps the toolbar view in a ToolbarCommonWithShadowBinding. It then either
 * constructs this binding or throws, naming the first missing id.
 */
package com.midarel.lingsi.databinding;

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
import com.midarel.lingsi.R;

public final class DeviceErrorResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScanErrorResult;

  /**
   * A nested binding rather than a View, built in bind from the view found under
   * toolbar_common_with_shadow.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvScanErrorResultDesc;

  @NonNull
  public final TextView tvScanErrorResultTitle;

  private DeviceErrorResultBinding(@NonNull FrameLayout rootView,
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
  public static DeviceErrorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceErrorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_error_result, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, so the
    // inflated root is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceErrorResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_scan_error_result;
      ImageView ivScanErrorResult = rootView.findViewById(id);
      if (ivScanErrorResult == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      // Found as a plain View, so any class is accepted here; the id must be on the view whose
      // children the nested binding expects.
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The nested bind runs before the description and title lookups, so anything it throws
      // surfaces first, even when those views are also missing.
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

      return new DeviceErrorResultBinding((FrameLayout) rootView, ivScanErrorResult,
          binding_toolbarCommonWithShadow, tvScanErrorResultDesc, tvScanErrorResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_common_h5 layout: a container frame, a progress
 * bar and an included toolbar. Both inflate overloads build the view unattached, optionally add it
 * to a parent, and delegate to bind. bind checks the required ids in a fixed order. The first one
 * that is missing stops the process with a NullPointerException naming that id. The included
 * toolbar is bound by its own ToolbarCommonBinding, so its inner views are checked too.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActivityCommonH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar pbPreview;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  private ActivityCommonH5Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ProgressBar pbPreview,
      @NonNull ToolbarCommonBinding toolbarCommon) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pbPreview = pbPreview;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_h5, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonH5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it is checked, so after a break id refers to the first view
    // that was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pb_preview;
      ProgressBar pbPreview = (ProgressBar) rootView.findViewById(id);
      if (pbPreview == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The include is looked up as a plain View because its type depends on the included layout's
      // root.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception if the toolbar's inner views are
      // absent.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      return new ActivityCommonH5Binding((LinearLayout) rootView, flContainer, pbPreview,
          binding_toolbarCommon);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_capture_collect layout, whose root is a ConstraintLayout, to typed fields for
 * a MagicIndicator, the common toolbar binding and an SViewPager. bind resolves them by ID in that
 * order. It constructs the instance only when all three exist, and otherwise throws with the
 * missing view's resource name.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCaptureCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  /**
   * Wraps the view with ID toolBar, spelled with a capital B, in the common toolbar binding, so
   * the layout must use that exact ID rather than toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final SViewPager viewPager;

  private ActivityCaptureCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorView, @NonNull ToolbarCommonBinding toolBar,
      @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so the binding root is the ConstraintLayout itself
    // even when it is added to a parent.
    View root = inflater.inflate(R.layout.activity_capture_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCollectBinding bind(@NonNull View rootView) {
    // Stays at the ID of the lookup that failed. For example, it is R.id.viewPager when the
    // indicator and toolbar are found but the pager is not.
    int id;
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityCaptureCollectBinding((ConstraintLayout) rootView, indicatorView,
          binding_toolBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

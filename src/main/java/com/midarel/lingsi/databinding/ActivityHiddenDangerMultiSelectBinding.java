/*
 * Binds the activity_hidden_danger_multi_select layout: a RecyclerView and an included toolbar
 * whose inner views are bound by that toolbar's own binding class. The inflate overloads build the
 * tree and pass its root to bind, which looks both up, nests the toolbar binding, and returns a
 * holder rooted at a RelativeLayout, or throws NullPointerException naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityHiddenDangerMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Held as a nested binding rather than a View; its root is the view found under tool_bar.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolBar;

  private ActivityHiddenDangerMultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ToolbarCommonWithShadowBinding toolBar) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenDangerMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenDangerMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_hidden_danger_multi_select, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenDangerMultiSelectBinding bind(@NonNull View rootView) {
    // id holds the id of the missing view so it can be reported by name.
    int id;
    missingId: {
      RecyclerView contentRv = rootView.findViewById(R.id.contentRv);
      if (contentRv == null) {
        // Here id is set only after a lookup fails, which gives the same reported id as assigning
        // it before the lookup.
        id = R.id.contentRv;
        break missingId;
      }

      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }
      // Runs only once tool_bar exists; a failure inside this nested bind does not pass through
      // this method's missingId path.
      ToolbarCommonWithShadowBinding binding_toolBar = ToolbarCommonWithShadowBinding.bind(toolBar);

      return new ActivityHiddenDangerMultiSelectBinding((RelativeLayout) rootView, contentRv,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_deploy_tag_add and holds its input EditText, two RecyclerViews and the nested
 * toolbar's ToolbarCommonWithShadowBinding in final fields. Both inflate overloads end in bind.
 * bind checks et_input, rv_tags_added, rv_tags_history and toolbar_common_with_shadow in that
 * order and throws a NullPointerException naming the first one absent. The root must be a
 * FrameLayout, the type that bind casts it to and getRoot returns.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityDeployTagAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvTagsAdded;

  @NonNull
  public final RecyclerView rvTagsHistory;

  /**
   * Holds the toolbar's own binding, built in bind from the view found under
   * toolbar_common_with_shadow.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  private ActivityDeployTagAddBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull RecyclerView rvTagsAdded, @NonNull RecyclerView rvTagsHistory,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rvTagsAdded = rvTagsAdded;
    this.rvTagsHistory = rvTagsHistory;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeployTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_deploy_tag_add, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployTagAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_tags_added;
      RecyclerView rvTagsAdded = rootView.findViewById(id);
      if (rvTagsAdded == null) {
        break missingId;
      }

      id = R.id.rv_tags_history;
      RecyclerView rvTagsHistory = rootView.findViewById(id);
      if (rvTagsHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The toolbar is bound last, so a missing list view is reported before the toolbar is
      // touched.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityDeployTagAddBinding((FrameLayout) rootView, etInput, rvTagsAdded,
          rvTagsHistory, binding_toolbarCommonWithShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

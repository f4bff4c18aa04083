/*
 * Binds the activity_ele_check_introduce layout into an object with five non-null fields, one of
 * which is a nested ToolbarCommonBinding. inflate builds the tree and hands the root to bind. bind
 * finds each child by id in order and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityEleCheckIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final RecyclerView rvImageList;

  /**
   * A nested binding built from the view under toolbar_common, not the view itself.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded.
   */
  private ActivityEleCheckIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull NestedScrollView llContent,
      @NonNull RecyclerView rvImageList, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.llContent = llContent;
    this.rvImageList = rvImageList;
    this.toolbarCommon = toolbarCommon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEleCheckIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEleCheckIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the layout root, not the parent; a requested
    // attach is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ele_check_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEleCheckIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control falls past this block only by break, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      NestedScrollView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before tv_description is
      // checked.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityEleCheckIntroduceBinding((ConstraintLayout) rootView, blankLayout,
          llContent, rvImageList, binding_toolbarCommon, tvDescription);
    }
    // Converts the failed int id to its resource name for the message, for example one ending in
    // id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

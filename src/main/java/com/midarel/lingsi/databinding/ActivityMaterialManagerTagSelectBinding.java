/*
 * Collects the views of the tag-selection layout into one object of typed, final fields. Either
 * inflate method builds the layout from R.layout.activity_material_manager_tag_select and passes
 * its root to bind. bind looks up six child views by id, wraps the toolbar view in a nested
 * ToolbarCommonBinding, and returns the finished object. If any lookup fails, bind throws instead
 * of returning a partly filled object, so every public field of a returned instance is non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

/**
 * Instances come only from bind, because the constructor is private; since the fields are final, a
 * binding keeps the views it was built with for its whole life.
 */
public final class ActivityMaterialManagerTagSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TouchRecycleView rvTagsAdded;

  @NonNull
  public final TouchRecycleView rvTagsAll;

  /**
   * Holds the nested binding built from the view with id toolbar_common, not that view itself.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTagsAllTitle;

  private ActivityMaterialManagerTagSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TouchRecycleView rvTagsAdded,
      @NonNull TouchRecycleView rvTagsAll, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvConfirm, @NonNull TextView tvTagsAllTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rvTagsAdded = rvTagsAdded;
    this.rvTagsAll = rvTagsAll;
    this.toolbarCommon = toolbarCommon;
    this.tvConfirm = tvConfirm;
    this.tvTagsAllTitle = tvTagsAllTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagerTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManagerTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given, it only supplies layout params.
    // Attaching is done below by addView, so bind always receives the inflated root. Passing
    // attachToParent as true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_manager_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagerTagSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, and each one sets id before searching. For example, if
    // et_input is found but rv_tags_added is not, the break at that check leaves id equal to
    // R.id.rv_tags_added.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_tags_added;
      TouchRecycleView rvTagsAdded = rootView.findViewById(id);
      if (rvTagsAdded == null) {
        break missingId;
      }

      id = R.id.rv_tags_all;
      TouchRecycleView rvTagsAll = rootView.findViewById(id);
      if (rvTagsAll == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The toolbar is fetched as a plain View and null-checked first, so
      // ToolbarCommonBinding.bind is only called on a view that exists.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tags_all_title;
      TextView tvTagsAllTitle = rootView.findViewById(id);
      if (tvTagsAllTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new ActivityMaterialManagerTagSelectBinding((ConstraintLayout) rootView, etInput,
          rvTagsAdded, rvTagsAll, binding_toolbarCommon, tvConfirm, tvTagsAllTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/rv_tags_added" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds non-null references to the views of the activity_personal_files_identify_record_list
 * layout, whose root must be a ConstraintLayout. The inflate overloads inflate that layout and
 * pass its root to bind, which finds each required id in turn and fails fast on the first one that
 * is absent. The toolbar entry is a nested binding built from the included toolbar root, and every
 * other entry is a plain view reference.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityPersonalFilesIdentifyRecordListBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, with the ConstraintLayout type that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final LinearLayout llActionLine;

  @NonNull
  public final LinearLayout llConditon;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvTraceName;

  /**
   * Private, so only bind creates instances. The two RecyclerView parameters and the two
   * LinearLayout parameters share types, so their order must match the call in bind.
   */
  private ActivityPersonalFilesIdentifyRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull LinearLayout llActionLine,
      @NonNull LinearLayout llConditon, @NonNull RecyclerView rvCondition,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvTraceName) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.llActionLine = llActionLine;
    this.llConditon = llConditon;
    this.rvCondition = rvCondition;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvTraceName = tvTraceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFilesIdentifyRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFilesIdentifyRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching, when asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_files_identify_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFilesIdentifyRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves id naming the first missing view in this
    // order; for example, a layout lacking only rv_content breaks with id equal to
    // R.id.rv_content.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.ll_action_line;
      LinearLayout llActionLine = rootView.findViewById(id);
      if (llActionLine == null) {
        break missingId;
      }

      id = R.id.ll_conditon;
      LinearLayout llConditon = rootView.findViewById(id);
      if (llConditon == null) {
        break missingId;
      }

      id = R.id.rv_condition;
      RecyclerView rvCondition = rootView.findViewById(id);
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbar_common = rootView.findViewById(id);
      if (toolbar_common == null) {
        break missingId;
      }
      // Can throw from inside ToolbarCommonBinding.bind if a view within the included toolbar is
      // missing.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbar_common);

      id = R.id.tv_trace_name;
      TextView tvTraceName = rootView.findViewById(id);
      if (tvTraceName == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityPersonalFilesIdentifyRecordListBinding((ConstraintLayout) rootView,
          blankLayout, llActionLine, llConditon, rvCondition, rvContent, smartRefreshLayout,
          binding_toolbarCommon, tvTraceName);
    }
    // Turns the failing id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

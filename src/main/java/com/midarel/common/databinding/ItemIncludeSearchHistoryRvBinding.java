/*
 * Binds the layout item_include_search_history_rv to typed references. The root LinearLayout is
 * itself exposed as llSearchHistory, and five descendant views are found by id. inflate builds the
 * tree and calls bind, which throws on the first missing id. getRoot and llSearchHistory return
 * the same object, so either can be used to reach the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemIncludeSearchHistoryRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, and is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llTagDeleteHistory;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvAcDeployDeviceTagDeleteHistory;

  @NonNull
  public final TextView tvSearchClear;

  @NonNull
  public final View viewDivider;

  /**
   * Called only from bind, with llSearchHistory and rootView set to the same view.
   */
  private ItemIncludeSearchHistoryRvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchHistory, @NonNull LinearLayout llTagDeleteHistory,
      @NonNull RecyclerView rvSearchHistory, @NonNull TextView tvAcDeployDeviceTagDeleteHistory,
      @NonNull TextView tvSearchClear, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llSearchHistory = llSearchHistory;
    this.llTagDeleteHistory = llTagDeleteHistory;
    this.rvSearchHistory = rvSearchHistory;
    this.tvAcDeployDeviceTagDeleteHistory = tvAcDeployDeviceTagDeleteHistory;
    this.tvSearchClear = tvSearchClear;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeSearchHistoryRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeSearchHistoryRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether addView runs; a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_include_search_history_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeSearchHistoryRvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block whose breaks skip the return and fall through to the error, leaving id set to
    // the missing view's id.
    missingId: {
      // The root needs no lookup or null check, so it can never be the view reported missing. A
      // root that is not a LinearLayout throws ClassCastException here, before any id is searched.
      LinearLayout llSearchHistory = (LinearLayout) rootView;

      // Five lookups follow, in the order tag-delete row, list, tag-delete text, clear text,
      // divider. The first one that is absent is the one reported.
      id = R.id.ll_tag_delete_history;
      LinearLayout llTagDeleteHistory = rootView.findViewById(id);
      if (llTagDeleteHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_ac_deploy_device_tag_delete_history;
      TextView tvAcDeployDeviceTagDeleteHistory = rootView.findViewById(id);
      if (tvAcDeployDeviceTagDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_clear;
      TextView tvSearchClear = rootView.findViewById(id);
      if (tvSearchClear == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so its class is never checked.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as llSearchHistory.
      return new ItemIncludeSearchHistoryRvBinding((LinearLayout) rootView, llSearchHistory,
          llTagDeleteHistory, rvSearchHistory, tvAcDeployDeviceTagDeleteHistory, tvSearchClear,
          viewDivider);
    }
    // Only a missing descendant reaches this point; its id is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

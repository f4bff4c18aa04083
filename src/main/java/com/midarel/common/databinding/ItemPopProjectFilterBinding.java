/*
 * Wraps an inflated item_pop_project_filter layout in references to its root LinearLayout, an
 * ImageView and a TextView. Both inflate overloads funnel into bind. bind casts the root, looks up
 * iv_select and then tv_name, and throws a NullPointerException naming the first id not found.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopProjectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemPopSelectLlRoot;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemPopProjectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPopSelectLlRoot, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemPopSelectLlRoot = itemPopSelectLlRoot;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopProjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopProjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, not by inflate, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_pop_project_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopProjectFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout itemPopSelectLlRoot = (LinearLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPopProjectFilterBinding((LinearLayout) rootView, itemPopSelectLlRoot,
          ivSelect, tvName);
    }
    // id holds the lookup that failed, e.g. tv_name when the icon exists but the name view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

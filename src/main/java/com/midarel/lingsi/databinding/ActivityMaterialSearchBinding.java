/*
 * Collects the views of the material-search layout into one object of typed, final fields. Both
 * inflate methods build R.layout.activity_material_search and pass the root to bind. bind looks up
 * eight child views by id in a fixed order and, only when every one is present, constructs the
 * binding. A missing view ends the lookup at once with a NullPointerException that names it, so a
 * returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

/**
 * Only bind can create instances, since the constructor is private. There is no nested binding
 * here; every field is a direct view reference.
 */
public final class ActivityMaterialSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final TextView cancelTv;

  /**
   * Like searchCl, this is typed as ConstraintLayout, the same type as the root. The root is
   * reached only through getRoot, never through these fields.
   */
  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ShadowLayout searchSl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMaterialSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout clearCl, @NonNull RecyclerView rvContent,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull ShadowLayout searchSl, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.cancelTv = cancelTv;
    this.clearCl = clearCl;
    this.rvContent = rvContent;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.searchSl = searchSl;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent is used only for layout params. addView
    // below does the attaching, so bind sees the same root either way. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run top to bottom, setting id before each search. For example, if
    // blankLayout through searchCl are found but searchEt is not, the break leaves id as
    // R.id.searchEt, and the later checks for search_sl and smart_refresh_layout never run.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sl;
      ShadowLayout searchSl = rootView.findViewById(id);
      if (searchSl == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All eight views exist at this point. The cast still throws ClassCastException if the root
      // itself is not a ConstraintLayout.
      return new ActivityMaterialSearchBinding((ConstraintLayout) rootView, blankLayout, cancelTv,
          clearCl, rvContent, searchCl, searchEt, searchSl, smartRefreshLayout);
    }
    // getResourceName converts the failed id into its package:id/entry name, so the message ends
    // in something like ":id/searchEt" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

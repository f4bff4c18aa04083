/*
 * Binds the activity_warn_search layout. inflate creates the view tree, and bind finds eight
 * required children by id and stores them in final public fields, keeping the root private behind
 * getRoot. Lookups run in declaration order and stop at the first missing id, which is reported
 * through a NullPointerException carrying its resource name. The fields refer only to the tree
 * passed to bind, so inflating again gives a new tree that needs a new binding.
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

public final class ActivityWarnSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final TextView cancelTv;

  /**
   * clearCl and searchCl share the ConstraintLayout type, so swapping their ids in the layout
   * would not be caught at bind time.
   */
  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ShadowLayout searchSl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityWarnSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout clearCl, @NonNull RecyclerView deviceListRv,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull ShadowLayout searchSl, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.cancelTv = cancelTv;
    this.clearCl = clearCl;
    this.deviceListRv = deviceListRv;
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
  public static ActivityWarnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left
    // unattached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warn_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarnSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById result is assigned to a typed local. A view carrying the right id but of
    // another class therefore throws ClassCastException here, instead of reaching the null check.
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

      id = R.id.device_list_rv;
      RecyclerView deviceListRv = rootView.findViewById(id);
      if (deviceListRv == null) {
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

      // Only reached when all eight lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ActivityWarnSearchBinding((ConstraintLayout) rootView, blankLayout, cancelTv,
          clearCl, deviceListRv, searchCl, searchEt, searchSl, smartRefreshLayout);
    }
    // getResourceName gives the package:type/entry form, so if search_sl were absent the message
    // would end in id/search_sl. The label name can be reused for this local because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the visitor_manage_list_fragment layout, whose root is a SmartRefreshLayout, to a
 * blankLayout field and an rvContent field. Both inflate overloads end in bind. bind checks
 * blankLayout and then rv_content, and it constructs the binding only when both are found;
 * otherwise it throws a NullPointerException naming the absent ID.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class VisitorManageListFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final RecyclerView rvContent;

  private VisitorManageListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorManageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorManageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_manage_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorManageListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout. A view of any other type passed to bind fails here
      // with a ClassCastException, even though both lookups succeeded.
      return new VisitorManageListFragmentBinding((SmartRefreshLayout) rootView, blankLayout,
          rvContent);
    }
    // getResourceName turns the int ID back into a resource name for the message. If blankLayout
    // is found but rv_content is not, the message names rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

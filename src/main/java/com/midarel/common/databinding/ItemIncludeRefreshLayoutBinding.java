/*
 * Binds the layout item_include_refresh_layout to typed references for a SmartRefreshLayout, an
 * ImageView, a RecyclerView and the RelativeLayout root. Either inflate overload builds the tree
 * and passes its root to bind. bind checks the three ids in order and throws on the first one that
 * is missing. The binding keeps only these final references.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.R;

public final class ItemIncludeRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the SmartRefreshLayout library. The RecyclerView is looked up from the same root,
   * so it is found whether or not it sits inside this layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutInclude;

  @NonNull
  public final ImageView returnTopInclude;

  @NonNull
  public final RecyclerView rvListInclude;

  /**
   * Private so that only a fully checked bind result can exist.
   */
  private ItemIncludeRefreshLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayoutInclude, @NonNull ImageView returnTopInclude,
      @NonNull RecyclerView rvListInclude) {
    this.rootView = rootView;
    this.refreshLayoutInclude = refreshLayoutInclude;
    this.returnTopInclude = returnTopInclude;
    this.rvListInclude = rvListInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent provide layout parameters. The addView below attaches only
    // on request, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_include_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeRefreshLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks refresh layout, return-top image, then list. If the refresh layout is missing, the
    // other two are never looked up.
    missingId: {
      id = R.id.refreshLayout_include;
      SmartRefreshLayout refreshLayoutInclude = rootView.findViewById(id);
      if (refreshLayoutInclude == null) {
        break missingId;
      }

      id = R.id.return_top_include;
      ImageView returnTopInclude = rootView.findViewById(id);
      if (returnTopInclude == null) {
        break missingId;
      }

      id = R.id.rv_list_include;
      RecyclerView rvListInclude = rootView.findViewById(id);
      if (rvListInclude == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed; another root type
      // throws ClassCastException.
      return new ItemIncludeRefreshLayoutBinding((RelativeLayout) rootView, refreshLayoutInclude,
          returnTopInclude, rvListInclude);
    }
    // The exception message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

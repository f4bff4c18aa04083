/*
 * Holds typed references to the fragment_collection_image_list layout, whose FrameLayout root
 * contains a SmartRefreshLayout, a RecyclerViewWithContextMenu, a BlankLayout and a cover view.
 * inflate creates the hierarchy and passes it to bind. bind looks up all four children by id and
 * either returns the holder or throws naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.RecyclerViewWithContextMenu;
import com.midarel.lingsi.R;

public final class FragmentCollectionImageListBinding implements ViewBinding {
  /**
   * Here the root is a FrameLayout, and the refresh layout is a separate child found by id rather
   * than the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final RecyclerViewWithContextMenu rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View viewCover;

  private FragmentCollectionImageListBinding(@NonNull FrameLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull RecyclerViewWithContextMenu rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View viewCover) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionImageListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: if rv_list and view_cover are both absent, only rv_list is
    // reported.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerViewWithContextMenu rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Because the refresh layout is a descendant rather than the root, it needs its own lookup
      // and can be reported missing.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
      // thrown here even though every lookup succeeded.
      return new FragmentCollectionImageListBinding((FrameLayout) rootView, blankLayout, rvList,
          smartRefreshLayout, viewCover);
    }
    // The resource name of the failed id replaces the raw int in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

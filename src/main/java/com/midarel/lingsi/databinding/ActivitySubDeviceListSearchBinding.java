/*
 * Binds the activity_sub_device_list_search layout: a RelativeLayout root with eight typed child
 * references, among them the search EditText, the device list and the refresh container. inflate
 * builds the tree and delegates to bind, which resolves the ids one by one. It either returns a
 * fully populated instance or throws with the first id it could not find. Nothing is looked up
 * again after bind, so the references stay fixed for the life of the object.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.RecyclerViewWithContextMenu;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ActivitySubDeviceListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerViewWithContextMenu deviceListRv;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ShadowLayout searchSl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null.
   */
  private ActivitySubDeviceListSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout clearCl, @NonNull RecyclerViewWithContextMenu deviceListRv,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubDeviceListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubDeviceListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToRoot is false in this call, the
    // inflated root is returned, and any attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_sub_device_list_search, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubDeviceListSearchBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: a tree without blankLayout exits at this first check. None of the seven other ids
      // are searched, and the message reports blankLayout.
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
      // The typed assignment casts the found view to RecyclerViewWithContextMenu, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      RecyclerViewWithContextMenu deviceListRv = rootView.findViewById(id);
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

      // rootView itself must be a RelativeLayout for this cast to succeed.
      return new ActivitySubDeviceListSearchBinding((RelativeLayout) rootView, blankLayout,
          cancelTv, clearCl, deviceListRv, searchCl, searchEt, searchSl, smartRefreshLayout);
    }
    // id still holds the lookup that broke the block, which is the first absent view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

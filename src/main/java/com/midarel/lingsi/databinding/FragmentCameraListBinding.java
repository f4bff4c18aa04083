/*
 * Wraps the inflated fragment_camera_list layout so its child views can be used as typed fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout detached, add it to
 * the parent only on request, and then hand the root to bind. bind looks up each required view in
 * a fixed order, throws on the first one absent, and builds the instance only when all are
 * present. The root doubles as the refresh layout field, and the title area is exposed as a nested
 * binding rather than a raw view.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class FragmentCameraListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final RecyclerView deviceRv;

  /**
   * Captured while it is still a stub; once a ViewStub is inflated it leaves the hierarchy, so
   * binding this root again afterwards would not find header_vs.
   */
  @NonNull
  public final ViewStub headerVs;

  /**
   * Not a child of the root: bind puts the root itself here, so refresh calls made on this field
   * act on the whole layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Built by binding the view found under title_layout, so its children are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final DeviceListFilterHeaderLayoutBinding titleLayout;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentCameraListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BlankLayout blankView,
      @NonNull RecyclerView deviceRv, @NonNull ViewStub headerVs,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull DeviceListFilterHeaderLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blankView = blankView;
    this.deviceRv = deviceRv;
    this.headerVs = headerVs;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is done below with addView, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_camera_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.device_rv;
      RecyclerView deviceRv = rootView.findViewById(id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.header_vs;
      ViewStub headerVs = rootView.findViewById(id);
      if (headerVs == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException at this point, before title_layout is checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      DeviceListFilterHeaderLayoutBinding binding_titleLayout = DeviceListFilterHeaderLayoutBinding.bind(titleLayout);

      return new FragmentCameraListBinding((SmartRefreshLayout) rootView, appBarLayout, blankView,
          deviceRv, headerVs, smartRefreshLayout, binding_titleLayout);
    }
    // getResourceName turns the int id into a "package:id/name" string; for example, a missing
    // device_rv gives a message ending in id/device_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_device_settinng_place layout, holding its ConstraintLayout root and eleven
 * required descendant views, one of them held as a nested ToolbarCommonBinding. The layout is
 * built by inflate and handed to bind, or an existing tree is passed to bind directly. bind
 * resolves the IDs one after another, stops at the first that finds nothing and reports it through
 * a NullPointerException carrying its resource name. Only when all eleven succeed is the private
 * constructor called, so a returned instance always has every field set.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.CustomRecyclerView;
import com.midarel.common.widgets.slidebarview.SideBarLayout;
import com.midarel.lingsi.R;

public final class ActivityDeviceSettinngPlaceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group; its visibility setting applies to every view it references.
   */
  @NonNull
  public final Group groupRecent;

  @NonNull
  public final RecyclerView rvCheckPlace;

  /**
   * Typed as CustomRecyclerView, so a plain RecyclerView under rv_place_list would make the
   * lookup's cast throw ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvPlaceList;

  @NonNull
  public final SideBarLayout sideBarLayout;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvCurrentTypeTitle;

  @NonNull
  public final TextView tvRecentChecked;

  @NonNull
  public final TextView tvRecentCheckedTitle;

  /**
   * Typed as plain View, so any view type under view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ActivityDeviceSettinngPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull ConstraintLayout clContent,
      @NonNull Group groupRecent, @NonNull RecyclerView rvCheckPlace,
      @NonNull CustomRecyclerView rvPlaceList, @NonNull SideBarLayout sideBarLayout,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvCurrentTypeTitle,
      @NonNull TextView tvRecentChecked, @NonNull TextView tvRecentCheckedTitle,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.clContent = clContent;
    this.groupRecent = groupRecent;
    this.rvCheckPlace = rvCheckPlace;
    this.rvPlaceList = rvPlaceList;
    this.sideBarLayout = sideBarLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvCurrentTypeTitle = tvCurrentTypeTitle;
    this.tvRecentChecked = tvRecentChecked;
    this.tvRecentCheckedTitle = tvRecentCheckedTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettinngPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettinngPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root; the parent is used only to make its
    // layout params.
    View root = inflater.inflate(R.layout.activity_device_settinng_place, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettinngPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups in field order; if tv_recent_checked is absent, eight succeed, the ninth
    // breaks, and id still equals R.id.tv_recent_checked for the message.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_recent;
      Group groupRecent = rootView.findViewById(id);
      if (groupRecent == null) {
        break missingId;
      }

      id = R.id.rv_check_place;
      RecyclerView rvCheckPlace = rootView.findViewById(id);
      if (rvCheckPlace == null) {
        break missingId;
      }

      id = R.id.rv_place_list;
      CustomRecyclerView rvPlaceList = rootView.findViewById(id);
      if (rvPlaceList == null) {
        break missingId;
      }

      id = R.id.sideBarLayout;
      SideBarLayout sideBarLayout = rootView.findViewById(id);
      if (sideBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // Wrapped only after the null check above succeeds; any later failed lookup still throws, so
      // this nested binding is discarded.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_current_type_title;
      TextView tvCurrentTypeTitle = rootView.findViewById(id);
      if (tvCurrentTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_checked;
      TextView tvRecentChecked = rootView.findViewById(id);
      if (tvRecentChecked == null) {
        break missingId;
      }

      id = R.id.tv_recent_checked_title;
      TextView tvRecentCheckedTitle = rootView.findViewById(id);
      if (tvRecentCheckedTitle == null) {
        break missingId;
      }

      // Any view under view_space passes this check, since it is held only as View.
      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityDeviceSettinngPlaceBinding((ConstraintLayout) rootView, blankLayout,
          clContent, groupRecent, rvCheckPlace, rvPlaceList, sideBarLayout, binding_toolbarCommon,
          tvCurrentTypeTitle, tvRecentChecked, tvRecentCheckedTitle, viewSpace);
    }
    // getResourceName gives the full name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

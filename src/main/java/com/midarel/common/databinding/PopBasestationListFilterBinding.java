/*
 * Binds the base station list filter popup layout to typed fields: reset and save texts, two inner
 * containers, the root container, a list, and two plain views. Inflation hands the tree to bind,
 * which resolves seven children by id in field order. bind takes one field, itemPopSelectStateLl,
 * from the root itself by cast, so it and getRoot() hold the same RelativeLayout. The holder only
 * stores references, and it never configures the RecyclerView, wires clicks or touches state.
 * Every field is non-null in any instance that bind returns.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopBasestationListFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraListResetFilter;

  @NonNull
  public final TextView cameraListSaveFilter;

  @NonNull
  public final LinearLayout itemPopLl;

  @NonNull
  public final LinearLayout itemPopRl;

  @NonNull
  public final RelativeLayout itemPopSelectStateLl;

  /**
   * The RecyclerView is only located here; its adapter and layout manager are still unset when
   * bind returns.
   */
  @NonNull
  public final RecyclerView popRcCameraList;

  /**
   * This field and viewSpace are typed as plain View, so any widget class under their ids
   * satisfies bind.
   */
  @NonNull
  public final View popTypeViewCancel;

  @NonNull
  public final View viewSpace;

  private PopBasestationListFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cameraListResetFilter, @NonNull TextView cameraListSaveFilter,
      @NonNull LinearLayout itemPopLl, @NonNull LinearLayout itemPopRl,
      @NonNull RelativeLayout itemPopSelectStateLl, @NonNull RecyclerView popRcCameraList,
      @NonNull View popTypeViewCancel, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cameraListResetFilter = cameraListResetFilter;
    this.cameraListSaveFilter = cameraListSaveFilter;
    this.itemPopLl = itemPopLl;
    this.itemPopRl = itemPopRl;
    this.itemPopSelectStateLl = itemPopSelectStateLl;
    this.popRcCameraList = popRcCameraList;
    this.popTypeViewCancel = popTypeViewCancel;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBasestationListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBasestationListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView below, because the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.pop_basestation_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBasestationListFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_list_reset_filter;
      TextView cameraListResetFilter = rootView.findViewById(id);
      if (cameraListResetFilter == null) {
        break missingId;
      }

      id = R.id.camera_list_save_filter;
      TextView cameraListSaveFilter = rootView.findViewById(id);
      if (cameraListSaveFilter == null) {
        break missingId;
      }

      id = R.id.item_pop_ll;
      LinearLayout itemPopLl = rootView.findViewById(id);
      if (itemPopLl == null) {
        break missingId;
      }

      id = R.id.item_pop_rl;
      LinearLayout itemPopRl = rootView.findViewById(id);
      if (itemPopRl == null) {
        break missingId;
      }

      // This field needs no id check because it is the root. It runs after four lookups have
      // already succeeded, so a root that is not a RelativeLayout throws ClassCastException here
      // rather than a missing-id error.
      RelativeLayout itemPopSelectStateLl = (RelativeLayout) rootView;

      id = R.id.pop_rc_camera_list;
      RecyclerView popRcCameraList = rootView.findViewById(id);
      if (popRcCameraList == null) {
        break missingId;
      }

      id = R.id.pop_type_view_cancel;
      View popTypeViewCancel = rootView.findViewById(id);
      if (popTypeViewCancel == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemPopSelectStateLl, so both refer to one
      // object.
      return new PopBasestationListFilterBinding((RelativeLayout) rootView, cameraListResetFilter,
          cameraListSaveFilter, itemPopLl, itemPopRl, itemPopSelectStateLl, popRcCameraList,
          popTypeViewCancel, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a row layout made of a RelativeLayout root that holds eight TextViews, a ProgressBar and a
 * plain View, and hands out a typed reference to each so callers skip repeated lookups. A caller
 * either inflates the layout through one of the two inflate overloads, which both end in bind, or
 * passes a view that is already inflated straight to bind. bind looks up every child by id in a
 * fixed order and fails fast on the first id it cannot find. Because of that, a built instance
 * never holds a null field, and its references stay fixed for its whole life.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Instances come only from bind, since the constructor is private; each field points into the
 * single view tree rooted at rootView.
 */
public final class ItemAdapterOfflineDeploy2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemOfflineDeployAdapterClearTv;

  @NonNull
  public final TextView itemOfflineDeployAdapterTiemTv;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvDeployedtime;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvErrormsg;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvForceUpload;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvHasdeployed;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvSn;

  @NonNull
  public final TextView itemOfflineDeployAdapterTvType;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout itemOfflineDeployRoot;

  @NonNull
  public final ProgressBar oadingPrgbar;

  @NonNull
  public final View view;

  /**
   * Stores the references as given; bind has already done every null check before this runs.
   */
  private ItemAdapterOfflineDeploy2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOfflineDeployAdapterClearTv, @NonNull TextView itemOfflineDeployAdapterTiemTv,
      @NonNull TextView itemOfflineDeployAdapterTvDeployedtime,
      @NonNull TextView itemOfflineDeployAdapterTvErrormsg,
      @NonNull TextView itemOfflineDeployAdapterTvForceUpload,
      @NonNull TextView itemOfflineDeployAdapterTvHasdeployed,
      @NonNull TextView itemOfflineDeployAdapterTvSn, @NonNull TextView itemOfflineDeployAdapterTvType,
      @NonNull RelativeLayout itemOfflineDeployRoot, @NonNull ProgressBar oadingPrgbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.itemOfflineDeployAdapterClearTv = itemOfflineDeployAdapterClearTv;
    this.itemOfflineDeployAdapterTiemTv = itemOfflineDeployAdapterTiemTv;
    this.itemOfflineDeployAdapterTvDeployedtime = itemOfflineDeployAdapterTvDeployedtime;
    this.itemOfflineDeployAdapterTvErrormsg = itemOfflineDeployAdapterTvErrormsg;
    this.itemOfflineDeployAdapterTvForceUpload = itemOfflineDeployAdapterTvForceUpload;
    this.itemOfflineDeployAdapterTvHasdeployed = itemOfflineDeployAdapterTvHasdeployed;
    this.itemOfflineDeployAdapterTvSn = itemOfflineDeployAdapterTvSn;
    this.itemOfflineDeployAdapterTvType = itemOfflineDeployAdapterTvType;
    this.itemOfflineDeployRoot = itemOfflineDeployRoot;
    this.oadingPrgbar = oadingPrgbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout that bind received, which is the view to place into a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemAdapterOfflineDeploy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterOfflineDeploy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params. Attaching is done by hand below so
    // that the returned root is still the row view that bind needs.
    View root = inflater.inflate(R.layout.item_adapter_offline_deploy2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterOfflineDeploy2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view that was
    // missing, so the code after the block can name it. For example, if the clear TextView is
    // found but the tiem one is not, id holds R.id.item_offline_deploy_adapter_tiem_tv at the
    // break.
    missingId: {
      id = R.id.item_offline_deploy_adapter_clear_tv;
      TextView itemOfflineDeployAdapterClearTv = rootView.findViewById(id);
      if (itemOfflineDeployAdapterClearTv == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tiem_tv;
      TextView itemOfflineDeployAdapterTiemTv = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTiemTv == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_deployedtime;
      TextView itemOfflineDeployAdapterTvDeployedtime = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvDeployedtime == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_errormsg;
      TextView itemOfflineDeployAdapterTvErrormsg = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvErrormsg == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_force_upload;
      TextView itemOfflineDeployAdapterTvForceUpload = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvForceUpload == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_hasdeployed;
      TextView itemOfflineDeployAdapterTvHasdeployed = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvHasdeployed == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_sn;
      TextView itemOfflineDeployAdapterTvSn = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvSn == null) {
        break missingId;
      }

      id = R.id.item_offline_deploy_adapter_tv_type;
      TextView itemOfflineDeployAdapterTvType = rootView.findViewById(id);
      if (itemOfflineDeployAdapterTvType == null) {
        break missingId;
      }

      // No lookup for this one: the root itself is cast, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout itemOfflineDeployRoot = (RelativeLayout) rootView;

      id = R.id.oading_prgbar;
      ProgressBar oadingPrgbar = rootView.findViewById(id);
      if (oadingPrgbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemAdapterOfflineDeploy2Binding((RelativeLayout) rootView,
          itemOfflineDeployAdapterClearTv, itemOfflineDeployAdapterTiemTv,
          itemOfflineDeployAdapterTvDeployedtime, itemOfflineDeployAdapterTvErrormsg,
          itemOfflineDeployAdapterTvForceUpload, itemOfflineDeployAdapterTvHasdeployed,
          itemOfflineDeployAdapterTvSn, itemOfflineDeployAdapterTvType, itemOfflineDeployRoot,
          oadingPrgbar, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the NullPointerException message says which view the layout
    // lacks. Views found before the missing one are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

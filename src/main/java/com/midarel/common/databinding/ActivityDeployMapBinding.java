/*
 * Gives typed access to the views of the activity_deploy_map_common layout: a signal button, an
 * included title bar, a location icon, a texture map view and a save text. The inflate overloads
 * build the view unattached, optionally add it to the parent, and hand the root to bind. bind
 * resolves five ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException named after it. The included title is wrapped through
 * ItemIncludeTextTitleBinding, so the views inside it must also exist.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.midarel.common.R;

public final class ActivityDeployMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDeployMapSignal;

  @NonNull
  public final ItemIncludeTextTitleBinding itemIncludeTextTitle;

  @NonNull
  public final ImageView ivDeployMapLocation;

  @NonNull
  public final TextureMapView tmDeployMap;

  @NonNull
  public final TextView tvDeployMapSave;

  private ActivityDeployMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btDeployMapSignal, @NonNull ItemIncludeTextTitleBinding itemIncludeTextTitle,
      @NonNull ImageView ivDeployMapLocation, @NonNull TextureMapView tmDeployMap,
      @NonNull TextView tvDeployMapSave) {
    this.rootView = rootView;
    this.btDeployMapSignal = btDeployMapSignal;
    this.itemIncludeTextTitle = itemIncludeTextTitle;
    this.ivDeployMapLocation = ivDeployMapLocation;
    this.tmDeployMap = tmDeployMap;
    this.tvDeployMapSave = tvDeployMapSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeployMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name carries a _common suffix that the class name lacks.
    View root = inflater.inflate(R.layout.activity_deploy_map_common, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployMapBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks here with id holding the offending id, so a new required view
    // needs its own assignment before its lookup.
    missingId: {
      id = R.id.bt_deploy_map_signal;
      TextView btDeployMapSignal = (TextView) rootView.findViewById(id);
      if (btDeployMapSignal == null) {
        break missingId;
      }

      id = R.id.item_include_text_title;
      // Looked up as a plain View, since the included layout decides the concrete type.
      View itemIncludeTextTitle = rootView.findViewById(id);
      if (itemIncludeTextTitle == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so a missing inner title view is reported
      // ahead of a missing map or save view.
      ItemIncludeTextTitleBinding binding_itemIncludeTextTitle = ItemIncludeTextTitleBinding.bind(itemIncludeTextTitle);

      id = R.id.iv_deploy_map_location;
      ImageView ivDeployMapLocation = (ImageView) rootView.findViewById(id);
      if (ivDeployMapLocation == null) {
        break missingId;
      }

      id = R.id.tm_deploy_map;
      TextureMapView tmDeployMap = (TextureMapView) rootView.findViewById(id);
      if (tmDeployMap == null) {
        break missingId;
      }

      id = R.id.tv_deploy_map_save;
      TextView tvDeployMapSave = (TextView) rootView.findViewById(id);
      if (tvDeployMapSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivityDeployMapBinding((LinearLayout) rootView, btDeployMapSignal,
          binding_itemIncludeTextTitle, ivDeployMapLocation, tmDeployMap, tvDeployMapSave);
    }
    // For example, if tv_deploy_map_save is absent, id still holds that id, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the Wi-Fi selection layout: a ConstraintLayout root holding an included shadowed toolbar
 * and a RecyclerView for the list. inflate hands the layout root to bind. bind resolves the
 * toolbar first, wraps it in its own binding, then finds the list, and throws naming the first
 * missing ID.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityCameraWifiConfigSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final RecyclerView wifiRv;

  private ActivityCameraWifiConfigSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarCommonWithShadowBinding toolbar, @NonNull RecyclerView wifiRv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.wifiRv = wifiRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraWifiConfigSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraWifiConfigSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, then added through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_wifi_config_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraWifiConfigSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is created before wifiRv is looked up, so anything raised
      // inside it surfaces before a missing list is reported.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.wifiRv;
      RecyclerView wifiRv = rootView.findViewById(id);
      if (wifiRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCameraWifiConfigSelectBinding((ConstraintLayout) rootView, binding_toolbar,
          wifiRv);
    }
    // id still holds whichever of R.id.toolbar or R.id.wifiRv failed last, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

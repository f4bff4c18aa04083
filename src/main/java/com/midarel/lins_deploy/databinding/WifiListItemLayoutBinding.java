/*
 * Gives typed access to the wifi_list_item_layout layout, a ConstraintLayout root with one
 * ImageView and one TextView, through final fields. Both inflate methods end in bind. bind finds
 * flagIv and then ssid_tv by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class WifiListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView ssidTv;

  private WifiListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagIv, @NonNull TextView ssidTv) {
    this.rootView = rootView;
    this.flagIv = flagIv;
    this.ssidTv = ssidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView below decides attachment; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.wifi_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id. If both views
    // are absent, flagIv is the one reported.
    missingId: {
      id = R.id.flagIv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.ssid_tv;
      TextView ssidTv = rootView.findViewById(id);
      if (ssidTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when both
      // views exist.
      return new WifiListItemLayoutBinding((ConstraintLayout) rootView, flagIv, ssidTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

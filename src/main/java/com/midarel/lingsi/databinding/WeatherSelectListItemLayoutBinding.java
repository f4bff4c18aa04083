/*
 * Binds the weather_select_list_item_layout row, which has a LinearLayout root, to three child
 * views: bottomLine, kept as a plain View, plus stateIv and tvName. inflate and bind follow the
 * same path as the other bindings. They inflate the layout, optionally attach it to parent, then
 * resolve each ID and throw a NullPointerException naming the first one not found.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class WeatherSelectListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no methods specific to any widget, and the layout may use
   * any view class for bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView tvName;

  private WeatherSelectListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView stateIv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.stateIv = stateIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSelectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSelectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_select_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSelectListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root itself, so a root whose own ID is bottom_line would
      // satisfy this lookup.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = rootView.findViewById(id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new WeatherSelectListItemLayoutBinding((LinearLayout) rootView, bottomLine, stateIv,
          tvName);
    }
    // Reached only through a break, so id names the view whose lookup returned null. For example,
    // it is stateIv when bottom_line exists but stateIv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an alarm item with a LinearLayout root, exposing its alarm logo, description text and a
 * plain divider view as final fields. inflate inflates the layout unattached and delegates to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first one that is absent. Only bind calls the private constructor, so every field of a returned
 * binding is non-null.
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

public final class ItemAdapterWeatherHomeAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewLine;

  private ItemAdapterWeatherHomeAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlarmLogo, @NonNull TextView tvDesc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAlarmLogo = ivAlarmLogo;
    this.tvDesc = tvDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWeatherHomeAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWeatherHomeAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the item view; attachToParent true adds it to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.item_adapter_weather_home_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWeatherHomeAlarmListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // id is set before each lookup so that, on a null result, the break leaves it naming the
    // missing view for the throw below.
    missingId: {
      id = R.id.iv_alarm_logo;
      ImageView ivAlarmLogo = (ImageView) rootView.findViewById(id);
      if (ivAlarmLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Stored as a plain View, so any view type with this id passes without a cast.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemAdapterWeatherHomeAlarmListBinding((LinearLayout) rootView, ivAlarmLogo,
          tvDesc, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

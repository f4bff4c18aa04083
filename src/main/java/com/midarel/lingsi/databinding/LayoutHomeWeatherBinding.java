/*
 * Binds the home weather layout: a LinearLayout root that holds a CarouselView, an image, a
 * divider view and six TextViews. inflate creates the view tree under an optional parent and hands
 * it to bind. bind resolves every field by id once, so callers can use the public fields without
 * repeated lookups. A binding is built only when all nine ids are found under the root; otherwise
 * bind throws and names the first absent id.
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
import com.midarel.lingsi.widget.CarouselView;

public final class LayoutHomeWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselView cvText;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempNum;

  @NonNull
  public final TextView tvWeatherState;

  @NonNull
  public final TextView tvWet;

  @NonNull
  public final TextView tvWind;

  private LayoutHomeWeatherBinding(@NonNull LinearLayout rootView, @NonNull CarouselView cvText,
      @NonNull ImageView ivWeatherIcon, @NonNull View line, @NonNull TextView tvAlert,
      @NonNull TextView tvTemp, @NonNull TextView tvTempNum, @NonNull TextView tvWeatherState,
      @NonNull TextView tvWet, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.cvText = cvText;
    this.ivWeatherIcon = ivWeatherIcon;
    this.line = line;
    this.tvAlert = tvAlert;
    this.tvTemp = tvTemp;
    this.tvTempNum = tvTempNum;
    this.tvWeatherState = tvWeatherState;
    this.tvWet = tvWet;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false. Attaching is left to addView,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWeatherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to the id that failed. For example, if tv_alert is absent,
    // the first three lookups succeed, id holds R.id.tv_alert at the break, and the message ends
    // with that resource's name. The remaining five ids are never looked up.
    missingId: {
      id = R.id.cv_text;
      CarouselView cvText = rootView.findViewById(id);
      if (cvText == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_num;
      TextView tvTempNum = rootView.findViewById(id);
      if (tvTempNum == null) {
        break missingId;
      }

      id = R.id.tv_weather_state;
      TextView tvWeatherState = rootView.findViewById(id);
      if (tvWeatherState == null) {
        break missingId;
      }

      id = R.id.tv_wet;
      TextView tvWet = rootView.findViewById(id);
      if (tvWet == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutHomeWeatherBinding((LinearLayout) rootView, cvText, ivWeatherIcon, line,
          tvAlert, tvTemp, tvTempNum, tvWeatherState, tvWet, tvWind);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // label and this local share the name missingId, but Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

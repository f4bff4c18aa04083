/*
 * Wraps a layout whose root is itself a single TextView, so the root view and the tvCarouseText
 * field are the same object. Callers either inflate the layout, which always ends in bind, or call
 * bind on a view that already exists.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemWeatherTestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCarouseText;

  private ItemWeatherTestBinding(@NonNull TextView rootView, @NonNull TextView tvCarouseText) {
    this.rootView = rootView;
    this.tvCarouseText = tvCarouseText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_weather_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherTestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done here: the root is cast directly, which throws ClassCastException if it
    // is not a TextView.
    TextView tvCarouseText = (TextView) rootView;

    return new ItemWeatherTestBinding((TextView) rootView, tvCarouseText);
  }
}

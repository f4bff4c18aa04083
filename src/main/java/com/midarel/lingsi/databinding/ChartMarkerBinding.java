/*
 * Binds the chart_marker layout, a LinearLayout root holding the single TextView tv_marker_value,
 * reached through inflate or bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerValue;

  private ChartMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkerValue) {
    this.rootView = rootView;
    this.tvMarkerValue = tvMarkerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; the explicit addView attaches the root and needs parent
   * to be non-null when attachToParent is true.
   */
  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the exception path is reached only when tv_marker_value is absent, and
    // the message then names it.
    missingId: {
      id = R.id.tv_marker_value;
      TextView tvMarkerValue = rootView.findViewById(id);
      if (tvMarkerValue == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChartMarkerBinding((LinearLayout) rootView, tvMarkerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

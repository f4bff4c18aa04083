/*
 * Wraps the event_line_y_item layout, a LinearLayout root with one text view and one plain View.
 * Instances come only from bind, which is called directly or after inflating, and which
 * null-checks both children.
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

public final class EventLineYItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewSpace;

  private EventLineYItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLineYItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLineYItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's own root; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_line_y_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLineYItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; that failure does
      // not produce the missing-view message.
      return new EventLineYItemBinding((LinearLayout) rootView, tvValue, viewSpace);
    }
    // If tv_value is absent, the break happens before view_space is looked up, so the message
    // names tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers the item_alarm_popup_tag layout as a holder of its root LinearLayout and one
 * TextView. Both inflate overloads send the inflated root to bind. bind finds the TextView by ID
 * or throws a NullPointerException naming the missing resource.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAlarmPopupTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmPopupTag;

  private ItemAlarmPopupTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmPopupTag) {
    this.rootView = rootView;
    this.tvAlarmPopupTag = tvAlarmPopupTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmPopupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmPopupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. Attaching follows only on
    // request, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_alarm_popup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmPopupTagBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // This is the single required child, so a failure here always reports tv_alarm_popup_tag.
      id = R.id.tv_alarm_popup_tag;
      TextView tvAlarmPopupTag = rootView.findViewById(id);
      if (tvAlarmPopupTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the lookup
      // has already succeeded.
      return new ItemAlarmPopupTagBinding((LinearLayout) rootView, tvAlarmPopupTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_alarm_detail_event_detail's three child views to final fields: two FrameLayouts,
 * flContent and flMediaContent, and a plain View, viewLineSplit. The LinearLayout root is produced
 * by inflate and handed to bind, which resolves each id in turn. bind returns a binding only when
 * all three views are found and otherwise throws for the first one missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class IncludeAlarmDetailEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMediaContent;

  @NonNull
  public final View viewLineSplit;

  private IncludeAlarmDetailEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flMediaContent,
      @NonNull View viewLineSplit) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flMediaContent = flMediaContent;
    this.viewLineSplit = viewLineSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlarmDetailEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tree comes back standalone and without layout parameters
    // from the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlarmDetailEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own view; parent is passed only for
    // layout parameters.
    View root = inflater.inflate(R.layout.include_alarm_detail_event_detail, parent, false);
    // A true flag makes this call on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlarmDetailEventDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Order is fl_content, fl_media_content, view_line_split; the first absent one leaves the
    // block with id still set to it.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_media_content;
      FrameLayout flMediaContent = rootView.findViewById(id);
      if (flMediaContent == null) {
        break missingId;
      }

      id = R.id.view_line_split;
      View viewLineSplit = rootView.findViewById(id);
      if (viewLineSplit == null) {
        break missingId;
      }

      // Reached only with all three views found. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new IncludeAlarmDetailEventDetailBinding((LinearLayout) rootView, flContent,
          flMediaContent, viewLineSplit);
    }
    // Shared failure path that reports the missing view by resource name rather than numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

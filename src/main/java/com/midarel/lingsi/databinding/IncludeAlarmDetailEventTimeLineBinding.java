/*
 * Binds the include_alarm_detail_event_time_line layout's LinearLayout root to its RecyclerView
 * and title TextView; inflate ends in bind, which looks both views up and fails on the first one
 * that is missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class IncludeAlarmDetailEventTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Private; only bind calls it, after both lookups succeed, so neither field is ever null.
   */
  private IncludeAlarmDetailEventTimeLineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimeLine, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.rvTimeLine = rvTimeLine;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlarmDetailEventTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlarmDetailEventTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_alarm_detail_event_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlarmDetailEventTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // If rv_time_line is missing, the break leaves id at R.id.rv_time_line and tv_event_title is
    // never looked up.
    missingId: {
      id = R.id.rv_time_line;
      RecyclerView rvTimeLine = rootView.findViewById(id);
      if (rvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = rootView.findViewById(id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new IncludeAlarmDetailEventTimeLineBinding((LinearLayout) rootView, rvTimeLine,
          tvEventTitle);
    }
    // Resolves the failing id to its resource name for the exception message; rootView must also
    // be a LinearLayout or the earlier cast throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

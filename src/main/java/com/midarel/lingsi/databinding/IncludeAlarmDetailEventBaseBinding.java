/*
 * Binds include_alarm_detail_event_base's four child views, an ImageView and three TextViews, to
 * final fields whose names are camel-case forms of the snake-case ids, e.g. iv_type becomes
 * ivType. The root here is a LinearLayout, not a ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind resolves each id in order and either constructs the binding or throws
 * for the first id it cannot find.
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

public final class IncludeAlarmDetailEventBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAlarmEventStatus;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmType;

  private IncludeAlarmDetailEventBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvAlarmEventStatus,
      @NonNull TextView tvAlarmName, @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvAlarmEventStatus = tvAlarmEventStatus;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlarmDetailEventBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds it to a container and supplies layout
    // parameters there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlarmDetailEventBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so the returned view is the layout's own LinearLayout root, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_alarm_detail_event_base, parent, false);
    // Manual attach; parent must be non-null when the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlarmDetailEventBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run iv_type, tv_alarm_event_status, tv_alarm_name, tv_alarm_type. The first null
    // result breaks out with id set to it, so if tv_alarm_name and tv_alarm_type were both absent
    // the error names tv_alarm_name.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_event_status;
      TextView tvAlarmEventStatus = rootView.findViewById(id);
      if (tvAlarmEventStatus == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      TextView tvAlarmName = rootView.findViewById(id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = rootView.findViewById(id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // Only reached with all four views present. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new IncludeAlarmDetailEventBaseBinding((LinearLayout) rootView, ivType,
          tvAlarmEventStatus, tvAlarmName, tvAlarmType);
    }
    // The resource name of the failing id is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

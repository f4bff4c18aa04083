/*
 * Holds typed references to the views of the activity_camera_car_snapshot_work_type_setting
 * layout. Inflating goes through bind, which finds four required views by id and wraps the
 * included toolbar in a nested binding. The first missing view ends the call with a
 * NullPointerException naming its id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraCarSnapshotWorkTypeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView bayonetLabel;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final CommonTextLabelView wayLabel;

  private ActivityCameraCarSnapshotWorkTypeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView bayonetLabel, @NonNull ToolbarCommonWithShadowBinding toolbar,
      @NonNull TextView tv, @NonNull CommonTextLabelView wayLabel) {
    this.rootView = rootView;
    this.bayonetLabel = bayonetLabel;
    this.toolbar = toolbar;
    this.tv = tv;
    this.wayLabel = wayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCarSnapshotWorkTypeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCarSnapshotWorkTypeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the inflater returns the layout root, not the
    // parent, for bind to search.
    View root = inflater.inflate(R.layout.activity_camera_car_snapshot_work_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCarSnapshotWorkTypeSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Success returns from inside this block, so the lines after it run only after a break on a
    // missing view.
    missingId: {
      id = R.id.bayonetLabel;
      CommonTextLabelView bayonetLabel = rootView.findViewById(id);
      if (bayonetLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is handed to the toolbar's own bind, and only that nested binding is kept.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.tv;
      // tv is a plain TextView, unlike the two labels. A view with this id of another type throws
      // ClassCastException at this assignment, because findViewById casts its result to the
      // variable's type.
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.wayLabel;
      CommonTextLabelView wayLabel = rootView.findViewById(id);
      if (wayLabel == null) {
        break missingId;
      }

      // The constructor takes its views by position, and bayonetLabel and wayLabel share a type.
      // Swapping them would still compile but would bind each field to the other view.
      return new ActivityCameraCarSnapshotWorkTypeSettingBinding((RelativeLayout) rootView,
          bayonetLabel, binding_toolbar, tv, wayLabel);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

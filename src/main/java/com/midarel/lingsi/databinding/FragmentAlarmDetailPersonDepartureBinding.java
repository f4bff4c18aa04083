/*
 * Binds an inflated fragment_alarm_detail_person_departure layout, exposing its rounded image view
 * and the view under record_vertical_top_bar_layout. Both inflate overloads end in bind, which
 * checks the two ids in order. It builds the binding only when both are found and otherwise throws
 * with the name of the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class FragmentAlarmDetailPersonDepartureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivPic;

  /**
   * Declared as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View recordVerticalTopBarLayout;

  private FragmentAlarmDetailPersonDepartureBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivPic,
      @NonNull View recordVerticalTopBarLayout) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.recordVerticalTopBarLayout = recordVerticalTopBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailPersonDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailPersonDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alarm_detail_person_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailPersonDepartureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      CustomRoundAngleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.record_vertical_top_bar_layout;
      View recordVerticalTopBarLayout = rootView.findViewById(id);
      if (recordVerticalTopBarLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAlarmDetailPersonDepartureBinding((LinearLayout) rootView, ivPic,
          recordVerticalTopBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

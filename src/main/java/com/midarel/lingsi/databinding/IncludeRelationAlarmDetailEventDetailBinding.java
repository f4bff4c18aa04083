/*
 * Holds typed references to the views of the include_relation_alarm_detail_event_detail layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * child by id and builds the holder only when all nine are found. Every field is final and set
 * once in the private constructor, so a holder reflects the views that were present at bind time.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeRelationAlarmDetailEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final SViewPager viewPager;

  /**
   * The six ViewStub fields hold the stubs themselves. Calling inflate() on a stub replaces it in
   * its parent with the inflated layout, and after that the field still points at the detached
   * stub rather than at the new view.
   */
  @NonNull
  public final ViewStub viewstubFaceCapture;

  @NonNull
  public final ViewStub viewstubMultiVideo;

  @NonNull
  public final ViewStub viewstubPersonControl;

  @NonNull
  public final ViewStub viewstubPersonDeparture;

  @NonNull
  public final ViewStub viewstubSensor;

  @NonNull
  public final ViewStub viewstubSimpleRecord;

  @NonNull
  public final ConstraintLayout vpCl;

  private IncludeRelationAlarmDetailEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorView, @NonNull SViewPager viewPager,
      @NonNull ViewStub viewstubFaceCapture, @NonNull ViewStub viewstubMultiVideo,
      @NonNull ViewStub viewstubPersonControl, @NonNull ViewStub viewstubPersonDeparture,
      @NonNull ViewStub viewstubSensor, @NonNull ViewStub viewstubSimpleRecord,
      @NonNull ConstraintLayout vpCl) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
    this.viewstubFaceCapture = viewstubFaceCapture;
    this.viewstubMultiVideo = viewstubMultiVideo;
    this.viewstubPersonControl = viewstubPersonControl;
    this.viewstubPersonDeparture = viewstubPersonDeparture;
    this.viewstubSensor = viewstubSensor;
    this.viewstubSimpleRecord = viewstubSimpleRecord;
    this.vpCl = vpCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRelationAlarmDetailEventDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRelationAlarmDetailEventDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs for its LinearLayout cast; the parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.include_relation_alarm_detail_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRelationAlarmDetailEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.indicatorView;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth under the root.
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewstub_face_capture;
      ViewStub viewstubFaceCapture = rootView.findViewById(id);
      if (viewstubFaceCapture == null) {
        break missingId;
      }

      id = R.id.viewstub_multi_video;
      ViewStub viewstubMultiVideo = rootView.findViewById(id);
      if (viewstubMultiVideo == null) {
        break missingId;
      }

      id = R.id.viewstub_person_control;
      ViewStub viewstubPersonControl = rootView.findViewById(id);
      if (viewstubPersonControl == null) {
        break missingId;
      }

      id = R.id.viewstub_person_departure;
      ViewStub viewstubPersonDeparture = rootView.findViewById(id);
      if (viewstubPersonDeparture == null) {
        break missingId;
      }

      id = R.id.viewstub_sensor;
      ViewStub viewstubSensor = rootView.findViewById(id);
      if (viewstubSensor == null) {
        break missingId;
      }

      id = R.id.viewstub_simple_record;
      ViewStub viewstubSimpleRecord = rootView.findViewById(id);
      if (viewstubSimpleRecord == null) {
        break missingId;
      }

      id = R.id.vpCl;
      ConstraintLayout vpCl = rootView.findViewById(id);
      if (vpCl == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The view passed to bind must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new IncludeRelationAlarmDetailEventDetailBinding((LinearLayout) rootView, indicatorView,
          viewPager, viewstubFaceCapture, viewstubMultiVideo, viewstubPersonControl,
          viewstubPersonDeparture, viewstubSensor, viewstubSimpleRecord, vpCl);
    }
    // Only the first missing id in lookup order is reported. For example, if both viewPager and
    // vpCl are absent, the message names viewPager. getResourceName gives the full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

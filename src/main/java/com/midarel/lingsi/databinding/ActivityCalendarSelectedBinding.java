/*
 * Binds the activity_calendar_selected layout: a ConstraintLayout root holding the calendar and
 * month label widgets, start and end time texts, a group, an arrow image, a line, a LinearLayout
 * container and the included toolbar. bind checks each id in turn and builds the instance only
 * when all are present; otherwise it throws NullPointerException naming the first missing id. The
 * layout's root is stored twice, as the private rootView_ returned by getRoot and as the public
 * rootView field, and both refer to the same object.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;
import com.sunyuan.calendarlibrary.CalendarView;
import com.sunyuan.calendarlibrary.MonthLableView;

public final class ActivityCalendarSelectedBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field, since bind passes the
   * one given view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTv;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final View line;

  @NonNull
  public final MonthLableView monthView;

  /**
   * Same ConstraintLayout that getRoot returns, not a child view; bind fills it by casting the
   * view it was given rather than by a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final LinearLayout svCalendarView;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  private ActivityCalendarSelectedBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView arrow, @NonNull CalendarView calendarView,
      @NonNull TextView endTime, @NonNull TextView endTimeTv, @NonNull Group groupView,
      @NonNull View line, @NonNull MonthLableView monthView, @NonNull ConstraintLayout rootView,
      @NonNull TextView startTime, @NonNull TextView startTimeTv,
      @NonNull LinearLayout svCalendarView, @NonNull ToolbarCommonBinding toolbarCommon) {
    this.rootView_ = rootView_;
    this.arrow = arrow;
    this.calendarView = calendarView;
    this.endTime = endTime;
    this.endTimeTv = endTimeTv;
    this.groupView = groupView;
    this.line = line;
    this.monthView = monthView;
    this.rootView = rootView;
    this.startTime = startTime;
    this.startTimeTv = startTimeTv;
    this.svCalendarView = svCalendarView;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCalendarSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the root, not the parent, comes back; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_calendar_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSelectedBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the final throw reports the first id that failed.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.monthView;
      MonthLableView monthView = rootView.findViewById(id);
      if (monthView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before start_time and the later ids are checked, instead of reporting a
      // missing id.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.sv_calendarView;
      LinearLayout svCalendarView = rootView.findViewById(id);
      if (svCalendarView == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      // rootView is cast a second time for the private root; both casts yield the same reference.
      return new ActivityCalendarSelectedBinding((ConstraintLayout) rootView, arrow, calendarView,
          endTime, endTimeTv, groupView, line, monthView, rootView1, startTime, startTimeTv,
          svCalendarView, binding_toolbarCommon);
    }
    // Example: a layout lacking both endTimeTv and monthView reports endTimeTv, which comes
    // earlier in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the calendar popup layout: a calendar view, a month label view, a content
 * container, and confirm and reset texts. inflate creates the tree and bind resolves the five
 * children by id. bind also casts the root for two uses: the private root returned by getRoot and
 * the public rootView field, which are the same object. The holder only stores references, so date
 * handling and button actions belong to the caller.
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
import com.sunyuan.calendarlibrary.CalendarView;
import com.sunyuan.calendarlibrary.MonthLableView;

public final class PopCalendarBinding implements ViewBinding {
  /**
   * This is the field returned by getRoot. Despite the name difference, bind passes the same
   * LinearLayout for it and for the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MonthLableView monthView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopCalendarBinding(@NonNull LinearLayout root, @NonNull CalendarView calendarView,
      @NonNull LinearLayout llContent, @NonNull MonthLableView monthView,
      @NonNull LinearLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.root = root;
    this.calendarView = calendarView;
    this.llContent = llContent;
    this.monthView = monthView;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.pop_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.monthView;
      MonthLableView monthView = rootView.findViewById(id);
      if (monthView == null) {
        break missingId;
      }

      // The trailing underscore avoids a clash with the rootView parameter. This cast gives the
      // public rootView field the root itself, with no id lookup, so it cannot be missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Casting the same root again for the private field keeps getRoot and the public rootView
      // identical. A root of any other type fails at the earlier cast.
      return new PopCalendarBinding((LinearLayout) rootView, calendarView, llContent, monthView,
          rootView_, tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

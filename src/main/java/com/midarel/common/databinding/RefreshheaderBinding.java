/*
 * Binds the refreshheader layout: a LinearLayout root holding three child views found by id. bind
 * checks the three ids in order and throws naming the first one absent, so callers get either a
 * full holder or an exception.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class RefreshheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout sensorCalendarDateLayout;

  @NonNull
  public final View viewAnimation1;

  @NonNull
  public final View viewAnimation2;

  @NonNull
  public final View viewAnimation3;

  private RefreshheaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sensorCalendarDateLayout, @NonNull View viewAnimation1,
      @NonNull View viewAnimation2, @NonNull View viewAnimation3) {
    this.rootView = rootView;
    this.sensorCalendarDateLayout = sensorCalendarDateLayout;
    this.viewAnimation1 = viewAnimation1;
    this.viewAnimation2 = viewAnimation2;
    this.viewAnimation3 = viewAnimation3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here and a manual addView after, the parent's layout params apply whether or not
    // the root is attached; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.refreshheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshheaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This field needs no lookup because the root is cast directly, so a layout whose root is
      // not a LinearLayout throws ClassCastException here before any id check.
      LinearLayout sensorCalendarDateLayout = (LinearLayout) rootView;

      id = R.id.view_animation1;
      View viewAnimation1 = rootView.findViewById(id);
      if (viewAnimation1 == null) {
        break missingId;
      }

      id = R.id.view_animation2;
      View viewAnimation2 = rootView.findViewById(id);
      if (viewAnimation2 == null) {
        break missingId;
      }

      id = R.id.view_animation3;
      View viewAnimation3 = rootView.findViewById(id);
      if (viewAnimation3 == null) {
        break missingId;
      }

      return new RefreshheaderBinding((LinearLayout) rootView, sensorCalendarDateLayout,
          viewAnimation1, viewAnimation2, viewAnimation3);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // view_animation2 is absent, the message names that id and view_animation3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_elecheck_task_point layout, whose root is a
 * ConstraintLayout holding eight TextViews and one plain View. Both inflate overloads end in bind,
 * and callers with an already inflated root can call bind directly. bind looks up each child by id
 * once and passes them all to the private constructor, so every public field is non-null
 * afterwards and callers need no further lookups. A missing child stops binding with an exception
 * that names its id, so a partly filled object is never returned.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemElecheckTaskPointBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as the layout's root class
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEcecheckArea;

  @NonNull
  public final TextView tvEcecheckAreaTitle;

  @NonNull
  public final TextView tvEcecheckTime;

  @NonNull
  public final TextView tvEcecheckTimeTitle;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointStatus;

  @NonNull
  public final TextView tvPointType;

  @NonNull
  public final TextView tvPointTypeCount;

  @NonNull
  public final View viewLine;

  private ItemElecheckTaskPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEcecheckArea, @NonNull TextView tvEcecheckAreaTitle,
      @NonNull TextView tvEcecheckTime, @NonNull TextView tvEcecheckTimeTitle,
      @NonNull TextView tvPointName, @NonNull TextView tvPointStatus, @NonNull TextView tvPointType,
      @NonNull TextView tvPointTypeCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvEcecheckArea = tvEcecheckArea;
    this.tvEcecheckAreaTitle = tvEcecheckAreaTitle;
    this.tvEcecheckTime = tvEcecheckTime;
    this.tvEcecheckTimeTitle = tvEcecheckTimeTitle;
    this.tvPointName = tvPointName;
    this.tvPointStatus = tvPointStatus;
    this.tvPointType = tvPointType;
    this.tvPointTypeCount = tvPointTypeCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElecheckTaskPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes from XML are not resolved against
    // any parent, so it gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElecheckTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent. parent is still passed so the root's layout attributes are resolved against it. When
    // attachToParent is true the view is added by hand, which needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_elecheck_task_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElecheckTaskPointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // The labeled block is left by break at the first child that is not found, which skips the
    // constructor call. Lookups run in order, so if several ids are absent only the first one is
    // reported.
    missingId: {
      id = R.id.tv_ececheck_area;
      TextView tvEcecheckArea = rootView.findViewById(id);
      if (tvEcecheckArea == null) {
        break missingId;
      }

      id = R.id.tv_ececheck_area_title;
      TextView tvEcecheckAreaTitle = rootView.findViewById(id);
      if (tvEcecheckAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_ececheck_time;
      TextView tvEcecheckTime = rootView.findViewById(id);
      if (tvEcecheckTime == null) {
        break missingId;
      }

      id = R.id.tv_ececheck_time_title;
      TextView tvEcecheckTimeTitle = rootView.findViewById(id);
      if (tvEcecheckTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = rootView.findViewById(id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_status;
      TextView tvPointStatus = rootView.findViewById(id);
      if (tvPointStatus == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = rootView.findViewById(id);
      if (tvPointType == null) {
        break missingId;
      }

      id = R.id.tv_point_type_count;
      TextView tvPointTypeCount = rootView.findViewById(id);
      if (tvPointTypeCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemElecheckTaskPointBinding((ConstraintLayout) rootView, tvEcecheckArea,
          tvEcecheckAreaTitle, tvEcecheckTime, tvEcecheckTimeTitle, tvPointName, tvPointStatus,
          tvPointType, tvPointTypeCount, viewLine);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name. For example, if tv_point_status were absent, id would still hold R.id.tv_point_status
    // and the message would end with a name ending in id/tv_point_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a list row that nests its own RecyclerView, along with a date TextView, a
 * LinearLayout and three plain Views. The inflate overloads produce the row tree and delegate to
 * bind. bind resolves six ids one after another and constructs the binding only when none came
 * back null. Nothing here gives rvList a layout manager or adapter, so callers set those up
 * separately.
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

public final class ItemAdapterPersonalFilesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTop;

  private ItemAdapterPersonalFilesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDot, @NonNull RecyclerView rvList, @NonNull TextView tvDate,
      @NonNull View viewBottom, @NonNull View viewDot, @NonNull View viewTop) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.rvList = rvList;
    this.tvDate = tvDate;
    this.viewBottom = viewBottom;
    this.viewDot = viewDot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPersonalFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPersonalFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater takes the root's layout params from it. Attaching is
    // left to the explicit addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_adapter_personal_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPersonalFilesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every branch that breaks out leaves id set to the lookup that failed. For example, a missing
    // tv_date after ll_dot and rv_list were found leaves id equal to R.id.tv_date.
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type raises ClassCastException here
      // instead of the missing-view error.
      return new ItemAdapterPersonalFilesListBinding((LinearLayout) rootView, llDot, rvList, tvDate,
          viewBottom, viewDot, viewTop);
    }
    // The message carries the resource name instead of the raw integer, so the absent view can be
    // read in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

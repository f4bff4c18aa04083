/*
 * Binds a LinearLayout row with a date text, a nested RecyclerView, a dot container, a dot view,
 * and top and bottom views. inflate hands the fresh view to bind, which verifies the six children
 * in a fixed order and only then calls the private constructor. Every public field of a returned
 * instance is non-null.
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

public final class ItemAdapterIdentifyAllImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  /**
   * The nested list is handed over as found. Nothing here sets its adapter or layout manager, so
   * the caller must assign them before it can show items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTop;

  private ItemAdapterIdentifyAllImageListBinding(@NonNull LinearLayout rootView,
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
  public static ItemAdapterIdentifyAllImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterIdentifyAllImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and adding to it is a separate step. attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_identify_all_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterIdentifyAllImageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // There are six lookups, from ll_dot to view_top, and the first missing one ends the search.
    // For example, if view_bottom and view_top are both absent, id still holds view_bottom at the
    // break and only that name appears in the message.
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

      // The cast needs a LinearLayout root. A different root type throws ClassCastException even
      // though all six children were found.
      return new ItemAdapterIdentifyAllImageListBinding((LinearLayout) rootView, llDot, rvList,
          tvDate, viewBottom, viewDot, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

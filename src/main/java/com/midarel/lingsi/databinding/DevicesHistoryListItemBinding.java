/*
 * Binds the devices history list item layout to typed fields. The inflate overloads build the tree
 * from R.layout.devices_history_list_item and pass its root to bind. bind resolves seven children
 * by id and wraps them together with the root. A missing child aborts binding with a
 * NullPointerException naming that child's resource, so bind never returns a partly filled
 * binding.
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

public final class DevicesHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDot;

  /**
   * Nested RecyclerView inside the item. The binding only exposes it, so setting its adapter and
   * layout manager is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvInnerContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTop;

  private DevicesHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDot,
      @NonNull RecyclerView rvInnerContent, @NonNull TextView tvDate, @NonNull View viewBottom,
      @NonNull View viewDot, @NonNull View viewTop) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llDot = llDot;
    this.rvInnerContent = rvInnerContent;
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
  public static DevicesHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToParent is passed as false. The addView
    // below attaches the view when asked, so bind always gets the item root.
    View root = inflater.inflate(R.layout.devices_history_list_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesHistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ll_content, ll_dot and rv_inner_content are found but tv_date is not, the break
    // leaves id at R.id.tv_date. The message then names tv_date, and view_bottom, view_dot and
    // view_top are never looked up.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.rv_inner_content;
      RecyclerView rvInnerContent = rootView.findViewById(id);
      if (rvInnerContent == null) {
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

      // Reached only after all seven lookups succeeded.
      return new DevicesHistoryListItemBinding((LinearLayout) rootView, llContent, llDot,
          rvInnerContent, tvDate, viewBottom, viewDot, viewTop);
    }
    // Resolves the failing id to its full resource name, so the message points at the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

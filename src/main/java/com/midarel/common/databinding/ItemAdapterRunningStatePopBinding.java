/*
 * Holds typed references into a layout whose LinearLayout root contains a nested LinearLayout, two
 * TextViews and a View named viewLine. Callers inflate through inflate, which always routes
 * through bind, or call bind on an existing view. bind checks each id in order and throws an
 * exception that names the first one absent.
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

/**
 * llItemRoot and getRoot refer to the same root object, so changes made through either one affect
 * the whole row.
 */
public final class ItemAdapterRunningStatePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvStateNameFirst;

  @NonNull
  public final TextView tvStateValueFirst;

  @NonNull
  public final View viewLine;

  private ItemAdapterRunningStatePopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llItemRoot,
      @NonNull TextView tvStateNameFirst, @NonNull TextView tvStateValueFirst,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llItemRoot = llItemRoot;
    this.tvStateNameFirst = tvStateNameFirst;
    this.tvStateValueFirst = tvStateValueFirst;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterRunningStatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterRunningStatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without the root being attached to it; attachToParent true then
    // adds the root by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_adapter_running_state_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterRunningStatePopBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id left at its value; if ll_first is absent, the error names
    // it before any other lookup runs.
    missingId: {
      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id lookup, so it can never be missing; a root that is
      // not a LinearLayout throws ClassCastException before the TextView ids are checked.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.tv_state_name_first;
      TextView tvStateNameFirst = rootView.findViewById(id);
      if (tvStateNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_state_value_first;
      TextView tvStateValueFirst = rootView.findViewById(id);
      if (tvStateValueFirst == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemAdapterRunningStatePopBinding((LinearLayout) rootView, llFirst, llItemRoot,
          tvStateNameFirst, tvStateValueFirst, viewLine);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

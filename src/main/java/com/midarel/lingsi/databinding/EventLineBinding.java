/*
 * Gives typed access to the views of the event_line layout, whose RelativeLayout root contains two
 * RecyclerViews, a ShadowLayout and two text views. Both inflate methods lead to bind, which
 * resolves each child by id once and keeps it in a final field.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class EventLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than from an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final RecyclerView rvValues;

  @NonNull
  public final RecyclerView rvYValues;

  @NonNull
  public final ShadowLayout slFloat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  private EventLineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull RecyclerView rvValues, @NonNull RecyclerView rvYValues,
      @NonNull ShadowLayout slFloat, @NonNull TextView tvCount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvValues = rvValues;
    this.rvYValues = rvYValues;
    this.slFloat = slFloat;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. A non-null parent is needed when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.event_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Because the root serves as clRoot, no lookup can fail for it. A root that is not a
      // RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.rv_values;
      RecyclerView rvValues = rootView.findViewById(id);
      if (rvValues == null) {
        break missingId;
      }

      id = R.id.rv_y_values;
      RecyclerView rvYValues = rootView.findViewById(id);
      if (rvYValues == null) {
        break missingId;
      }

      id = R.id.sl_float;
      ShadowLayout slFloat = rootView.findViewById(id);
      if (slFloat == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new EventLineBinding((RelativeLayout) rootView, clRoot, rvValues, rvYValues, slFloat,
          tvCount, tvDate);
    }
    // Only a break reaches this point. id then holds the first id whose lookup came back null,
    // checked in the order rv_values, rv_y_values, sl_float, tv_count, tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_service_top layout, a LinearLayout holding a RecyclerView and two TextViews,
 * to typed fields. Both inflate methods delegate to bind, which resolves the three children by id
 * in order and throws a NullPointerException naming the first one that is absent.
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

public final class IncludeServiceTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final TextView tv7x24;

  @NonNull
  public final TextView tvDays;

  private IncludeServiceTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServiceList, @NonNull TextView tv7x24, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.rvServiceList = rvServiceList;
    this.tv7x24 = tv7x24;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here, and the explicit addView does
    // the attaching. A true attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.include_service_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.rv_service_list;
      RecyclerView rvServiceList = rootView.findViewById(id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.tv_7x24;
      TextView tv7x24 = rootView.findViewById(id);
      if (tv7x24 == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      // The holder is built once all three views are found. A root that is not a LinearLayout
      // fails this cast.
      return new IncludeServiceTopBinding((LinearLayout) rootView, rvServiceList, tv7x24, tvDays);
    }
    // id still holds the failed lookup, for example R.id.tv_days if the first two views were
    // found, and it becomes the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

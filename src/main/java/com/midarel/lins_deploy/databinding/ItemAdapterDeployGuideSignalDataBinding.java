/*
 * Binds the item_adapter_deploy_guide_signal_data layout: a LinearLayout root with data and time
 * TextViews and a dot view. Both inflate paths end in bind. bind resolves the three ids in the
 * order data, time, dot. It returns the holder only when all three exist, and otherwise throws a
 * NullPointerException with the missing id's name.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ItemAdapterDeployGuideSignalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  /**
   * viewDot is a plain View, so any widget type with id view_dot satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  private ItemAdapterDeployGuideSignalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvData, @NonNull TextView tvTime, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTime = tvTime;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployGuideSignalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployGuideSignalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root correct layout params. The parent
    // itself is left unchanged unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_deploy_guide_signal_data, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployGuideSignalDataBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // No narrowing cast applies here, unlike the TextView lookups, which throw
      // ClassCastException on a wrong widget type.
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three children are found.
      return new ItemAdapterDeployGuideSignalDataBinding((LinearLayout) rootView, tvData, tvTime,
          viewDot);
    }
    // For example, a missing dot yields a message ending in ":id/view_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_weather_record_history layout, whose LinearLayout root is returned by
 * getRoot. inflate produces the tree and calls bind, which finds four required children in order
 * and wraps the tool_bar include in a ToolbarCommonBinding before constructing the instance. The
 * first missing id aborts the process with a NullPointerException naming it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityWeatherRecordHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding for the included toolbar, built in bind from the view found under tool_bar.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  private ActivityWeatherRecordHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BlankLayout blankView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolBar) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException. Inflating with attach set to false leaves the attach decision to this
    // method.
    View root = inflater.inflate(R.layout.activity_weather_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherRecordHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just searched. For example, without smart_refresh_layout
    // the message ends in id/smart_refresh_layout, and tool_bar is never looked up.
    missingId: {
      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The include's root is wrapped only after its null check and before the constructor runs,
      // so the toolbar binding exists whenever the outer binding does.
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      // The cast assumes rootView is this layout's LinearLayout root; any other root class throws
      // ClassCastException.
      return new ActivityWeatherRecordHistoryBinding((LinearLayout) rootView, blankView, rvList,
          smartRefreshLayout, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

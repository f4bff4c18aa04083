/*
 * Binds the views of the protection home layout to typed fields. The inflate methods inflate
 * R.layout.activity_protection_home and hand the root to bind. bind looks up each id in order,
 * wraps the include_public_area include in an ItemAdapterProtectHomeAreaListBinding, and
 * constructs the binding only after all twelve lookups succeed. The first missing id ends the
 * process with a NullPointerException that names it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.IndicatorView;
import com.midarel.lingsi.R;

public final class ActivityProtectionHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * blAreaList and blankLayout are both BlankLayout, looked up under bl_area_list and blankLayout;
   * swapping their constructor arguments would still compile.
   */
  @NonNull
  public final BlankLayout blAreaList;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final TextView exitTv;

  /**
   * A nested binding built from the include_public_area view, so that include's children are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ItemAdapterProtectHomeAreaListBinding includePublicArea;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAreaTitle;

  private ActivityProtectionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blAreaList, @NonNull BlankLayout blankLayout, @NonNull TextView exitTv,
      @NonNull ItemAdapterProtectHomeAreaListBinding includePublicArea,
      @NonNull IndicatorView indicatorView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTask,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView titleTv,
      @NonNull TextView tvAreaTitle) {
    this.rootView = rootView;
    this.blAreaList = blAreaList;
    this.blankLayout = blankLayout;
    this.exitTv = exitTv;
    this.includePublicArea = includePublicArea;
    this.indicatorView = indicatorView;
    this.llContent = llContent;
    this.rl = rl;
    this.rvList = rvList;
    this.rvTask = rvTask;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.tvAreaTitle = tvAreaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, because attachToRoot is false; the root is added
    // by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protection_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectionHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bl_area_list;
      BlankLayout blAreaList = rootView.findViewById(id);
      if (blAreaList == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.exitTv;
      TextView exitTv = rootView.findViewById(id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.include_public_area;
      // The include's root is found as a plain View and checked here; its inner views are looked
      // up by ItemAdapterProtectHomeAreaListBinding.bind.
      View includePublicArea = rootView.findViewById(id);
      if (includePublicArea == null) {
        break missingId;
      }
      ItemAdapterProtectHomeAreaListBinding binding_includePublicArea = ItemAdapterProtectHomeAreaListBinding.bind(includePublicArea);

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the layout's top element to be one, matching
      // the type that getRoot returns.
      return new ActivityProtectionHomeBinding((RelativeLayout) rootView, blAreaList, blankLayout,
          exitTv, binding_includePublicArea, indicatorView, llContent, rl, rvList, rvTask,
          smartRefreshLayout, titleTv, tvAreaTitle);
    }
    // id still holds the id of the failed lookup; getResourceName expands it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

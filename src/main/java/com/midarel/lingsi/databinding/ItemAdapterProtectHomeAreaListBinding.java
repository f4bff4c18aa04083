/*
 * Holds a row with a LinearLayout root that contains three ImageViews, two nested LinearLayouts, a
 * ShadowLayout and two TextViews. The inflate overloads create the view tree and delegate to bind,
 * which looks up eight ids in a fixed order. bind calls the private constructor only when all
 * eight were found. Any absent child stops the lookups and produces a NullPointerException naming
 * that child's resource name, and the final fields keep the references fixed for the binding's
 * lifetime.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemAdapterProtectHomeAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivSwitchState;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Unlike the other child ids, this one is R.id.shadowLayout in camel case, so the layout must
   * use that exact id.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvAreaDesc;

  @NonNull
  public final TextView tvName;

  private ItemAdapterProtectHomeAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoDevice, @NonNull ImageView ivSwitchState, @NonNull ImageView ivTag,
      @NonNull LinearLayout llSwitch, @NonNull LinearLayout llTags,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvAreaDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivNoDevice = ivNoDevice;
    this.ivSwitchState = ivSwitchState;
    this.ivTag = ivTag;
    this.llSwitch = llSwitch;
    this.llTags = llTags;
    this.shadowLayout = shadowLayout;
    this.tvAreaDesc = tvAreaDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterProtectHomeAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with null and false, so the caller gets a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterProtectHomeAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below. The parent, when present, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_adapter_protect_home_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterProtectHomeAreaListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Eight checks run in order. With ll_switch absent, the lookups for ll_tags and later never
    // run, and the message names ll_switch.
    missingId: {
      id = R.id.iv_no_device;
      ImageView ivNoDevice = rootView.findViewById(id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.iv_switch_state;
      ImageView ivSwitchState = rootView.findViewById(id);
      if (ivSwitchState == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_desc;
      TextView tvAreaDesc = rootView.findViewById(id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters. Swapping two views of the same type
      // here would still compile but bind them to the wrong fields.
      return new ItemAdapterProtectHomeAreaListBinding((LinearLayout) rootView, ivNoDevice,
          ivSwitchState, ivTag, llSwitch, llTags, shadowLayout, tvAreaDesc, tvName);
    }
    // The root view's resources resolve the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the visitor_pass_qrcode_activity layout, rooted at a RelativeLayout, to six typed fields:
 * an ImageView, a ShadowLayout, three TextViews and a nested ToolbarCommonBinding. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class VisitorPassQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Built from the tool_bar view by ToolbarCommonBinding.bind, so the children of that included
   * layout are reached through this nested binding rather than through fields here.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvSave;

  private VisitorPassQrcodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ShadowLayout shadowLayout,
      @NonNull ToolbarCommonBinding toolBar, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMerchant, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.shadowLayout = shadowLayout;
    this.toolBar = toolBar;
    this.tvExpireTime = tvExpireTime;
    this.tvMerchant = tvMerchant;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorPassQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorPassQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_pass_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorPassQrcodeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because only ToolbarCommonBinding.bind uses it. The null check
      // must come first so that bind is never handed null.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs before the tv_expire_time lookup and the lookups after it, so it is
      // called even when one of those lookups then fails.
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.tv_expire_time;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a RelativeLayout. Calling bind on
      // another view type ends in a ClassCastException once all lookups pass.
      return new VisitorPassQrcodeActivityBinding((RelativeLayout) rootView, ivQrcode, shadowLayout,
          binding_toolBar, tvExpireTime, tvMerchant, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_auth_approve_finger_identify layout, whose root is a LinearLayout, with final
 * references to its image view, its text view and the binding of its included toolbar. inflate
 * builds the tree and bind looks up iv_finger_point, toolbar_common and tv_mobile_check in that
 * order. bind throws NullPointerException naming the first id it cannot find.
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

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityAuthApproveFingerIdentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFingerPoint;

  /**
   * Binding of the included toolbar layout, built from the view found under toolbar_common.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvMobileCheck;

  private ActivityAuthApproveFingerIdentifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFingerPoint, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvMobileCheck) {
    this.rootView = rootView;
    this.ivFingerPoint = ivFingerPoint;
    this.toolbarCommon = toolbarCommon;
    this.tvMobileCheck = tvMobileCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthApproveFingerIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthApproveFingerIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is this layout's root; a requested
    // attachment is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_approve_finger_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthApproveFingerIdentifyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the message names the first missing view.
    missingId: {
      id = R.id.iv_finger_point;
      ImageView ivFingerPoint = rootView.findViewById(id);
      if (ivFingerPoint == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_mobile_check;
      TextView tvMobileCheck = rootView.findViewById(id);
      if (tvMobileCheck == null) {
        break missingId;
      }

      // Casting to LinearLayout raises ClassCastException if the bound root is another type.
      return new ActivityAuthApproveFingerIdentifyBinding((LinearLayout) rootView, ivFingerPoint,
          binding_toolbarCommon, tvMobileCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

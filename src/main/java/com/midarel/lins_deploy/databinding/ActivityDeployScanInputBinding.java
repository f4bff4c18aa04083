/*
 * Binds the activity_deploy_scan_input layout: two EditTexts, a TextView and an included toolbar
 * under a FrameLayout root. bind looks up the four ids in order and either builds the binding or
 * throws a NullPointerException naming the first absent id. Both inflate overloads delegate to
 * bind, so every instance has all four references set.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityDeployScanInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvConfirm;

  private ActivityDeployScanInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etSn,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etSn = etSn;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeployScanInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployScanInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the branch below, which calls addView on parent and so needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deploy_scan_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployScanInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // The layout id carries a trailing underscore, et_sn_, which the field name etSn drops; the
      // XML must keep the underscored form.
      id = R.id.et_sn_;
      EditText etSn = rootView.findViewById(id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The toolbar is exposed as a nested binding, so its inner views are reached through
      // toolbarCommonWithShadow's fields.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDeployScanInputBinding((FrameLayout) rootView, etCode, etSn,
          binding_toolbarCommonWithShadow, tvConfirm);
    }
    // If et_sn_ is missing, et_code was found first, id holds R.id.et_sn_, and the message names
    // et_sn_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

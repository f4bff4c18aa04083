/*
 * Binds the item_adapter_deploy_record_contact layout, whose root must be a LinearLayout holding
 * one required TextView. The inflate overloads build the view tree and pass its root to bind,
 * which finds the TextView by id and returns the binding, or throws naming the missing id.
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

public final class ItemAdapterDeployRecordContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeployRecordContact;

  private ItemAdapterDeployRecordContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeployRecordContact) {
    this.rootView = rootView;
    this.tvDeployRecordContact = tvDeployRecordContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployRecordContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployRecordContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the root is
    // attached afterwards by addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_adapter_deploy_record_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployRecordContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_deploy_record_contact;
      TextView tvDeployRecordContact = rootView.findViewById(id);
      if (tvDeployRecordContact == null) {
        break missingId;
      }

      return new ItemAdapterDeployRecordContactBinding((LinearLayout) rootView,
          tvDeployRecordContact);
    }
    // Here id still holds the lookup that returned null, so the message carries its resource name
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

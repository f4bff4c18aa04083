/*
 * Gives callers the item_adapter_warning_contact layout as a holder of its root LinearLayout and
 * two TextViews. llWarningContact is the root itself, so only the two TextViews are looked up.
 * bind checks them in field order and throws a NullPointerException that names the first missing
 * ID. Both inflate overloads hand the inflated root to bind.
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

public final class ItemAdapterWarningContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWarningContact;

  @NonNull
  public final TextView tvWarningContactName;

  @NonNull
  public final TextView tvWarningContactPhone;

  private ItemAdapterWarningContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWarningContact, @NonNull TextView tvWarningContactName,
      @NonNull TextView tvWarningContactPhone) {
    this.rootView = rootView;
    this.llWarningContact = llWarningContact;
    this.tvWarningContactName = tvWarningContactName;
    this.tvWarningContactPhone = tvWarningContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWarningContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWarningContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root. Attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adapter_warning_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWarningContactBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // llWarningContact is the root cast to LinearLayout, not a lookup. It therefore never goes
      // through the missing-ID check, and it is the same object that getRoot returns.
      LinearLayout llWarningContact = (LinearLayout) rootView;

      // The name is checked before the phone. If both are absent, only the name's ID is reported,
      // because the first break skips the later lookup.
      id = R.id.tv_warning_contact_name;
      TextView tvWarningContactName = rootView.findViewById(id);
      if (tvWarningContactName == null) {
        break missingId;
      }

      id = R.id.tv_warning_contact_phone;
      TextView tvWarningContactPhone = rootView.findViewById(id);
      if (tvWarningContactPhone == null) {
        break missingId;
      }

      // The root is cast again here. Both fields therefore refer to one view, and a root that is
      // not a LinearLayout already fails at the earlier cast.
      return new ItemAdapterWarningContactBinding((LinearLayout) rootView, llWarningContact,
          tvWarningContactName, tvWarningContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_adapter_contact layout: a LinearLayout root with a delete ImageView, an edit
 * ImageView, and name and phone TextViews. inflate creates the views and then hands off to bind.
 * bind fails fast on the first absent id and stores every found child in a public final field for
 * the caller.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ItemAdapterContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactDel;

  @NonNull
  public final ImageView ivContactEdit;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private ItemAdapterContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactDel, @NonNull ImageView ivContactEdit,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.ivContactDel = ivContactDel;
    this.ivContactEdit = ivContactEdit;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a container; the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by hand below, so that bind sees
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_adapter_contact, parent, false);
    // This needs a non-null parent; a null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterContactBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_contact_del;
      // findViewById searches the root and its descendants. If the found view is not an ImageView,
      // the assignment throws ClassCastException.
      ImageView ivContactDel = rootView.findViewById(id);
      if (ivContactDel == null) {
        break missingId;
      }

      id = R.id.iv_contact_edit;
      ImageView ivContactEdit = rootView.findViewById(id);
      if (ivContactEdit == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed.
      return new ItemAdapterContactBinding((LinearLayout) rootView, ivContactDel, ivContactEdit,
          tvContactName, tvContactPhone);
    }
    // Turns the recorded int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_adapter_contact_add layout in an object that holds its LinearLayout root and four
 * required children: two ImageViews and two TextViews. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each child by id, casts the root and fills the final
 * fields. If a child is missing, bind throws a NullPointerException that names that child's id.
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

public final class ItemAdapterContactAddBinding implements ViewBinding {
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

  private ItemAdapterContactAddBinding(@NonNull LinearLayout rootView,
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
  public static ItemAdapterContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is left to the
    // next step, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_adapter_contact_add, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterContactAddBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_contact_del;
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // four children were found.
      return new ItemAdapterContactAddBinding((LinearLayout) rootView, ivContactDel, ivContactEdit,
          tvContactName, tvContactPhone);
    }
    // id still holds the first child that was not found. For example, a missing edit icon gives a
    // message ending in ":id/iv_contact_edit", because getResourceName returns package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the protection_contact_item_layout to two TextViews, for a contact's name and phone, under
 * a ConstraintLayout root. inflate builds the view tree and passes the root to bind. bind finds
 * contactNameTv and then contactPhoneTv and builds the object only if both exist. Otherwise it
 * throws a NullPointerException naming the missing ID.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ProtectionContactItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactNameTv;

  @NonNull
  public final TextView contactPhoneTv;

  /**
   * Private; bind is the only caller and has already checked both views for null.
   */
  private ProtectionContactItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactNameTv, @NonNull TextView contactPhoneTv) {
    this.rootView = rootView;
    this.contactNameTv = contactNameTv;
    this.contactPhoneTv = contactPhoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionContactItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. parent only supplies layout params
    // unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.protection_contact_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionContactItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If contactNameTv is missing, the block exits before contactPhoneTv is looked up, so only the
    // first absent ID is reported.
    missingId: {
      id = R.id.contactNameTv;
      TextView contactNameTv = rootView.findViewById(id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contactPhoneTv;
      TextView contactPhoneTv = rootView.findViewById(id);
      if (contactPhoneTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ProtectionContactItemLayoutBinding((ConstraintLayout) rootView, contactNameTv,
          contactPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

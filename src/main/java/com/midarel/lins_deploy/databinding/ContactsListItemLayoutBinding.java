/*
 * Holds typed references to the views of the contacts_list_item_layout layout, so callers can read
 * and change them without repeated lookups. Both inflate overloads end in bind. bind looks up the
 * seven child views by id in a fixed order and builds the object only when every one is present.
 * The root view itself must be a ShadowLayout.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lins_deploy.R;

public final class ContactsListItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ShadowLayout so
   * callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null.
   */
  private ContactsListItemLayoutBinding(@NonNull ShadowLayout rootView, @NonNull TextView delTv,
      @NonNull View line1, @NonNull View line2, @NonNull TextView nameTv,
      @NonNull TextView phoneTv, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.line1 = line1;
    this.line2 = line2;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params. Attaching is done by hand below, and that step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if tv1 and tv2 are both absent, tv1 is reported
    // because it is checked first.
    missingId: {
      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ShadowLayout throws
      // ClassCastException here.
      return new ContactsListItemLayoutBinding((ShadowLayout) rootView, delTv, line1, line2, nameTv,
          phoneTv, tv1, tv2);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

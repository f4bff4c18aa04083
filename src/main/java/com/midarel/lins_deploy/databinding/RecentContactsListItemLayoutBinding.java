/*
 * Binds the recent_contacts_list_item_layout layout, whose root is itself the one TextView, so
 * bind needs no id lookup. The private root and the public nameTv are the same view.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class RecentContactsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTv;

  private RecentContactsListItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentContactsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentContactsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_contacts_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentContactsListItemLayoutBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, since the annotation does not stop a null at run time. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView root is accepted, whatever its id; a root of another type fails here with
    // ClassCastException.
    TextView nameTv = (TextView) rootView;

    return new RecentContactsListItemLayoutBinding((TextView) rootView, nameTv);
  }
}

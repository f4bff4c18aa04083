/*
 * Binds pop_warn_contact_phone to its LinearLayout root, the close icon and the contact list.
 * inflate creates the tree and forwards the root to bind, which checks both child ids before
 * calling the private constructor, so an instance always holds both views.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Holds the views of pop_warn_contact_phone: the sheet listing an alarm's contacts to call.
 */
public final class PopWarnContactPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final RecyclerView rvContent;

  private PopWarnContactPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPullClose, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarnContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes from the XML and
    // returns the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarnContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation. With attachToParent true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_warn_contact_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWarnContactPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopWarnContactPhoneBinding((LinearLayout) rootView, ivPullClose, rvContent);
    }
    // This is reached only by break. id is iv_pull_close if the icon is absent, otherwise
    // rv_content, since the icon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

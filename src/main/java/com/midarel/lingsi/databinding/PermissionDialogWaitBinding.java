/*
 * Wraps the root LinearLayout of one inflated layout and exposes it only through getRoot, since no
 * child views are bound.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PermissionDialogWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PermissionDialogWaitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.permission_dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogWaitBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case bind rejects before the cast; a root
    // that is not a LinearLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PermissionDialogWaitBinding((LinearLayout) rootView);
  }
}

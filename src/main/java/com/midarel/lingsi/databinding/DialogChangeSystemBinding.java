/*
 * Binds the change-system dialog layout, whose RelativeLayout root holds a RecyclerView. bind
 * requires only system_list_rv. If it is missing, bind raises a NullPointerException naming it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogChangeSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout systemChangeLayout;

  @NonNull
  public final RecyclerView systemListRv;

  private DialogChangeSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout systemChangeLayout, @NonNull RecyclerView systemListRv) {
    this.rootView = rootView;
    this.systemChangeLayout = systemChangeLayout;
    this.systemListRv = systemListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below attaches the view when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so it can never be missing. A root of another type
      // throws ClassCastException here instead.
      RelativeLayout systemChangeLayout = (RelativeLayout) rootView;

      id = R.id.system_list_rv;
      RecyclerView systemListRv = rootView.findViewById(id);
      if (systemListRv == null) {
        break missingId;
      }

      return new DialogChangeSystemBinding((RelativeLayout) rootView, systemChangeLayout,
          systemListRv);
    }
    // Only system_list_rv can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

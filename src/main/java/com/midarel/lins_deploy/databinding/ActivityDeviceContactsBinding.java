/*
 * Inflates activity_device_contacts and holds its RecyclerView and the nested toolbar's
 * ToolbarCommonWithShadowBinding in final fields. Either inflate overload ends in bind, which
 * looks up contactsRv and then tool_bar and throws a NullPointerException with the resource name
 * of the first one missing. The root must be a RelativeLayout, as bind casts it to one.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityDeviceContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactsRv;

  /**
   * Holds the toolbar's binding, not its raw view.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolBar;

  private ActivityDeviceContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactsRv, @NonNull ToolbarCommonWithShadowBinding toolBar) {
    this.rootView = rootView;
    this.contactsRv = contactsRv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the layout's own
    // root; attaching to parent is done below.
    View root = inflater.inflate(R.layout.activity_device_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.contactsRv;
      RecyclerView contactsRv = rootView.findViewById(id);
      if (contactsRv == null) {
        break missingId;
      }

      // Found as a plain View and handed to ToolbarCommonWithShadowBinding.bind, which resolves
      // the toolbar's inner views.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolBar = ToolbarCommonWithShadowBinding.bind(toolBar);

      return new ActivityDeviceContactsBinding((RelativeLayout) rootView, contactsRv,
          binding_toolBar);
    }
    // The message carries the full resource name of whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_dialog_permission_change layout and keeps typed references to four
 * TextViews under a FrameLayout root. The inflate overloads route into bind after optionally
 * attaching to a parent. bind resolves four ids in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemDialogPermissionChangeBinding implements ViewBinding {
  /**
   * A FrameLayout rather than a LinearLayout, so getRoot also returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogTipTvCancel;

  @NonNull
  public final TextView dialogTipTvConfirm;

  @NonNull
  public final TextView tvPermissionMessage;

  @NonNull
  public final TextView tvPermissionTitle;

  private ItemDialogPermissionChangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogTipTvCancel, @NonNull TextView dialogTipTvConfirm,
      @NonNull TextView tvPermissionMessage, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.dialogTipTvCancel = dialogTipTvCancel;
    this.dialogTipTvConfirm = dialogTipTvConfirm;
    this.tvPermissionMessage = tvPermissionMessage;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPermissionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view comes back detached and with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPermissionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; a true attachToParent with a null parent fails at the addView
    // below.
    View root = inflater.inflate(R.layout.item_dialog_permission_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPermissionChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order is cancel, confirm, message, title, which decides the reported id when several views
      // are missing.
      id = R.id.dialog_tip_tv_cancel;
      TextView dialogTipTvCancel = rootView.findViewById(id);
      if (dialogTipTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tip_tv_confirm;
      TextView dialogTipTvConfirm = rootView.findViewById(id);
      if (dialogTipTvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_permission_message;
      TextView tvPermissionMessage = rootView.findViewById(id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even though
      // every lookup succeeded.
      return new ItemDialogPermissionChangeBinding((FrameLayout) rootView, dialogTipTvCancel,
          dialogTipTvConfirm, tvPermissionMessage, tvPermissionTitle);
    }
    // For example, if only tv_permission_message is absent, id still holds that constant and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

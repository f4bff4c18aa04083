/*
 * Inflates or wraps the item_dialog_permission_tip layout and keeps typed references to four
 * TextViews under a LinearLayout root. It looks up the same four id constants as the ble tip and
 * firewarning close tip bindings, so each of those layouts must declare all four ids. The inflate
 * overloads route into bind, and bind fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemDialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipBleTvCancel;

  @NonNull
  public final TextView dialogTipBleTvConfirm;

  @NonNull
  public final TextView dialogTipBleTvMessage;

  @NonNull
  public final TextView dialogTipBleTvTitle;

  private ItemDialogPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipBleTvCancel, @NonNull TextView dialogTipBleTvConfirm,
      @NonNull TextView dialogTipBleTvMessage, @NonNull TextView dialogTipBleTvTitle) {
    this.rootView = rootView;
    this.dialogTipBleTvCancel = dialogTipBleTvCancel;
    this.dialogTipBleTvConfirm = dialogTipBleTvConfirm;
    this.dialogTipBleTvMessage = dialogTipBleTvMessage;
    this.dialogTipBleTvTitle = dialogTipBleTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller receives a free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPermissionTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in the order cancel, confirm, message, title, so if both cancel and title are
      // missing, the cancel id is reported.
      id = R.id.dialog_tip_ble_tv_cancel;
      TextView dialogTipBleTvCancel = rootView.findViewById(id);
      if (dialogTipBleTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tip_ble_tv_confirm;
      TextView dialogTipBleTvConfirm = rootView.findViewById(id);
      if (dialogTipBleTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tip_ble_tv_message;
      TextView dialogTipBleTvMessage = rootView.findViewById(id);
      if (dialogTipBleTvMessage == null) {
        break missingId;
      }

      id = R.id.dialog_tip_ble_tv_title;
      TextView dialogTipBleTvTitle = rootView.findViewById(id);
      if (dialogTipBleTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new ItemDialogPermissionTipBinding((LinearLayout) rootView, dialogTipBleTvCancel,
          dialogTipBleTvConfirm, dialogTipBleTvMessage, dialogTipBleTvTitle);
    }
    // Reached only through a break, so id is the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

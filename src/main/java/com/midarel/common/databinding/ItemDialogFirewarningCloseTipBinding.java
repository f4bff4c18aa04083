/*
 * Inflates or wraps the item_dialog_firewarning_close_tip layout and keeps typed references to
 * four TextViews under a LinearLayout root. It looks up the same four id constants as the ble tip
 * binding, so both layouts must declare those ids. The inflate overloads route into bind, and bind
 * fails with a NullPointerException naming the first id it cannot find.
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

public final class ItemDialogFirewarningCloseTipBinding implements ViewBinding {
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

  private ItemDialogFirewarningCloseTipBinding(@NonNull LinearLayout rootView,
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
  public static ItemDialogFirewarningCloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose layout parameters come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFirewarningCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below attaches only when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_firewarning_close_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFirewarningCloseTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The four ids are checked in the order cancel, confirm, message, title. This order decides
      // which id is reported when several are missing.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every lookup found its view.
      return new ItemDialogFirewarningCloseTipBinding((LinearLayout) rootView, dialogTipBleTvCancel,
          dialogTipBleTvConfirm, dialogTipBleTvMessage, dialogTipBleTvTitle);
    }
    // id still holds the constant whose lookup returned null, for example the message id when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

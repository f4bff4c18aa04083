/*
 * Inflates or wraps the item_dialog_ble_tip layout and keeps typed references to four TextViews
 * and its LinearLayout root. Both inflate overloads end in bind, which can also be called on a
 * view that is already inflated. bind does every lookup once, so later code reads fields instead
 * of searching the view tree.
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

public final class ItemDialogBleTipBinding implements ViewBinding {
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

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemDialogBleTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipBleTvCancel, @NonNull TextView dialogTipBleTvConfirm,
      @NonNull TextView dialogTipBleTvMessage, @NonNull TextView dialogTipBleTvTitle,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.dialogTipBleTvCancel = dialogTipBleTvCancel;
    this.dialogTipBleTvConfirm = dialogTipBleTvConfirm;
    this.dialogTipBleTvMessage = dialogTipBleTvMessage;
    this.dialogTipBleTvTitle = dialogTipBleTvTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to supply layout parameters for the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater from attaching, and attaching happens below only on
    // request. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_ble_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBleTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if confirm and title are both absent the exception
      // names the confirm id, since it is reached first.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException before any
      // binding is built.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemDialogBleTipBinding((LinearLayout) rootView, dialogTipBleTvCancel,
          dialogTipBleTvConfirm, dialogTipBleTvMessage, dialogTipBleTvTitle, llRoot);
    }
    // Reached only through a break, so id holds the last constant assigned; if the first lookup
    // returns null, this is the cancel id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

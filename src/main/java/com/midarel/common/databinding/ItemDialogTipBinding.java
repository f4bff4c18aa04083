/*
 * Binds the layout item_dialog_tip to typed references for its cancel, confirm and message
 * TextViews and its LinearLayout root. Either inflate overload builds the tree, then calls bind.
 * bind looks up each view by id, and if a required view is absent it throws instead of returning a
 * partly filled binding.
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

public final class ItemDialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipTvCancel;

  @NonNull
  public final TextView dialogTipTvConfirm;

  @NonNull
  public final TextView dialogTipTvMessage;

  /**
   * Only bind calls this, so every public field holds a view that was found in the tree.
   */
  private ItemDialogTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTipTvCancel, @NonNull TextView dialogTipTvConfirm,
      @NonNull TextView dialogTipTvMessage) {
    this.rootView = rootView;
    this.dialogTipTvCancel = dialogTipTvCancel;
    this.dialogTipTvConfirm = dialogTipTvConfirm;
    this.dialogTipTvMessage = dialogTipTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false here keeps inflate from adding the view to parent. The optional
    // addView below attaches it and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order cancel, confirm, message, and the first one that fails ends the
    // search. If both confirm and message are absent, only confirm is reported.
    missingId: {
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

      id = R.id.dialog_tip_tv_message;
      TextView dialogTipTvMessage = rootView.findViewById(id);
      if (dialogTipTvMessage == null) {
        break missingId;
      }

      return new ItemDialogTipBinding((LinearLayout) rootView, dialogTipTvCancel, dialogTipTvConfirm,
          dialogTipTvMessage);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, such as one
    // ending in id/dialog_tip_tv_message, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

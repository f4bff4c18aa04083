/*
 * Binds the layout item_dialog_title_tip to typed references for four TextViews (cancel, confirm,
 * message and title) and its LinearLayout root. inflate creates the tree and passes the root to
 * bind. bind resolves each id in turn and either builds the binding or throws, naming the first
 * view it could not find. The binding holds only final references and keeps no other state.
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

public final class ItemDialogTitleTipBinding implements ViewBinding {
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
   * Reached only from bind after all four lookups succeed, so none of these fields can be null.
   */
  private ItemDialogTitleTipBinding(@NonNull LinearLayout rootView,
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
  public static ItemDialogTitleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTitleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so that the attachToParent flag alone decides
    // whether addView runs. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_title_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTitleTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The views are checked as cancel, confirm, message, then title. A root with only cancel and
    // title present fails on confirm, and the title is never looked up.
    missingId: {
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

      // The root is cast to LinearLayout only at this point, after every child lookup has passed.
      return new ItemDialogTitleTipBinding((LinearLayout) rootView, dialogTipBleTvCancel,
          dialogTipBleTvConfirm, dialogTipBleTvMessage, dialogTipBleTvTitle);
    }
    // The exception names the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

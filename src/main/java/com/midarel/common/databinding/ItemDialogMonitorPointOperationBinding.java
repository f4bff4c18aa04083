/*
 * Inflates or wraps the item_dialog_monitor_point_operation layout and keeps typed references to
 * two EditTexts, two nested LinearLayouts, four TextViews and the root. Both inflate overloads
 * inflate detached, optionally add the view to a parent, then call bind. bind resolves eight ids
 * one after another and builds the binding only if all are found. The root reference is stored
 * twice, as rootView and llRoot.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemDialogMonitorPointOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogOperationEt;

  @NonNull
  public final EditText dialogOperationEtDiameter;

  /**
   * Looked up as a LinearLayout, so the layout must declare this id on a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dialogOperationLlEtDiameter;

  @NonNull
  public final LinearLayout dialogOperationLlEtRoot;

  @NonNull
  public final TextView dialogTipOperationTvCancel;

  @NonNull
  public final TextView dialogTipOperationTvConfirm;

  @NonNull
  public final TextView dialogTipOperationTvMessage;

  @NonNull
  public final TextView dialogTipOperationTvTitle;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemDialogMonitorPointOperationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogOperationEt, @NonNull EditText dialogOperationEtDiameter,
      @NonNull LinearLayout dialogOperationLlEtDiameter,
      @NonNull LinearLayout dialogOperationLlEtRoot,
      @NonNull TextView dialogTipOperationTvCancel,
      @NonNull TextView dialogTipOperationTvConfirm,
      @NonNull TextView dialogTipOperationTvMessage,
      @NonNull TextView dialogTipOperationTvTitle,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.dialogOperationEt = dialogOperationEt;
    this.dialogOperationEtDiameter = dialogOperationEtDiameter;
    this.dialogOperationLlEtDiameter = dialogOperationLlEtDiameter;
    this.dialogOperationLlEtRoot = dialogOperationLlEtRoot;
    this.dialogTipOperationTvCancel = dialogTipOperationTvCancel;
    this.dialogTipOperationTvConfirm = dialogTipOperationTvConfirm;
    this.dialogTipOperationTvMessage = dialogTipOperationTvMessage;
    this.dialogTipOperationTvTitle = dialogTipOperationTvTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMonitorPointOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller gets a free-standing view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMonitorPointOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. When attachToParent is true, a null parent
    // makes the following addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_monitor_point_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMonitorPointOperationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The eight lookups run in declaration order, starting with the two EditTexts and then the
      // two LinearLayouts before the TextViews. The first null ends the block.
      id = R.id.dialog_operation_et;
      EditText dialogOperationEt = rootView.findViewById(id);
      if (dialogOperationEt == null) {
        break missingId;
      }

      id = R.id.dialog_operation_et_diameter;
      EditText dialogOperationEtDiameter = rootView.findViewById(id);
      if (dialogOperationEtDiameter == null) {
        break missingId;
      }

      id = R.id.dialog_operation_ll_et_diameter;
      // findViewById infers LinearLayout from this variable, so a view of another type under this
      // id throws ClassCastException instead of breaking out.
      LinearLayout dialogOperationLlEtDiameter = rootView.findViewById(id);
      if (dialogOperationLlEtDiameter == null) {
        break missingId;
      }

      id = R.id.dialog_operation_ll_et_root;
      LinearLayout dialogOperationLlEtRoot = rootView.findViewById(id);
      if (dialogOperationLlEtRoot == null) {
        break missingId;
      }

      id = R.id.dialog_tip_operation_tv_cancel;
      TextView dialogTipOperationTvCancel = rootView.findViewById(id);
      if (dialogTipOperationTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tip_operation_tv_confirm;
      TextView dialogTipOperationTvConfirm = rootView.findViewById(id);
      if (dialogTipOperationTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tip_operation_tv_message;
      TextView dialogTipOperationTvMessage = rootView.findViewById(id);
      if (dialogTipOperationTvMessage == null) {
        break missingId;
      }

      id = R.id.dialog_tip_operation_tv_title;
      TextView dialogTipOperationTvTitle = rootView.findViewById(id);
      if (dialogTipOperationTvTitle == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException after all eight lookups
      // have succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemDialogMonitorPointOperationBinding((LinearLayout) rootView,
          dialogOperationEt, dialogOperationEtDiameter, dialogOperationLlEtDiameter,
          dialogOperationLlEtRoot, dialogTipOperationTvCancel, dialogTipOperationTvConfirm,
          dialogTipOperationTvMessage, dialogTipOperationTvTitle, llRoot);
    }
    // For example, if both EditTexts are found but dialog_operation_ll_et_diameter is absent, id
    // holds that constant when control arrives here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_frag_deploy_device_add_tag layout: an EditText, an ImageView, cancel and
 * confirm text views and two title text views, under a LinearLayout root. inflate builds the tree
 * and forwards it to bind. bind resolves the six children in field order and stops at the first
 * absent one. All six are required, so none is null after bind returns.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class DialogFragDeployDeviceAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required and checked first by bind, so a layout without it fails on dialog_add_tag_et_input
   * before any other lookup.
   */
  @NonNull
  public final EditText dialogAddTagEtInput;

  @NonNull
  public final ImageView dialogAddTagImvClear;

  @NonNull
  public final TextView dialogAddTagTvCancel;

  @NonNull
  public final TextView dialogAddTagTvConfirm;

  @NonNull
  public final TextView tvTitleDialogAddTag;

  /**
   * Two title views are kept separately, one under tv_title_dialog_add_tag and one under
   * tv_title_dialog_alert; both must exist.
   */
  @NonNull
  public final TextView tvTitleDialogAlert;

  private DialogFragDeployDeviceAddTagBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogAddTagEtInput, @NonNull ImageView dialogAddTagImvClear,
      @NonNull TextView dialogAddTagTvCancel, @NonNull TextView dialogAddTagTvConfirm,
      @NonNull TextView tvTitleDialogAddTag, @NonNull TextView tvTitleDialogAlert) {
    this.rootView = rootView;
    this.dialogAddTagEtInput = dialogAddTagEtInput;
    this.dialogAddTagImvClear = dialogAddTagImvClear;
    this.dialogAddTagTvCancel = dialogAddTagTvCancel;
    this.dialogAddTagTvConfirm = dialogAddTagTvConfirm;
    this.tvTitleDialogAddTag = tvTitleDialogAddTag;
    this.tvTitleDialogAlert = tvTitleDialogAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragDeployDeviceAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and does not attach, so the caller must place getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragDeployDeviceAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout instead of the parent, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.dialog_frag_deploy_device_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragDeployDeviceAddTagBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_add_tag_et_input;
      EditText dialogAddTagEtInput = rootView.findViewById(id);
      if (dialogAddTagEtInput == null) {
        break missingId;
      }

      id = R.id.dialog_add_tag_imv_clear;
      ImageView dialogAddTagImvClear = rootView.findViewById(id);
      if (dialogAddTagImvClear == null) {
        break missingId;
      }

      id = R.id.dialog_add_tag_tv_cancel;
      TextView dialogAddTagTvCancel = rootView.findViewById(id);
      if (dialogAddTagTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_add_tag_tv_confirm;
      TextView dialogAddTagTvConfirm = rootView.findViewById(id);
      if (dialogAddTagTvConfirm == null) {
        break missingId;
      }

      // Ordering example: with only tv_title_dialog_alert missing, the first five checks pass and
      // the last one breaks with id set to tv_title_dialog_alert.
      id = R.id.tv_title_dialog_add_tag;
      TextView tvTitleDialogAddTag = rootView.findViewById(id);
      if (tvTitleDialogAddTag == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog_alert;
      TextView tvTitleDialogAlert = rootView.findViewById(id);
      if (tvTitleDialogAlert == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all six lookups succeed.
      return new DialogFragDeployDeviceAddTagBinding((LinearLayout) rootView, dialogAddTagEtInput,
          dialogAddTagImvClear, dialogAddTagTvCancel, dialogAddTagTvConfirm, tvTitleDialogAddTag,
          tvTitleDialogAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

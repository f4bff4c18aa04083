/*
 * Binds the add-base-URL dialog layout to typed fields. Inflation reads
 * R.layout.dialog_add_my_base_url and passes the root to bind. bind resolves six children in a
 * fixed order: an input field, a clear icon, two clickable-looking labels and two text views. The
 * first child that is not found stops binding with a NullPointerException carrying its resource
 * name, so a returned binding has every field set.
 */
package com.midarel.lingsi.databinding;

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

import com.midarel.lingsi.R;

public final class DialogAddMyBaseUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogAddTagEtInput;

  @NonNull
  public final ImageView dialogAddTagImvClear;

  @NonNull
  public final TextView dialogAddTagTvCancel;

  @NonNull
  public final TextView dialogAddTagTvConfirm;

  @NonNull
  public final TextView tvMyBaseUrl;

  @NonNull
  public final TextView tvTitleDialogAddTag;

  private DialogAddMyBaseUrlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogAddTagEtInput, @NonNull ImageView dialogAddTagImvClear,
      @NonNull TextView dialogAddTagTvCancel, @NonNull TextView dialogAddTagTvConfirm,
      @NonNull TextView tvMyBaseUrl, @NonNull TextView tvTitleDialogAddTag) {
    this.rootView = rootView;
    this.dialogAddTagEtInput = dialogAddTagEtInput;
    this.dialogAddTagImvClear = dialogAddTagImvClear;
    this.dialogAddTagTvCancel = dialogAddTagTvCancel;
    this.dialogAddTagTvConfirm = dialogAddTagTvConfirm;
    this.tvMyBaseUrl = tvMyBaseUrl;
    this.tvTitleDialogAddTag = tvTitleDialogAddTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMyBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree, so the caller adds getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMyBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is what bind receives. parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_my_base_url, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMyBaseUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if dialog_add_tag_et_input and dialog_add_tag_imv_clear exist but
    // dialog_add_tag_tv_cancel does not, id is R.id.dialog_add_tag_tv_cancel at the break. That id
    // is the one reported.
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

      id = R.id.tv_my_base_url;
      TextView tvMyBaseUrl = rootView.findViewById(id);
      if (tvMyBaseUrl == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog_add_tag;
      TextView tvTitleDialogAddTag = rootView.findViewById(id);
      if (tvTitleDialogAddTag == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new DialogAddMyBaseUrlBinding((LinearLayout) rootView, dialogAddTagEtInput,
          dialogAddTagImvClear, dialogAddTagTvCancel, dialogAddTagTvConfirm, tvMyBaseUrl,
          tvTitleDialogAddTag);
    }
    // Full resource name of the first missing id, used only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

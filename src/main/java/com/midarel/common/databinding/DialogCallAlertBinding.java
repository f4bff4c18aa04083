/*
 * Binds the dialog_call_alert layout, whose children fall into two groups. Required views are
 * ivLogo, tvCancel, tvConfirm, tvHelp, tvMsg, tvTitle and vLine; optional ones are etInput,
 * ivCheck, llAlert, llInput, tvAlert and tvInputAlert. bind walks them in field order: the first
 * required view that is missing ends the lookup and becomes the error. Optional views that are
 * absent are passed to the constructor as null, so callers must null-check the @Nullable fields
 * before use.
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

public final class DialogCallAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no et_input, since bind stores whatever findViewById returns
   * without checking.
   */
  @Nullable
  public final EditText etInput;

  @Nullable
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @Nullable
  public final LinearLayout llAlert;

  @Nullable
  public final LinearLayout llInput;

  @Nullable
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHelp;

  @Nullable
  public final TextView tvInputAlert;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogCallAlertBinding(@NonNull LinearLayout rootView, @Nullable EditText etInput,
      @Nullable ImageView ivCheck, @NonNull ImageView ivLogo, @Nullable LinearLayout llAlert,
      @Nullable LinearLayout llInput, @Nullable TextView tvAlert, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHelp, @Nullable TextView tvInputAlert,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.llAlert = llAlert;
    this.llInput = llInput;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHelp = tvHelp;
    this.tvInputAlert = tvInputAlert;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallAlertBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message;
    // optional views may stay null.
    int id;
    missingId: {
      // Optional lookups do not assign id. So when the block is left early, id still holds the
      // required view that was missing.
      EditText etInput = rootView.findViewById(R.id.et_input);

      ImageView ivCheck = rootView.findViewById(R.id.iv_check);

      id = R.id.iv_logo;
      // This is the first required check: if ivLogo is absent, the exception names iv_logo no
      // matter which optional views were found.
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      LinearLayout llAlert = rootView.findViewById(R.id.ll_alert);

      LinearLayout llInput = rootView.findViewById(R.id.ll_input);

      TextView tvAlert = rootView.findViewById(R.id.tv_alert);

      // Checks run in this order. With both tv_cancel and tv_msg missing, the error names
      // tv_cancel, which is checked first.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      TextView tvInputAlert = rootView.findViewById(R.id.tv_input_alert);

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Optional views found as null are passed on unchanged. The cast to LinearLayout throws
      // ClassCastException if the layout root has another type.
      return new DialogCallAlertBinding((LinearLayout) rootView, etInput, ivCheck, ivLogo, llAlert,
          llInput, tvAlert, tvCancel, tvConfirm, tvHelp, tvInputAlert, tvMsg, tvTitle, vLine);
    }
    // Reached only through a break, so id is the required id assigned just before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

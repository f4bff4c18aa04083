/*
 * Binds the finger identification dialog layout, whose LinearLayout root is exposed as llRoot
 * alongside two text views. inflate builds the tree from
 * R.layout.dialog_finger_indentification_less_28 and hands its root to bind. bind requires
 * tv_cancel and then tv_title. The first one missing raises a NullPointerException naming its
 * resource.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogFingerIndentificationLess28Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogFingerIndentificationLess28Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerIndentificationLess28Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerIndentificationLess28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches the view when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_finger_indentification_less_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerIndentificationLess28Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, so it cannot be missing. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Example: if tv_cancel is missing, id is R.id.tv_cancel at the break and tv_title is never
      // looked up.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFingerIndentificationLess28Binding((LinearLayout) rootView, llRoot, tvCancel,
          tvTitle);
    }
    // Full resource name of the missing id, used only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

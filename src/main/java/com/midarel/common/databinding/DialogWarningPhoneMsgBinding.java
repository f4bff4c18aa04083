/*
 * Binds the dialog_warning_phone_msg layout, exposing its type icon, content list, close text and
 * title text as final typed fields. Both inflate methods end in bind, and bind also accepts an
 * already inflated root. bind finds each child once, in a fixed order, and builds the binding only
 * when all four exist; otherwise it throws naming the first id it could not find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.MaxHeightRecyclerView;

public final class DialogWarningPhoneMsgBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the supplied view to it, and any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final MaxHeightRecyclerView rvContentItemDialogWarningContact;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitleWarningContact;

  private DialogWarningPhoneMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull MaxHeightRecyclerView rvContentItemDialogWarningContact,
      @NonNull TextView tvClose, @NonNull TextView tvTitleWarningContact) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rvContentItemDialogWarningContact = rvContentItemDialogWarningContact;
    this.tvClose = tvClose;
    this.tvTitleWarningContact = tvTitleWarningContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningPhoneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningPhoneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, which is what bind expects; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_warning_phone_msg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningPhoneMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // These id names match the list and title in dialog_warning_contact, but findViewById
      // searches only this root's tree, so the two layouts do not interfere.
      id = R.id.rv_content_item_dialog_warning_contact;
      MaxHeightRecyclerView rvContentItemDialogWarningContact = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (rvContentItemDialogWarningContact == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title_warning_contact;
      TextView tvTitleWarningContact = (TextView) rootView.findViewById(id);
      if (tvTitleWarningContact == null) {
        break missingId;
      }

      return new DialogWarningPhoneMsgBinding((LinearLayout) rootView, ivType,
          rvContentItemDialogWarningContact, tvClose, tvTitleWarningContact);
    }
    // getResourceName yields the full package:id/name string that is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

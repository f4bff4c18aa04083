/*
 * Wraps an inflated dialog_warning_contact layout so callers reach its close icon, content list,
 * count text and title text through typed fields instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass a
 * root they already have straight to bind. bind resolves all four child views once and throws if
 * any is absent, so every field of a returned instance is non-null and stays fixed for its
 * lifetime.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.MaxHeightRecyclerView;

public final class DialogWarningContactBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout; bind casts the given view to this type, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseWarningContact;

  @NonNull
  public final MaxHeightRecyclerView rvContentItemDialogWarningContact;

  @NonNull
  public final TextView tvCountWarningContact;

  @NonNull
  public final TextView tvTitleWarningContact;

  private DialogWarningContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseWarningContact,
      @NonNull MaxHeightRecyclerView rvContentItemDialogWarningContact,
      @NonNull TextView tvCountWarningContact, @NonNull TextView tvTitleWarningContact) {
    this.rootView = rootView;
    this.ivCloseWarningContact = ivCloseWarningContact;
    this.rvContentItemDialogWarningContact = rvContentItemDialogWarningContact;
    this.tvCountWarningContact = tvCountWarningContact;
    this.tvTitleWarningContact = tvTitleWarningContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself: a parent, when given, only supplies layout params for
    // the root. Attaching happens on the next lines so that bind still receives the layout's own
    // root and not the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.dialog_warning_contact, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // first missing view for the error below. Lookups stop at the first miss, so the remaining
    // ones are skipped.
    missingId: {
      id = R.id.iv_close_warning_contact;
      ImageView ivCloseWarningContact = (ImageView) rootView.findViewById(id);
      if (ivCloseWarningContact == null) {
        break missingId;
      }

      id = R.id.rv_content_item_dialog_warning_contact;
      MaxHeightRecyclerView rvContentItemDialogWarningContact = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (rvContentItemDialogWarningContact == null) {
        break missingId;
      }

      id = R.id.tv_count_warning_contact;
      TextView tvCountWarningContact = (TextView) rootView.findViewById(id);
      if (tvCountWarningContact == null) {
        break missingId;
      }

      id = R.id.tv_title_warning_contact;
      TextView tvTitleWarningContact = (TextView) rootView.findViewById(id);
      if (tvTitleWarningContact == null) {
        break missingId;
      }

      return new DialogWarningContactBinding((RelativeLayout) rootView, ivCloseWarningContact,
          rvContentItemDialogWarningContact, tvCountWarningContact, tvTitleWarningContact);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the exception
    // names the view the layout lacks, such as iv_close_warning_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

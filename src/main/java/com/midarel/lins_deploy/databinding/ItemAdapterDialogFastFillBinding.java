/*
 * Binds the item_adapter_dialog_fast_fill layout, a LinearLayout root holding one title TextView.
 * inflate builds the view and calls bind. bind looks up the single id and either returns the
 * holder or throws a NullPointerException naming tv_title.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ItemAdapterDialogFastFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemAdapterDialogFastFillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDialogFastFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDialogFastFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag below decides whether the view is added to
    // it.
    View root = inflater.inflate(R.layout.item_adapter_dialog_fast_fill, parent, false);
    // If attachToParent is true, the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDialogFastFillBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      // With only one child, a failure here always reports tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAdapterDialogFastFillBinding((LinearLayout) rootView, tvTitle);
    }
    // The message reads "Missing required view with ID: " followed by the package:id/tv_title
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

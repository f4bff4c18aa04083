/*
 * Gives callers the item_adapter_text_view layout as a holder of its FrameLayout root and a single
 * TextView. Both inflate overloads pass the freshly inflated root to bind, which finds the
 * TextView by ID. A missing view becomes a NullPointerException that names the resource.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemAdapterTv;

  private ItemAdapterTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemAdapterTv) {
    this.rootView = rootView;
    this.itemAdapterTv = itemAdapterTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, which lets the parent only supply layout
    // params. The root is added to the parent only when attachToParent is true, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTextViewBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // This layout has only one required child, so this is the only ID that can appear in the
      // missing-view message.
      id = R.id.item_adapter_tv;
      TextView itemAdapterTv = rootView.findViewById(id);
      if (itemAdapterTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException, even when the
      // TextView was found.
      return new ItemAdapterTextViewBinding((FrameLayout) rootView, itemAdapterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_search_history layout: a LinearLayout root with one text view, item_history_name.
 * The inflate overloads create the tree and hand it to bind. bind finds the text view by id and
 * returns the binding, or throws with the id's resource name if it is missing.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHistoryName;

  /**
   * Private; only bind constructs it, after the text view has been found.
   */
  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHistoryName) {
    this.rootView = rootView;
    this.itemHistoryName = itemHistoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params only. A true attachToParent then adds the root below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // With a single lookup, the id reported on failure is always item_history_name.
    missingId: {
      id = R.id.item_history_name;
      TextView itemHistoryName = rootView.findViewById(id);
      if (itemHistoryName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, itemHistoryName);
    }
    // Formats the missing id as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_warn_list_type2 layout in a holder for a single CustomRoundAngleImageView inside
 * a FrameLayout root. inflate creates the tree, and bind finds iv_content by id, throwing with its
 * name when it is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class ItemWarnListType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivContent;

  private ItemWarnListType2Binding(@NonNull FrameLayout rootView,
      @NonNull CustomRoundAngleImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnListType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnListType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warn_list_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnListType2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_content;
      // The lookup is typed as CustomRoundAngleImageView, so a view under this id that is not of
      // that class fails with a ClassCastException rather than the missing-view exception.
      CustomRoundAngleImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // Only reached when iv_content exists; the root must also be a FrameLayout for the cast to
      // succeed.
      return new ItemWarnListType2Binding((FrameLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

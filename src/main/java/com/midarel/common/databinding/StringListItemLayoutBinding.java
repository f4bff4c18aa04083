/*
 * Binds the string_list_item_layout view, a ConstraintLayout root with an ImageView and a
 * TextView, for callers that need both children as fields. Both inflate paths end in bind, which
 * finds each child once, so later access needs no further lookups.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class StringListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView nameTv;

  private StringListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.flagIv = flagIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StringListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, so the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.string_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // flagIv is checked first, so if both children are missing the error names flagIv.
      id = R.id.flagIv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though both children were found.
      return new StringListItemLayoutBinding((ConstraintLayout) rootView, flagIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout item_include_imv_title to typed references for two ImageViews, a BoldTextView
 * title, a plain View named viewLine and the ConstraintLayout root. inflate produces the tree and
 * calls bind. bind finds each view by id and throws on the first one missing, then returns an
 * instance whose getRoot returns the ConstraintLayout type.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ItemIncludeImvTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView includeImvTitleImvArrowsLeft;

  @NonNull
  public final ImageView includeImvTitleImvSubtitle;

  @NonNull
  public final BoldTextView includeImvTitleTvTitle;

  /**
   * Held as a plain View, so any widget type with this id satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind constructs instances, after checking each of the four views is present.
   */
  private ItemIncludeImvTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView includeImvTitleImvArrowsLeft,
      @NonNull ImageView includeImvTitleImvSubtitle,
      @NonNull BoldTextView includeImvTitleTvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeImvTitleImvArrowsLeft = includeImvTitleImvArrowsLeft;
    this.includeImvTitleImvSubtitle = includeImvTitleImvSubtitle;
    this.includeImvTitleTvTitle = includeImvTitleTvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeImvTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeImvTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is controlled only by attachToParent below. When
    // that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_include_imv_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeImvTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is left arrow, subtitle image, title, then line. The first absent id stops the
    // search and is the one reported.
    missingId: {
      id = R.id.include_imv_title_imv_arrows_left;
      ImageView includeImvTitleImvArrowsLeft = rootView.findViewById(id);
      if (includeImvTitleImvArrowsLeft == null) {
        break missingId;
      }

      id = R.id.include_imv_title_imv_subtitle;
      ImageView includeImvTitleImvSubtitle = rootView.findViewById(id);
      if (includeImvTitleImvSubtitle == null) {
        break missingId;
      }

      id = R.id.include_imv_title_tv_title;
      // The found view is cast to BoldTextView on assignment. A view of another class with this id
      // throws ClassCastException instead of reaching the missing-view error.
      BoldTextView includeImvTitleTvTitle = rootView.findViewById(id);
      if (includeImvTitleTvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is made only after all four lookups succeed.
      return new ItemIncludeImvTitleBinding((ConstraintLayout) rootView,
          includeImvTitleImvArrowsLeft, includeImvTitleImvSubtitle, includeImvTitleTvTitle, viewLine);
    }
    // The resource name, not the integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

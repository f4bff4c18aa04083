/*
 * Binds the layout item_include_text_text_title to typed references. The ConstraintLayout root is
 * also exposed as includeTextTitleClRoot, alongside a divider View, cancel and subtitle TextViews
 * and a BoldTextView title. inflate creates the tree and passes it to bind. bind checks the four
 * descendant ids in order and throws, naming the first one it cannot find.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ItemIncludeTextTextTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout includeTextTitleClRoot;

  /**
   * A plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View includeTextTitleDivider;

  @NonNull
  public final TextView includeTextTitleTvCancel;

  @NonNull
  public final TextView includeTextTitleTvSubtitle;

  @NonNull
  public final BoldTextView includeTextTitleTvTitle;

  /**
   * Only bind calls this, and it passes the root view both as rootView and as
   * includeTextTitleClRoot.
   */
  private ItemIncludeTextTextTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeTextTitleClRoot, @NonNull View includeTextTitleDivider,
      @NonNull TextView includeTextTitleTvCancel, @NonNull TextView includeTextTitleTvSubtitle,
      @NonNull BoldTextView includeTextTitleTvTitle) {
    this.rootView = rootView;
    this.includeTextTitleClRoot = includeTextTitleClRoot;
    this.includeTextTitleDivider = includeTextTitleDivider;
    this.includeTextTitleTvCancel = includeTextTitleTvCancel;
    this.includeTextTitleTvSubtitle = includeTextTitleTvSubtitle;
    this.includeTextTitleTvTitle = includeTextTitleTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeTextTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeTextTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout parameters. attachToParent
    // triggers an explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_include_text_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeTextTextTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this labeled block skips the return, so the code after it reports whichever id
    // was last assigned.
    missingId: {
      // The root is taken directly instead of being looked up, so it is never reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout includeTextTitleClRoot = (ConstraintLayout) rootView;

      // Lookup order is divider, cancel, subtitle, then title. A tree missing both cancel and
      // title reports cancel.
      id = R.id.include_text_title_divider;
      View includeTextTitleDivider = rootView.findViewById(id);
      if (includeTextTitleDivider == null) {
        break missingId;
      }

      id = R.id.include_text_title_tv_cancel;
      TextView includeTextTitleTvCancel = rootView.findViewById(id);
      if (includeTextTitleTvCancel == null) {
        break missingId;
      }

      id = R.id.include_text_title_tv_subtitle;
      TextView includeTextTitleTvSubtitle = rootView.findViewById(id);
      if (includeTextTitleTvSubtitle == null) {
        break missingId;
      }

      id = R.id.include_text_title_tv_title;
      // The found view is cast to BoldTextView on assignment. A view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      BoldTextView includeTextTitleTvTitle = rootView.findViewById(id);
      if (includeTextTitleTvTitle == null) {
        break missingId;
      }

      return new ItemIncludeTextTextTitleBinding((ConstraintLayout) rootView,
          includeTextTitleClRoot, includeTextTitleDivider, includeTextTitleTvCancel,
          includeTextTitleTvSubtitle, includeTextTitleTvTitle);
    }
    // Builds the error message from the missing view's resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

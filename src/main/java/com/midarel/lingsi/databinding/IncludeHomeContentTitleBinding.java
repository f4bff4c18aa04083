/*
 * Holds the two title TextViews of the include_home_content_title layout under its LinearLayout
 * root. Callers get an instance from inflate, which builds the tree and hands it to bind, or call
 * bind directly on a tree built elsewhere. bind resolves both ids and throws NullPointerException
 * naming the first one missing.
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

public final class IncludeHomeContentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final TextView tvWarningTitleExtra;

  private IncludeHomeContentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarningTitle, @NonNull TextView tvWarningTitleExtra) {
    this.rootView = rootView;
    this.tvWarningTitle = tvWarningTitle;
    this.tvWarningTitleExtra = tvWarningTitleExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added as parent's last child, and the binding still
   * wraps the root, not parent.
   */
  @NonNull
  public static IncludeHomeContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeContentTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_warning_title;
      TextView tvWarningTitle = rootView.findViewById(id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Checked after tv_warning_title, so if both are absent the message reports tv_warning_title
      // and this lookup never runs.
      id = R.id.tv_warning_title_extra;
      TextView tvWarningTitleExtra = rootView.findViewById(id);
      if (tvWarningTitleExtra == null) {
        break missingId;
      }

      return new IncludeHomeContentTitleBinding((LinearLayout) rootView, tvWarningTitle,
          tvWarningTitleExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

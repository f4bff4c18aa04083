/*
 * Wraps the include_home_content_warn_normal layout, which needs only one ImageView,
 * iv_warning_logo_bg, under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which finds that image and returns the binding, or throws NullPointerException with the id's
 * resource name when it is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class IncludeHomeContentWarnNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWarningLogoBg;

  private IncludeHomeContentWarnNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWarningLogoBg) {
    this.rootView = rootView;
    this.ivWarningLogoBg = ivWarningLogoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeContentWarnNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeContentWarnNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_content_warn_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeContentWarnNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // iv_warning_logo_bg is a different id from the iv_warn_logo_bg of the warn-list layout, so
      // a view carrying the other id will not satisfy this lookup.
      id = R.id.iv_warning_logo_bg;
      ImageView ivWarningLogoBg = rootView.findViewById(id);
      if (ivWarningLogoBg == null) {
        break missingId;
      }

      return new IncludeHomeContentWarnNormalBinding((LinearLayout) rootView, ivWarningLogoBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

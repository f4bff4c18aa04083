/*
 * Binds the four views of the include_device_detail_title layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads end in bind, which looks up each view under the root
 * and builds the binding only if all are found; otherwise it throws NullPointerException with the
 * resource name of the first missing id.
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

public final class IncludeDeviceDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvDeviceDetailTitle;

  @NonNull
  public final TextView tvDeviceDetailTitleExtra;

  /**
   * Private, so only bind creates instances, and only after all four views have been found.
   */
  private IncludeDeviceDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llMore,
      @NonNull TextView tvDeviceDetailTitle, @NonNull TextView tvDeviceDetailTitleExtra) {
    this.rootView = rootView;
    this.llEdit = llEdit;
    this.llMore = llMore;
    this.tvDeviceDetailTitle = tvDeviceDetailTitle;
    this.tvDeviceDetailTitleExtra = tvDeviceDetailTitleExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own LinearLayout root, which bind
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.include_device_detail_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeviceDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run in the order ll_edit, ll_more, tv_device_detail_title,
    // tv_device_detail_title_extra; the first one that fails breaks out, and its id is the one
    // reported.
    missingId: {
      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_title;
      TextView tvDeviceDetailTitle = rootView.findViewById(id);
      if (tvDeviceDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_title_extra;
      TextView tvDeviceDetailTitleExtra = rootView.findViewById(id);
      if (tvDeviceDetailTitleExtra == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new IncludeDeviceDetailTitleBinding((LinearLayout) rootView, llEdit, llMore,
          tvDeviceDetailTitle, tvDeviceDetailTitleExtra);
    }
    // id still holds the failed lookup's id; getResourceName converts it to a readable name and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the compact empty-content layout: an icon, a description text and an extra
 * text. Either inflate overload creates the tree and passes it to bind. bind finds the three
 * children, casts the root to LinearLayout, and builds the holder. Unlike the full-size variant,
 * it keeps no field for the container apart from the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class NoContentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final TextView tvNoContentDesc;

  @NonNull
  public final TextView tvNoContentExtra;

  private NoContentSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoContent,
      @NonNull TextView tvNoContentDesc, @NonNull TextView tvNoContentExtra) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.tvNoContentDesc = tvNoContentDesc;
    this.tvNoContentExtra = tvNoContentExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params for the root; the inflater is always
    // told not to attach.
    View root = inflater.inflate(R.layout.no_content_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with tv_no_content_desc and tv_no_content_extra both
    // absent, only tv_no_content_desc is named.
    missingId: {
      id = R.id.iv_no_content;
      ImageView ivNoContent = rootView.findViewById(id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.tv_no_content_desc;
      TextView tvNoContentDesc = rootView.findViewById(id);
      if (tvNoContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_content_extra;
      TextView tvNoContentExtra = rootView.findViewById(id);
      if (tvNoContentExtra == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a mismatched root type shows up
      // as ClassCastException rather than a missing-id error.
      return new NoContentSmallBinding((LinearLayout) rootView, ivNoContent, tvNoContentDesc,
          tvNoContentExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

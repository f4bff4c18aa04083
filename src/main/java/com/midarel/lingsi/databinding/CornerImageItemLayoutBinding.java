/*
 * Wraps a layout whose root is itself a single CustomRoundAngleImageView, so the binding holds no
 * child fields and getRoot returns that image view; both inflate overloads end in bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class CornerImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRoundAngleImageView rootView;

  private CornerImageItemLayoutBinding(@NonNull CustomRoundAngleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomRoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CornerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CornerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.corner_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CornerImageItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check; the cast below then requires the root to
    // be a CustomRoundAngleImageView or subclass, otherwise it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CornerImageItemLayoutBinding((CustomRoundAngleImageView) rootView);
  }
}

/*
 * Binds the protection_area_device_item_layout to three typed fields under a ConstraintLayout
 * root. The root is either inflated through inflate or handed in directly to bind. bind looks up
 * the three child IDs in order and builds the object only if all are present. Otherwise it throws
 * a NullPointerException naming the first missing one.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class ProtectionAreaDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * A view class from com.midarel.common.widgets. The lookup below only needs the ID to map to a
   * view of this class.
   */
  @NonNull
  public final CustomRoundAngleImageView imageView;

  @NonNull
  public final TextView nameTv;

  private ProtectionAreaDeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull CustomRoundAngleImageView imageView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.imageView = imageView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionAreaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionAreaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root itself is returned. parent, when given, only supplies
    // layout params unless attachToParent requests the addView below.
    View root = inflater.inflate(R.layout.protection_area_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionAreaDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks here to the throw, with id naming that view.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic findViewById casts to CustomRoundAngleImageView. A different view class under
      // this ID throws ClassCastException instead of the missing-ID error.
      CustomRoundAngleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, or the cast throws.
      return new ProtectionAreaDeviceItemLayoutBinding((ConstraintLayout) rootView, bg, imageView,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

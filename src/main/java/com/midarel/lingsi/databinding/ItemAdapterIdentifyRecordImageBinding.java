/*
 * Binds a LinearLayout row containing one image view. Both inflate overloads end in bind, and the
 * private constructor means an instance exists only once that image was found.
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

public final class ItemAdapterIdentifyRecordImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemAdapterIdentifyRecordImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterIdentifyRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container shapes the root's layout params at inflation; the container
    // that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterIdentifyRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_identify_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterIdentifyRecordImageBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block: it is checked once, and if it is absent, the
    // exception names iv_image.
    int id = R.id.iv_image;
    ImageView ivImage = rootView.findViewById(id);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout; a layout with another root type throws ClassCastException
    // here.
    return new ItemAdapterIdentifyRecordImageBinding((LinearLayout) rootView, ivImage);
  }
}

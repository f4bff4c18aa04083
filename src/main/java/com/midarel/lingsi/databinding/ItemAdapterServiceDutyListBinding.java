/*
 * Keeps final references to the views of one item layout: four image views for a header, its
 * circle and shadow and a logo, plus a name text view, under a LinearLayout root. Both inflate
 * methods end in bind, and bind can also be used on a view inflated elsewhere. bind looks the five
 * children up in a fixed order and creates the binding only if every one is present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterServiceDutyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderCircle;

  @NonNull
  public final ImageView ivHeaderShadow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private ItemAdapterServiceDutyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderCircle,
      @NonNull ImageView ivHeaderShadow, @NonNull ImageView ivLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivHeaderCircle = ivHeaderCircle;
    this.ivHeaderShadow = ivHeaderShadow;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterServiceDutyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterServiceDutyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here, and the inflater returns the item view; attachToParent
    // true adds it manually, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_adapter_service_duty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterServiceDutyListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // id is reassigned before each lookup. If, say, iv_header and iv_header_circle exist but
    // iv_header_shadow does not, the break leaves id at iv_header_shadow and that name appears in
    // the message.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_circle;
      ImageView ivHeaderCircle = (ImageView) rootView.findViewById(id);
      if (ivHeaderCircle == null) {
        break missingId;
      }

      id = R.id.iv_header_shadow;
      ImageView ivHeaderShadow = (ImageView) rootView.findViewById(id);
      if (ivHeaderShadow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemAdapterServiceDutyListBinding((LinearLayout) rootView, ivHeader, ivHeaderCircle,
          ivHeaderShadow, ivLogo, tvName);
    }
    // Runs only after a break; the resource name makes the error readable instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

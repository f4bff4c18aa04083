/*
 * Binds a layout whose LinearLayout root holds one required image view. inflate inflates the
 * layout unattached and passes it to bind. bind looks the image up once and throws a
 * NullPointerException naming its id if it is absent.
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

public final class ItemAdatperElecheckIntroduceSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSample;

  private ItemAdatperElecheckIntroduceSampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSample) {
    this.rootView = rootView;
    this.ivSample = ivSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdatperElecheckIntroduceSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdatperElecheckIntroduceSampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the item view is returned; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_adatper_elecheck_introduce_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdatperElecheckIntroduceSampleBinding bind(@NonNull View rootView) {
    // With a single view to check, a plain if replaces the labeled block the other bindings use,
    // and the error is thrown right at the failed lookup.
    int id = R.id.iv_sample;
    ImageView ivSample = (ImageView) rootView.findViewById(id);
    if (ivSample == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemAdatperElecheckIntroduceSampleBinding((LinearLayout) rootView, ivSample);
  }
}

/*
 * Binds the picker_inner_top layout, a LinearLayout root with three title TextViews for options 1,
 * 2 and 3. inflate builds the tree and calls bind. bind looks up the titles in option order and
 * either returns the holder with all three set or throws a NullPointerException naming the first
 * missing id.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class PickerInnerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption1Title;

  @NonNull
  public final TextView tvOption2Title;

  @NonNull
  public final TextView tvOption3Title;

  private PickerInnerTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption1Title,
      @NonNull TextView tvOption2Title, @NonNull TextView tvOption3Title) {
    this.rootView = rootView;
    this.tvOption1Title = tvOption1Title;
    this.tvOption2Title = tvOption2Title;
    this.tvOption3Title = tvOption3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerInnerTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerInnerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is handled by the check below.
    View root = inflater.inflate(R.layout.picker_inner_top, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerInnerTopBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is option 1, 2, 3, so if option 1 and option 3 are both missing, the
      // message names tv_option1_title.
      id = R.id.tv_option1_title;
      TextView tvOption1Title = rootView.findViewById(id);
      if (tvOption1Title == null) {
        break missingId;
      }

      id = R.id.tv_option2_title;
      TextView tvOption2Title = rootView.findViewById(id);
      if (tvOption2Title == null) {
        break missingId;
      }

      id = R.id.tv_option3_title;
      TextView tvOption3Title = rootView.findViewById(id);
      if (tvOption3Title == null) {
        break missingId;
      }

      // Reached only when all three titles exist. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new PickerInnerTopBinding((LinearLayout) rootView, tvOption1Title, tvOption2Title,
          tvOption3Title);
    }
    // For example, a layout without the third title yields a message ending in
    // ":id/tv_option3_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

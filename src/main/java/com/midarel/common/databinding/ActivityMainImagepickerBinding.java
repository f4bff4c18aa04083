/*
 * Gives typed access to activity_main_imagepicker, a layout with a ConstraintLayout root and one
 * Button, btn_picker. inflate builds the tree and passes its root to bind, which returns a binding
 * holding the root and the button, or throws NullPointerException naming btn_picker when it is
 * absent.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActivityMainImagepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPicker;

  private ActivityMainImagepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPicker) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_main_imagepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainImagepickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_picker;
      // The assignment casts to Button, so a different widget class at btn_picker throws
      // ClassCastException rather than reporting a missing id.
      Button btnPicker = rootView.findViewById(id);
      if (btnPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // the button was found.
      return new ActivityMainImagepickerBinding((ConstraintLayout) rootView, btnPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

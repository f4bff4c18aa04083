/*
 * Binds the four child views of hidden_danger_number_input_layout, including the editable valueEt,
 * to final fields. inflate builds the tree, attaches it only on request, and delegates to bind.
 * bind finds each view by id under the given root, stops at the first one that is missing, and
 * throws with that view's resource name; otherwise it returns a binding whose fields are all
 * non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class HiddenDangerNumberInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView requireTv;

  @NonNull
  public final EditText valueEt;

  private HiddenDangerNumberInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyTv, @NonNull View line, @NonNull TextView requireTv,
      @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.line = line;
    this.requireTv = requireTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenDangerNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenDangerNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the layout root itself;
    // attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.hidden_danger_number_input_layout, parent, false);
    // addView is called on parent here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenDangerNumberInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the throw.
    // The order keyTv, line, requireTv, valueEt decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.keyTv;
      TextView keyTv = rootView.findViewById(id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.requireTv;
      TextView requireTv = rootView.findViewById(id);
      if (requireTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      EditText valueEt = rootView.findViewById(id);
      if (valueEt == null) {
        break missingId;
      }

      // Only reached after all four lookups returned views. The root is cast to ConstraintLayout,
      // which throws if the view passed in has another type.
      return new HiddenDangerNumberInputLayoutBinding((ConstraintLayout) rootView, keyTv, line,
          requireTv, valueEt);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

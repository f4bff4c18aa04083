/*
 * Binds the four child views of hidden_danger_text_input_layout, a label, a divider-like View, a
 * second TextView and an EditText, to final fields. Each inflate overload hands its freshly
 * inflated root to bind, which looks up all four ids under that root. It returns a binding only if
 * all of them resolve and otherwise throws for the first missing one.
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

public final class HiddenDangerTextInputLayoutBinding implements ViewBinding {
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

  private HiddenDangerTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static HiddenDangerTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; layout parameters from the XML root take effect only once the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenDangerTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.hidden_danger_text_input_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenDangerTextInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The search order is keyTv, line, requireTv, valueEt; the first lookup that returns null ends
    // the block with id pointing at it.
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

      // Every required view was found, so all fields of the new binding are non-null. A root of
      // another type than ConstraintLayout throws ClassCastException here.
      return new HiddenDangerTextInputLayoutBinding((ConstraintLayout) rootView, keyTv, line,
          requireTv, valueEt);
    }
    // Converts the stored id to its resource name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

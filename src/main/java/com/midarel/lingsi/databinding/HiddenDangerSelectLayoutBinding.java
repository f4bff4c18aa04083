/*
 * Binds hidden_danger_select_layout's four child views, three TextViews and a plain View named
 * line, to final fields. inflate creates the tree and always routes it through bind. bind checks
 * each required id under the root, returns the binding only if all of them resolve, and otherwise
 * throws naming the first id that did not.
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

import com.midarel.lingsi.R;

public final class HiddenDangerSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView requireTv;

  @NonNull
  public final TextView valueTv;

  private HiddenDangerSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyTv, @NonNull View line, @NonNull TextView requireTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.line = line;
    this.requireTv = requireTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenDangerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree is returned unattached and without layout parameters from
    // the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenDangerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so root is the layout's own top view, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.hidden_danger_select_layout, parent, false);
    // Attaching is done by hand; a null parent with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenDangerSelectLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view. Example: if only requireTv is
    // absent, keyTv and line are found first and the error names requireTv.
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

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // All four views exist at this point, so the constructor never receives null. The cast fails
      // with ClassCastException for a root that is not a ConstraintLayout.
      return new HiddenDangerSelectLayoutBinding((ConstraintLayout) rootView, keyTv, line,
          requireTv, valueTv);
    }
    // Common failure path; the resource name of id identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

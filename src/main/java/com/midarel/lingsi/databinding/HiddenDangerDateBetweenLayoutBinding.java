/*
 * Binds the views of the hidden_danger_date_between_layout resource to typed, final fields so
 * callers skip repeated lookups. Both inflate overloads build the view tree, attach it to a parent
 * if asked, and pass its root to bind. bind looks up seven child views by id and either returns a
 * binding holding all of them or throws. Because the private constructor is reached only after
 * every lookup succeeds, a binding never holds a null view.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class HiddenDangerDateBetweenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView requireTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView valueTv2;

  private HiddenDangerDateBetweenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView keyTv, @NonNull View line,
      @NonNull TextView requireTv, @NonNull TextView tv, @NonNull TextView valueTv,
      @NonNull TextView valueTv2) {
    this.rootView = rootView;
    this.iv = iv;
    this.keyTv = keyTv;
    this.line = line;
    this.requireTv = requireTv;
    this.tv = tv;
    this.valueTv = valueTv;
    this.valueTv2 = valueTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenDangerDateBetweenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied, so the
    // caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenDangerDateBetweenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so root is the layout's own top view rather than parent.
    // Passing parent still lets its layout parameters be generated for root.
    View root = inflater.inflate(R.layout.hidden_danger_date_between_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenDangerDateBetweenLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null result leaves this block with id still
    // naming that view. Only the first missing view is reported: if both keyTv and line were
    // absent, the error names keyTv.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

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

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.valueTv2;
      TextView valueTv2 = rootView.findViewById(id);
      if (valueTv2 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new HiddenDangerDateBetweenLayoutBinding((ConstraintLayout) rootView, iv, keyTv, line,
          requireTv, tv, valueTv, valueTv2);
    }
    // The numeric id is turned into its resource name so the exception message reads as a name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_test layout so callers get the root LinearLayout and its two
 * FrameLayout children without repeated lookups. Both inflate overloads lead into bind, which
 * resolves each child id once. It either returns a fully populated binding or throws, so no
 * instance exists with a missing view.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout player1;

  @NonNull
  public final FrameLayout player2;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout player1,
      @NonNull FrameLayout player2) {
    this.rootView = rootView;
    this.player1 = player1;
    this.player2 = player2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the error
    // below names the first missing one, e.g. player2 when only player1 is present.
    missingId: {
      id = R.id.player1;
      FrameLayout player1 = (FrameLayout) rootView.findViewById(id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player2;
      FrameLayout player2 = (FrameLayout) rootView.findViewById(id);
      if (player2 == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, player1, player2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

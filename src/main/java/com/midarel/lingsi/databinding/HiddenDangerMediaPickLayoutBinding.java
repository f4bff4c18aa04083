/*
 * Binds the three child views of hidden_danger_media_pick_layout, two TextViews and a
 * TouchRecycleView, to final fields. inflate creates the tree and hands its root to bind. bind
 * checks each id in order and either builds the binding or throws with the first absent id.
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

import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

public final class HiddenDangerMediaPickLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final TouchRecycleView mediaRv;

  @NonNull
  public final TextView requireTv;

  private HiddenDangerMediaPickLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyTv, @NonNull TouchRecycleView mediaRv, @NonNull TextView requireTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.mediaRv = mediaRv;
    this.requireTv = requireTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenDangerMediaPickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree, so layout parameters from the XML root are not applied until
    // the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenDangerMediaPickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here, so the inflater only uses parent for layout
    // parameters and returns the layout's own root.
    View root = inflater.inflate(R.layout.hidden_danger_media_pick_layout, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenDangerMediaPickLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookup order is keyTv, mediaRv, requireTv, so when several are absent the error names the
    // earliest one in that order.
    missingId: {
      id = R.id.keyTv;
      TextView keyTv = rootView.findViewById(id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.mediaRv;
      TouchRecycleView mediaRv = rootView.findViewById(id);
      if (mediaRv == null) {
        break missingId;
      }

      id = R.id.requireTv;
      TextView requireTv = rootView.findViewById(id);
      if (requireTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type fails here
      // with ClassCastException.
      return new HiddenDangerMediaPickLayoutBinding((ConstraintLayout) rootView, keyTv, mediaRv,
          requireTv);
    }
    // Shared exit for every failed lookup; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

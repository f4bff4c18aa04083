/*
 * Gives callers direct field access to the root ConstraintLayout and the FrameLayout registered
 * under video in one inflated layout. bind performs that single lookup and either builds the
 * binding or throws naming the ID. Both inflate overloads end in bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PageVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout video;

  private PageVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so inflate returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.page_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.video;
      FrameLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PageVideoLayoutBinding((ConstraintLayout) rootView, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers direct field access to the root ConstraintLayout and its two TextViews in one
 * inflated layout. bind looks up markerNameTv and then markerTimeTv, and constructs the binding
 * only when both exist.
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

public final class PersonTraceSideMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markerNameTv;

  @NonNull
  public final TextView markerTimeTv;

  private PersonTraceSideMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markerNameTv, @NonNull TextView markerTimeTv) {
    this.rootView = rootView;
    this.markerNameTv = markerNameTv;
    this.markerTimeTv = markerTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonTraceSideMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonTraceSideMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.person_trace_side_marker_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonTraceSideMarkerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.markerNameTv;
      // A view of another class under markerNameTv throws ClassCastException at this assignment
      // rather than reaching the null check.
      TextView markerNameTv = rootView.findViewById(id);
      if (markerNameTv == null) {
        break missingId;
      }

      id = R.id.markerTimeTv;
      TextView markerTimeTv = rootView.findViewById(id);
      if (markerTimeTv == null) {
        break missingId;
      }

      return new PersonTraceSideMarkerLayoutBinding((ConstraintLayout) rootView, markerNameTv,
          markerTimeTv);
    }
    // If markerNameTv is present but markerTimeTv is missing, id is R.id.markerTimeTv and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

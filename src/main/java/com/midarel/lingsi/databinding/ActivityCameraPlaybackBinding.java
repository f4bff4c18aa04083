/*
 * Binds the camera playback layout: a FrameLayout root holding a TextView, a FrameLayout container
 * and a TimeLine, found by id in that order. bind returns a new instance holding these three
 * references and the root. Missing any of them aborts bind with a NullPointerException naming the
 * first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.TimeLine;
import com.midarel.lingsi.R;

public final class ActivityCameraPlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTimeTv;

  /**
   * A FrameLayout found by id inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final FrameLayout playbackContainer;

  @NonNull
  public final TimeLine timeLineView;

  private ActivityCameraPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coverTimeTv, @NonNull FrameLayout playbackContainer,
      @NonNull TimeLine timeLineView) {
    this.rootView = rootView;
    this.coverTimeTv = coverTimeTv;
    this.playbackContainer = playbackContainer;
    this.timeLineView = timeLineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind searches from the inflated root, not the parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id holding the failed lookup: with coverTimeTv and playbackContainer present
    // but timeLineView absent, the message names timeLineView.
    missingId: {
      id = R.id.coverTimeTv;
      TextView coverTimeTv = (TextView) rootView.findViewById(id);
      if (coverTimeTv == null) {
        break missingId;
      }

      id = R.id.playbackContainer;
      FrameLayout playbackContainer = (FrameLayout) rootView.findViewById(id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLine timeLineView = (TimeLine) rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups succeed; a non-FrameLayout root throws
      // ClassCastException here.
      return new ActivityCameraPlaybackBinding((FrameLayout) rootView, coverTimeTv,
          playbackContainer, timeLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers direct field access to the root ConstraintLayout, two ImageViews and a FrameLayout
 * of one inflated layout. bind checks the three children in the order orientation_iv, speaker_iv,
 * video and builds the binding only when all are present. Each inflate overload creates the tree
 * and delegates to bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PageAlarmDetailLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orientationIv;

  @NonNull
  public final ImageView speakerIv;

  @NonNull
  public final FrameLayout video;

  private PageAlarmDetailLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orientationIv, @NonNull ImageView speakerIv, @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.orientationIv = orientationIv;
    this.speakerIv = speakerIv;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAlarmDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAlarmDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the returned view; attaching is
    // done by hand below so bind never receives the parent.
    View root = inflater.inflate(R.layout.page_alarm_detail_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAlarmDetailLiveLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.orientation_iv;
      ImageView orientationIv = rootView.findViewById(id);
      if (orientationIv == null) {
        break missingId;
      }

      id = R.id.speaker_iv;
      ImageView speakerIv = rootView.findViewById(id);
      if (speakerIv == null) {
        break missingId;
      }

      id = R.id.video;
      // video is typed as FrameLayout, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      FrameLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new PageAlarmDetailLiveLayoutBinding((ConstraintLayout) rootView, orientationIv,
          speakerIv, video);
    }
    // If orientation_iv and speaker_iv exist but video does not, id is R.id.video here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

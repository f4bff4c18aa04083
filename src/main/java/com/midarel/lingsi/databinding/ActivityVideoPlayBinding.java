/*
 * Wraps the activity_video_play layout in an object with one final field per required child view,
 * so callers reach those views without doing their own lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each id in a fixed order and turns the
 * toolbar include into a nested ToolbarCommonBinding. It builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.MyVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Holds a nested binding rather than a raw View, so the toolbar's own children are reached
   * through topBar's fields.
   */
  @NonNull
  public final ToolbarCommonBinding topBar;

  @NonNull
  public final View viewCover;

  @NonNull
  public final MyVideoView vvPlay;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ToolbarCommonBinding topBar, @NonNull View viewCover, @NonNull MyVideoView vvPlay) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.topBar = topBar;
    this.viewCover = viewCover;
    this.vvPlay = vvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. If attachToParent is true and parent is null, the next addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found. For example, a layout lacking view_cover yields a message ending in
    // id/view_cover, and vv_play is never looked up.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_topBar = ToolbarCommonBinding.bind(topBar);

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.vv_play;
      MyVideoView vvPlay = rootView.findViewById(id);
      if (vvPlay == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivPlay, binding_topBar,
          viewCover, vvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_camera_audio_video_setting layout, whose root is a RelativeLayout, to final
 * fields. The fields cover its label views, the microphone and speaker rows with TickSeekBar
 * sliders and volume texts, two images, a divider line and the included shadowed toolbar. The
 * inflate methods build the view tree and defer to bind, which finds each id in the order the
 * fields are declared and wraps toolbar in ToolbarCommonWithShadowBinding. It builds the instance
 * only after every lookup succeeds; a failed lookup leaves the labeled block at that id and ends
 * in a NullPointerException naming it.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Instances are created only by bind through the private constructor, and fields never change
 * afterwards.
 */
public final class ActivityCameraAudioVideoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioSettingTv;

  @NonNull
  public final CommonTextLabelView corridorLabel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final View line;

  @NonNull
  public final CommonTextLabelView micLabel;

  @NonNull
  public final RelativeLayout micRl;

  /**
   * Only the reference is stored; no range, value or listener is set in this class.
   */
  @NonNull
  public final TickSeekBar micSeekBar;

  @NonNull
  public final TextView micVolumeTv;

  @NonNull
  public final CommonTextLabelView mirrorLabel;

  @NonNull
  public final CommonTextLabelView osdLabel;

  @NonNull
  public final CommonTextLabelView resolutionLabel;

  @NonNull
  public final CommonTextLabelView speakerLabel;

  @NonNull
  public final RelativeLayout speakerRl;

  @NonNull
  public final TickSeekBar speakerSeekBar;

  @NonNull
  public final TextView speakerVolumeTv;

  @NonNull
  public final CommonTextLabelView streamLabel;

  /**
   * Binding of the included toolbar rather than a view, so the toolbar's children are read through
   * it; built from the view under the toolbar id.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  @NonNull
  public final TextView videoSettingTv;

  private ActivityCameraAudioVideoSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioSettingTv, @NonNull CommonTextLabelView corridorLabel,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull View line,
      @NonNull CommonTextLabelView micLabel, @NonNull RelativeLayout micRl,
      @NonNull TickSeekBar micSeekBar, @NonNull TextView micVolumeTv,
      @NonNull CommonTextLabelView mirrorLabel, @NonNull CommonTextLabelView osdLabel,
      @NonNull CommonTextLabelView resolutionLabel, @NonNull CommonTextLabelView speakerLabel,
      @NonNull RelativeLayout speakerRl, @NonNull TickSeekBar speakerSeekBar,
      @NonNull TextView speakerVolumeTv, @NonNull CommonTextLabelView streamLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar, @NonNull TextView videoSettingTv) {
    this.rootView = rootView;
    this.audioSettingTv = audioSettingTv;
    this.corridorLabel = corridorLabel;
    this.iv = iv;
    this.iv2 = iv2;
    this.line = line;
    this.micLabel = micLabel;
    this.micRl = micRl;
    this.micSeekBar = micSeekBar;
    this.micVolumeTv = micVolumeTv;
    this.mirrorLabel = mirrorLabel;
    this.osdLabel = osdLabel;
    this.resolutionLabel = resolutionLabel;
    this.speakerLabel = speakerLabel;
    this.speakerRl = speakerRl;
    this.speakerSeekBar = speakerSeekBar;
    this.speakerVolumeTv = speakerVolumeTv;
    this.streamLabel = streamLabel;
    this.toolbar = toolbar;
    this.videoSettingTv = videoSettingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so XML layout parameters are not resolved against a container and the
   * root is not attached.
   */
  @NonNull
  public static ActivityCameraAudioVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAudioVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the returned view is the layout's root; a requested attachment is
    // done by addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_camera_audio_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAudioVideoSettingBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break the message names exactly the view
    // that was not found.
    int id;
    // Example: if micSeekBar and speakerSeekBar are both absent, bind stops at micSeekBar and
    // reports it, since the microphone ids are checked first.
    missingId: {
      id = R.id.audio_setting_tv;
      TextView audioSettingTv = rootView.findViewById(id);
      if (audioSettingTv == null) {
        break missingId;
      }

      id = R.id.corridorLabel;
      CommonTextLabelView corridorLabel = rootView.findViewById(id);
      if (corridorLabel == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.micLabel;
      CommonTextLabelView micLabel = rootView.findViewById(id);
      if (micLabel == null) {
        break missingId;
      }

      id = R.id.micRl;
      RelativeLayout micRl = rootView.findViewById(id);
      if (micRl == null) {
        break missingId;
      }

      id = R.id.micSeekBar;
      TickSeekBar micSeekBar = rootView.findViewById(id);
      if (micSeekBar == null) {
        break missingId;
      }

      id = R.id.micVolumeTv;
      TextView micVolumeTv = rootView.findViewById(id);
      if (micVolumeTv == null) {
        break missingId;
      }

      id = R.id.mirrorLabel;
      CommonTextLabelView mirrorLabel = rootView.findViewById(id);
      if (mirrorLabel == null) {
        break missingId;
      }

      id = R.id.osdLabel;
      CommonTextLabelView osdLabel = rootView.findViewById(id);
      if (osdLabel == null) {
        break missingId;
      }

      id = R.id.resolutionLabel;
      CommonTextLabelView resolutionLabel = rootView.findViewById(id);
      if (resolutionLabel == null) {
        break missingId;
      }

      id = R.id.speakerLabel;
      CommonTextLabelView speakerLabel = rootView.findViewById(id);
      if (speakerLabel == null) {
        break missingId;
      }

      id = R.id.speakerRl;
      RelativeLayout speakerRl = rootView.findViewById(id);
      if (speakerRl == null) {
        break missingId;
      }

      id = R.id.speakerSeekBar;
      TickSeekBar speakerSeekBar = rootView.findViewById(id);
      if (speakerSeekBar == null) {
        break missingId;
      }

      id = R.id.speakerVolumeTv;
      TextView speakerVolumeTv = rootView.findViewById(id);
      if (speakerVolumeTv == null) {
        break missingId;
      }

      id = R.id.streamLabel;
      CommonTextLabelView streamLabel = rootView.findViewById(id);
      if (streamLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // below is what gets stored.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      id = R.id.video_setting_tv;
      TextView videoSettingTv = rootView.findViewById(id);
      if (videoSettingTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a root of another type fails with
      // ClassCastException only when every id is present.
      return new ActivityCameraAudioVideoSettingBinding((RelativeLayout) rootView, audioSettingTv,
          corridorLabel, iv, iv2, line, micLabel, micRl, micSeekBar, micVolumeTv, mirrorLabel,
          osdLabel, resolutionLabel, speakerLabel, speakerRl, speakerSeekBar, speakerVolumeTv,
          streamLabel, binding_toolbar, videoSettingTv);
    }
    // getResourceName yields the full resource name, such as package:id/micSeekBar, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the audio call dialog layout to typed fields. Its ConstraintLayout root holds two Group
 * helpers, an image, a progress bar and three text views. inflate builds the tree from
 * R.layout.dialog_audio_call and hands its root to bind. bind resolves the seven children in order
 * and stops with a NullPointerException naming the first absent id, so a returned binding holds
 * all seven.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogAudioCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupConnecting;

  @NonNull
  public final Group groupTalking;

  @NonNull
  public final ImageView ivTalkingAnim;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvConnectingTitle;

  @NonNull
  public final TextView tvFinishTalking;

  @NonNull
  public final TextView tvTalkingTitle;

  private DialogAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupConnecting, @NonNull Group groupTalking,
      @NonNull ImageView ivTalkingAnim, @NonNull ProgressBar progress,
      @NonNull TextView tvConnectingTitle, @NonNull TextView tvFinishTalking,
      @NonNull TextView tvTalkingTitle) {
    this.rootView = rootView;
    this.groupConnecting = groupConnecting;
    this.groupTalking = groupTalking;
    this.ivTalkingAnim = ivTalkingAnim;
    this.progress = progress;
    this.tvConnectingTitle = tvConnectingTitle;
    this.tvFinishTalking = tvFinishTalking;
    this.tvTalkingTitle = tvTalkingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached. The caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so parent only supplies layout params. The explicit addView
    // below attaches the view, and bind still gets the layout root.
    View root = inflater.inflate(R.layout.dialog_audio_call, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both groups and iv_talking_anim are found but progress is not, id equals
    // R.id.progress at the break. The three text views are then never looked up.
    missingId: {
      id = R.id.group_connecting;
      Group groupConnecting = rootView.findViewById(id);
      if (groupConnecting == null) {
        break missingId;
      }

      id = R.id.group_talking;
      Group groupTalking = rootView.findViewById(id);
      if (groupTalking == null) {
        break missingId;
      }

      id = R.id.iv_talking_anim;
      ImageView ivTalkingAnim = rootView.findViewById(id);
      if (ivTalkingAnim == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_connecting_title;
      TextView tvConnectingTitle = rootView.findViewById(id);
      if (tvConnectingTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_talking;
      TextView tvFinishTalking = rootView.findViewById(id);
      if (tvFinishTalking == null) {
        break missingId;
      }

      id = R.id.tv_talking_title;
      TextView tvTalkingTitle = rootView.findViewById(id);
      if (tvTalkingTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new DialogAudioCallBinding((ConstraintLayout) rootView, groupConnecting, groupTalking,
          ivTalkingAnim, progress, tvConnectingTitle, tvFinishTalking, tvTalkingTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

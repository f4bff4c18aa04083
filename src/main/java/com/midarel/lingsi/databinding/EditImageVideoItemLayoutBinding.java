/*
 * Gives typed access to an image and video item layout: a ConstraintLayout root holding four
 * ImageViews, a CustomRoundAngleImageView from the common widgets package, two nested
 * ConstraintLayouts and a TextView. inflate creates the tree and passes its root to bind. bind
 * looks up the eight children in declaration order and either builds the binding or throws naming
 * the first missing id. The binding only holds references and sets no visibility, image or text
 * itself, so all such state is left to its callers.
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

import com.midarel.common.widgets.CustomRoundAngleImageView;
import com.midarel.lingsi.R;

public final class EditImageVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final CustomRoundAngleImageView imageIv;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as ConstraintLayout by the layout, so it offers container methods, not progress-bar
   * methods.
   */
  @NonNull
  public final ConstraintLayout loadingPb;

  @NonNull
  public final ConstraintLayout retryCl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView videoIv;

  private EditImageVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIv, @NonNull ImageView delIv,
      @NonNull CustomRoundAngleImageView imageIv, @NonNull ImageView iv,
      @NonNull ConstraintLayout loadingPb, @NonNull ConstraintLayout retryCl, @NonNull TextView tv,
      @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.delIv = delIv;
    this.imageIv = imageIv;
    this.iv = iv;
    this.loadingPb = loadingPb;
    this.retryCl = retryCl;
    this.tv = tv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so no cast is needed to work with its constraints.
    return rootView;
  }

  @NonNull
  public static EditImageVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching follows only when the flag is true, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.edit_image_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageVideoItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if retryCl and videoIv
    // are both missing, id holds R.id.retryCl at the break, and videoIv is never searched.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.delIv;
      ImageView delIv = rootView.findViewById(id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      // The found view must be a CustomRoundAngleImageView; an ImageView of another class with
      // this id throws ClassCastException at this assignment.
      CustomRoundAngleImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ConstraintLayout loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.retryCl;
      ConstraintLayout retryCl = rootView.findViewById(id);
      if (retryCl == null) {
        break missingId;
      }

      // The ids tv and iv are short names that must match the layout exactly; a rename in the
      // layout alone makes bind throw here.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.videoIv;
      ImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all eight children were
      // found.
      return new EditImageVideoItemLayoutBinding((ConstraintLayout) rootView, addIv, delIv, imageIv,
          iv, loadingPb, retryCl, tv, videoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

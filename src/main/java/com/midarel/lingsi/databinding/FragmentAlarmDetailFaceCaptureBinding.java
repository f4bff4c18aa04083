/*
 * Binds the fragment_alarm_detail_face_capture layout, whose root is a ShadowLayout rather than a
 * standard layout class. Inside it are a Barrier, a FlexboxLayoutView, three images, a nested
 * ConstraintLayout and three text views. The inflate methods produce the view tree and hand it to
 * bind. bind resolves each child by id once, stops at the first one missing, and otherwise builds
 * an instance whose final fields keep those views.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class FragmentAlarmDetailFaceCaptureBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so getRoot returns that type; bind casts the given view to it.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A ConstraintLayout helper located by the id barrier; it is required like the visible views,
   * and a layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayoutView flvIdentity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Although named with an ll prefix, this holds a ConstraintLayout, and the lookup under
   * ll_face_detail must find one.
   */
  @NonNull
  public final ConstraintLayout llFaceDetail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvIdentityTitle;

  /**
   * Private; reached only from bind, after every argument has been null-checked.
   */
  private FragmentAlarmDetailFaceCaptureBinding(@NonNull ShadowLayout rootView,
      @NonNull Barrier barrier, @NonNull FlexboxLayoutView flvIdentity, @NonNull ImageView ivClose,
      @NonNull ImageView ivExpand, @NonNull ImageView ivPhoto,
      @NonNull ConstraintLayout llFaceDetail, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvIdentityTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flvIdentity = flvIdentity;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.ivPhoto = ivPhoto;
    this.llFaceDetail = llFaceDetail;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvIdentityTitle = tvIdentityTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the ShadowLayout root itself;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_alarm_detail_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailFaceCaptureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      // findViewById returns the found view as the declared type, so a view of the wrong type
      // under an id throws ClassCastException rather than breaking out to the message.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flv_identity;
      FlexboxLayoutView flvIdentity = rootView.findViewById(id);
      if (flvIdentity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_face_detail;
      ConstraintLayout llFaceDetail = rootView.findViewById(id);
      if (llFaceDetail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = rootView.findViewById(id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      // A root that is not a ShadowLayout throws ClassCastException here, after all nine lookups
      // have succeeded.
      return new FragmentAlarmDetailFaceCaptureBinding((ShadowLayout) rootView, barrier,
          flvIdentity, ivClose, ivExpand, ivPhoto, llFaceDetail, tvDescription, tvDescriptionTitle,
          tvIdentityTitle);
    }
    // id holds the first id whose lookup returned null. For example, if iv_expand is missing, the
    // message names iv_expand, and iv_photo through tv_identity_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

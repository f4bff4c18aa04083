/*
 * Turns the item_adapter_alarm_camera_live_detail layout into a holder of typed view references.
 * Both inflate overloads end in bind. bind casts the given root to ConstraintLayout, looks up
 * seven child views by id in a fixed order and passes them to the private constructor. A holder is
 * built only when every lookup succeeds; otherwise bind throws a NullPointerException naming the
 * first id it could not find. All fields are final, so a holder stays tied to the one view
 * hierarchy it was bound to.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterAlarmCameraLiveDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; bind stores this same object in
   * clRootItemAdapterAlarmCameraLiveDetail too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind uses the root itself instead of looking up a child for
   * this field.
   */
  @NonNull
  public final ConstraintLayout clRootItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final CardView cvPicItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final ImageView ivLiveItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final ImageView ivPicItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final TextView tvNameItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final TextView tvStatusItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final TextView tvTypeItemAdapterAlarmCameraLiveDetail;

  @NonNull
  public final TextView tvWatchStateItemAdapterAlarmCameraLiveDetail;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ItemAdapterAlarmCameraLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootItemAdapterAlarmCameraLiveDetail,
      @NonNull CardView cvPicItemAdapterAlarmCameraLiveDetail,
      @NonNull ImageView ivLiveItemAdapterAlarmCameraLiveDetail,
      @NonNull ImageView ivPicItemAdapterAlarmCameraLiveDetail,
      @NonNull TextView tvNameItemAdapterAlarmCameraLiveDetail,
      @NonNull TextView tvStatusItemAdapterAlarmCameraLiveDetail,
      @NonNull TextView tvTypeItemAdapterAlarmCameraLiveDetail,
      @NonNull TextView tvWatchStateItemAdapterAlarmCameraLiveDetail) {
    this.rootView = rootView;
    this.clRootItemAdapterAlarmCameraLiveDetail = clRootItemAdapterAlarmCameraLiveDetail;
    this.cvPicItemAdapterAlarmCameraLiveDetail = cvPicItemAdapterAlarmCameraLiveDetail;
    this.ivLiveItemAdapterAlarmCameraLiveDetail = ivLiveItemAdapterAlarmCameraLiveDetail;
    this.ivPicItemAdapterAlarmCameraLiveDetail = ivPicItemAdapterAlarmCameraLiveDetail;
    this.tvNameItemAdapterAlarmCameraLiveDetail = tvNameItemAdapterAlarmCameraLiveDetail;
    this.tvStatusItemAdapterAlarmCameraLiveDetail = tvStatusItemAdapterAlarmCameraLiveDetail;
    this.tvTypeItemAdapterAlarmCameraLiveDetail = tvTypeItemAdapterAlarmCameraLiveDetail;
    this.tvWatchStateItemAdapterAlarmCameraLiveDetail = tvWatchStateItemAdapterAlarmCameraLiveDetail;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemAdapterAlarmCameraLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemAdapterAlarmCameraLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the item root rather than the
    // parent; the parent, if any, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_adapter_alarm_camera_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException before any
   * child lookup runs.
   */
  @NonNull
  public static ItemAdapterAlarmCameraLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clRootItemAdapterAlarmCameraLiveDetail = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several are absent: card, live icon,
      // picture, name, status, type, watch state.
      id = R.id.cv_pic_item_adapter_alarm_camera_live_detail;
      CardView cvPicItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (cvPicItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.iv_live_item_adapter_alarm_camera_live_detail;
      ImageView ivLiveItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (ivLiveItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.iv_pic_item_adapter_alarm_camera_live_detail;
      ImageView ivPicItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (ivPicItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_item_adapter_alarm_camera_live_detail;
      TextView tvNameItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (tvNameItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_item_adapter_alarm_camera_live_detail;
      TextView tvStatusItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (tvStatusItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_type_item_adapter_alarm_camera_live_detail;
      TextView tvTypeItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (tvTypeItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_watch_state_item_adapter_alarm_camera_live_detail;
      TextView tvWatchStateItemAdapterAlarmCameraLiveDetail = rootView.findViewById(id);
      if (tvWatchStateItemAdapterAlarmCameraLiveDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemAdapterAlarmCameraLiveDetailBinding((ConstraintLayout) rootView,
          clRootItemAdapterAlarmCameraLiveDetail, cvPicItemAdapterAlarmCameraLiveDetail,
          ivLiveItemAdapterAlarmCameraLiveDetail, ivPicItemAdapterAlarmCameraLiveDetail,
          tvNameItemAdapterAlarmCameraLiveDetail, tvStatusItemAdapterAlarmCameraLiveDetail,
          tvTypeItemAdapterAlarmCameraLiveDetail, tvWatchStateItemAdapterAlarmCameraLiveDetail);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a full name
    // of the form package:id/entry, and throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child fails here, at bind time, instead of leaving a null
    // field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_adapter_alarm_camera_video_detail layout in a holder of typed references: the
 * root ConstraintLayout plus a card view, three image views, a linear layout and three text views.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind. Both routes end in bind, which resolves each child by id and only then calls the
 * private constructor. A missing child stops the lookups at once and surfaces as a
 * NullPointerException carrying that child's resource name. The holder keeps no other state and
 * does not modify the views.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterAlarmCameraVideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; shares its object with clRootItemAdapterAlarmCameraVideoDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself, so the layout's top-level view has to be
   * this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRootItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final CardView cvPicItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final ImageView ivDownloadItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final ImageView ivPicItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final ImageView ivVideoItemAdapterAlarmCameraVideoDetail;

  /**
   * Typed as LinearLayout; if the view with this id has another type, the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llNameItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final TextView tvNameItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final TextView tvTypeItemAdapterAlarmCameraVideoDetail;

  @NonNull
  public final TextView tvWatchStateItemAdapterAlarmCameraVideoDetail;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ItemAdapterAlarmCameraVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootItemAdapterAlarmCameraVideoDetail,
      @NonNull CardView cvPicItemAdapterAlarmCameraVideoDetail,
      @NonNull ImageView ivDownloadItemAdapterAlarmCameraVideoDetail,
      @NonNull ImageView ivPicItemAdapterAlarmCameraVideoDetail,
      @NonNull ImageView ivVideoItemAdapterAlarmCameraVideoDetail,
      @NonNull LinearLayout llNameItemAdapterAlarmCameraVideoDetail,
      @NonNull TextView tvNameItemAdapterAlarmCameraVideoDetail,
      @NonNull TextView tvTypeItemAdapterAlarmCameraVideoDetail,
      @NonNull TextView tvWatchStateItemAdapterAlarmCameraVideoDetail) {
    this.rootView = rootView;
    this.clRootItemAdapterAlarmCameraVideoDetail = clRootItemAdapterAlarmCameraVideoDetail;
    this.cvPicItemAdapterAlarmCameraVideoDetail = cvPicItemAdapterAlarmCameraVideoDetail;
    this.ivDownloadItemAdapterAlarmCameraVideoDetail = ivDownloadItemAdapterAlarmCameraVideoDetail;
    this.ivPicItemAdapterAlarmCameraVideoDetail = ivPicItemAdapterAlarmCameraVideoDetail;
    this.ivVideoItemAdapterAlarmCameraVideoDetail = ivVideoItemAdapterAlarmCameraVideoDetail;
    this.llNameItemAdapterAlarmCameraVideoDetail = llNameItemAdapterAlarmCameraVideoDetail;
    this.tvNameItemAdapterAlarmCameraVideoDetail = tvNameItemAdapterAlarmCameraVideoDetail;
    this.tvTypeItemAdapterAlarmCameraVideoDetail = tvTypeItemAdapterAlarmCameraVideoDetail;
    this.tvWatchStateItemAdapterAlarmCameraVideoDetail = tvWatchStateItemAdapterAlarmCameraVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ItemAdapterAlarmCameraVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView fails on
   * the null parent.
   */
  @NonNull
  public static ItemAdapterAlarmCameraVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, not the parent, which bind
    // then needs.
    View root = inflater.inflate(R.layout.item_adapter_alarm_camera_video_detail, parent, false);
    // Adding afterwards gives the same attachment as inflating with attachToRoot true, while the
    // returned view is still the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, provided it is a ConstraintLayout that contains all eight
   * child ids.
   */
  @NonNull
  public static ItemAdapterAlarmCameraVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clRootItemAdapterAlarmCameraVideoDetail = (ConstraintLayout) rootView;

      // The lookup order fixes which id is reported. For example, if both the download icon and
      // the name text are absent, only iv_download_item_adapter_alarm_camera_video_detail appears
      // in the message, since its lookup comes first.
      id = R.id.cv_pic_item_adapter_alarm_camera_video_detail;
      CardView cvPicItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (cvPicItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.iv_download_item_adapter_alarm_camera_video_detail;
      ImageView ivDownloadItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (ivDownloadItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.iv_pic_item_adapter_alarm_camera_video_detail;
      ImageView ivPicItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (ivPicItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.iv_video_item_adapter_alarm_camera_video_detail;
      ImageView ivVideoItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (ivVideoItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.ll_name_item_adapter_alarm_camera_video_detail;
      LinearLayout llNameItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (llNameItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_item_adapter_alarm_camera_video_detail;
      TextView tvNameItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (tvNameItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_type_item_adapter_alarm_camera_video_detail;
      TextView tvTypeItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (tvTypeItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_watch_state_item_adapter_alarm_camera_video_detail;
      TextView tvWatchStateItemAdapterAlarmCameraVideoDetail = rootView.findViewById(id);
      if (tvWatchStateItemAdapterAlarmCameraVideoDetail == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is passed twice, once as rootView and once as
      // clRootItemAdapterAlarmCameraVideoDetail.
      return new ItemAdapterAlarmCameraVideoDetailBinding((ConstraintLayout) rootView,
          clRootItemAdapterAlarmCameraVideoDetail, cvPicItemAdapterAlarmCameraVideoDetail,
          ivDownloadItemAdapterAlarmCameraVideoDetail, ivPicItemAdapterAlarmCameraVideoDetail,
          ivVideoItemAdapterAlarmCameraVideoDetail, llNameItemAdapterAlarmCameraVideoDetail,
          tvNameItemAdapterAlarmCameraVideoDetail, tvTypeItemAdapterAlarmCameraVideoDetail,
          tvWatchStateItemAdapterAlarmCameraVideoDetail);
    }
    // Uses the id left by the last, failed lookup; getResourceName gives the full package:id/entry
    // name and throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a holder with null fields, so a mismatch between layout and
    // holder shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alarm_event_time_line_inner_item layout, whose root is a LinearLayout. The inflate
 * overloads create the tree and pass its root to bind, which resolves thirteen children in a fixed
 * order and hands them to the private constructor. A binding exists only when all thirteen were
 * found; otherwise bind throws and names the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class AlarmEventTimeLineInnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivRecordPause;

  @NonNull
  public final ImageView ivRecordPlay;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llItemText;

  @NonNull
  public final LinearLayout llReconrd;

  /**
   * Only the reference is stored; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSplit;

  /**
   * Receives the views in the order bind found them and stores them without checking.
   */
  private AlarmEventTimeLineInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivRecordPause, @NonNull ImageView ivRecordPlay,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llItemText,
      @NonNull LinearLayout llReconrd, @NonNull RecyclerView rvImages, @NonNull TextView tvDesc,
      @NonNull TextView tvImageTitle, @NonNull TextView tvMobile, @NonNull TextView tvRecordTime,
      @NonNull TextView tvTitle, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivRecordPause = ivRecordPause;
    this.ivRecordPlay = ivRecordPlay;
    this.llImages = llImages;
    this.llItemText = llItemText;
    this.llReconrd = llReconrd;
    this.rvImages = rvImages;
    this.tvDesc = tvDesc;
    this.tvImageTitle = tvImageTitle;
    this.tvMobile = tvMobile;
    this.tvRecordTime = tvRecordTime;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmEventTimeLineInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. For an item
    // placed inside a RecyclerView, the three-argument form with the parent keeps those
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmEventTimeLineInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout, because inflate returns the parent
    // itself when it attaches.
    View root = inflater.inflate(R.layout.alarm_event_time_line_inner_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ll_reconrd is missing, the lookups from iv_check through ll_item_text succeed. id
   * then holds R.id.ll_reconrd, the break skips the rest, and the message names ll_reconrd.
   */
  @NonNull
  public static AlarmEventTimeLineInnerItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_record_pause;
      ImageView ivRecordPause = rootView.findViewById(id);
      if (ivRecordPause == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      ImageView ivRecordPlay = rootView.findViewById(id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_item_text;
      LinearLayout llItemText = rootView.findViewById(id);
      if (llItemText == null) {
        break missingId;
      }

      id = R.id.ll_reconrd;
      LinearLayout llReconrd = rootView.findViewById(id);
      if (llReconrd == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // findViewById casts to RecyclerView at assignment, so a view of another type with this id
      // throws ClassCastException, not the missing-view error.
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = rootView.findViewById(id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new AlarmEventTimeLineInnerItemBinding((LinearLayout) rootView, ivCheck, ivRecordPause,
          ivRecordPlay, llImages, llItemText, llReconrd, rvImages, tvDesc, tvImageTitle, tvMobile,
          tvRecordTime, tvTitle, viewSplit);
    }
    // id is the first lookup that returned null; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

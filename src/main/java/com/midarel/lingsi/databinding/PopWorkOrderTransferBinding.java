/*
 * Binds the pop_work_order_transfer layout to eight typed fields under a NestedScrollView root.
 * inflate creates the view tree and passes its root to bind. bind looks up each ID in turn and
 * throws a NullPointerException naming the first one it cannot find. The object is built only when
 * every view is present. Its layout shares ID names such as ll_choice, tv_chose and tv_confirm
 * with the assign popup's layout, but this class holds no remark fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopWorkOrderTransferBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final TextView tvChoiceTitle;

  @NonNull
  public final TextView tvChose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it has already rejected any null view.
   */
  private PopWorkOrderTransferBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPullClose, @NonNull LinearLayout llChoice,
      @NonNull TextView tvChoiceTitle, @NonNull TextView tvChose, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPullClose = ivPullClose;
    this.llChoice = llChoice;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvChose = tvChose;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWorkOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWorkOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the scroll root, not the parent. Attaching
    // is done manually below when requested.
    View root = inflater.inflate(R.layout.pop_work_order_transfer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWorkOrderTransferBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw below with id still set. For example, if only tv_title
    // is missing, all seven earlier lookups succeed and the message names tv_title.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_choice;
      LinearLayout llChoice = rootView.findViewById(id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.tv_choice_title;
      TextView tvChoiceTitle = rootView.findViewById(id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_chose;
      TextView tvChose = rootView.findViewById(id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view passed to bind is a
      // NestedScrollView.
      return new PopWorkOrderTransferBinding((NestedScrollView) rootView, ivArrow, ivPullClose,
          llChoice, tvChoiceTitle, tvChose, tvConfirm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

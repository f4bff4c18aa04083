/*
 * Binds the pop_work_order_assign layout to typed fields, so callers reach its views without
 * repeating findViewById. There are two entry points. The inflate methods build the view tree and
 * then hand its root to bind, or a caller can pass an already inflated view straight to bind. bind
 * resolves all twelve child IDs in a fixed order and builds the object only when every one is
 * found. The first missing ID stops the work and is reported by name in a NullPointerException.
 * The root view must be a LinearLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopWorkOrderAssignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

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
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvRemarkTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private PopWorkOrderAssignBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPullClose, @NonNull LinearLayout llChoice,
      @NonNull TextView tvChoiceTitle, @NonNull TextView tvChose, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvRemarkTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivArrow = ivArrow;
    this.ivPullClose = ivPullClose;
    this.llChoice = llChoice;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvChose = tvChose;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRemarkTotal = tvRemarkTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWorkOrderAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWorkOrderAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind needs the root. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.pop_work_order_assign, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWorkOrderAssignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block. That skips the return and
    // reaches the throw below with id still naming the failed view. Lookups run in the order
    // written, so if both tv_desc and tv_title are absent, the error names tv_desc.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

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

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_total;
      TextView tvRemarkTotal = rootView.findViewById(id);
      if (tvRemarkTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new PopWorkOrderAssignBinding((LinearLayout) rootView, etRemark, ivArrow, ivPullClose,
          llChoice, tvChoiceTitle, tvChose, tvConfirm, tvDesc, tvRemarkCount, tvRemarkTitle,
          tvRemarkTotal, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message identifies
    // the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

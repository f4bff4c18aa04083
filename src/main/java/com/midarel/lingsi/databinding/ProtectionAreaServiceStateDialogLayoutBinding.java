/*
 * Binds the protection_area_service_state_dialog_layout to fourteen typed fields under a
 * ConstraintLayout root. Apart from the close image and the title, the fields come in pairs: a
 * snake_case ID such as service_start and a camelCase ID such as serviceStartTv. Each pair covers
 * pay state, service duration, end, left, start and state. inflate builds the tree and delegates
 * to bind. bind resolves every ID in order and constructs the object only when all fourteen are
 * found. Otherwise it throws a NullPointerException naming the first absent ID.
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

import com.midarel.lingsi.R;

public final class ProtectionAreaServiceStateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  /**
   * Each field name is derived from its XML ID: pay_state becomes payState, while payStateTv keeps
   * its form. The two are separate views, and renaming either ID in the layout breaks its lookup.
   */
  @NonNull
  public final TextView payState;

  @NonNull
  public final TextView payStateTv;

  @NonNull
  public final TextView serviceDuration;

  @NonNull
  public final TextView serviceDurationTv;

  @NonNull
  public final TextView serviceEnd;

  @NonNull
  public final TextView serviceEndTv;

  @NonNull
  public final TextView serviceLeft;

  @NonNull
  public final TextView serviceLeftTv;

  @NonNull
  public final TextView serviceStart;

  @NonNull
  public final TextView serviceStartTv;

  @NonNull
  public final TextView serviceState;

  @NonNull
  public final TextView serviceStateTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument only after its lookup succeeded.
   */
  private ProtectionAreaServiceStateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPullClose, @NonNull TextView payState, @NonNull TextView payStateTv,
      @NonNull TextView serviceDuration, @NonNull TextView serviceDurationTv,
      @NonNull TextView serviceEnd, @NonNull TextView serviceEndTv, @NonNull TextView serviceLeft,
      @NonNull TextView serviceLeftTv, @NonNull TextView serviceStart,
      @NonNull TextView serviceStartTv, @NonNull TextView serviceState,
      @NonNull TextView serviceStateTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.payState = payState;
    this.payStateTv = payStateTv;
    this.serviceDuration = serviceDuration;
    this.serviceDurationTv = serviceDurationTv;
    this.serviceEnd = serviceEnd;
    this.serviceEndTv = serviceEndTv;
    this.serviceLeft = serviceLeft;
    this.serviceLeftTv = serviceLeftTv;
    this.serviceStart = serviceStart;
    this.serviceStartTv = serviceStartTv;
    this.serviceState = serviceState;
    this.serviceStateTv = serviceStateTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionAreaServiceStateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller places getRoot() itself, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionAreaServiceStateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. The root
    // is added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.protection_area_service_state_dialog_layout, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionAreaServiceStateDialogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null lookup breaks out to the throw below. The order fixes which ID is reported: if
    // service_end and tv_title are both missing, the message names service_end.
    missingId: {
      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      // The snake_case and camelCase IDs alternate, so each pair is looked up back to back. Keep
      // each field assigned from its own ID when editing.
      id = R.id.pay_state;
      TextView payState = rootView.findViewById(id);
      if (payState == null) {
        break missingId;
      }

      id = R.id.payStateTv;
      TextView payStateTv = rootView.findViewById(id);
      if (payStateTv == null) {
        break missingId;
      }

      id = R.id.service_duration;
      TextView serviceDuration = rootView.findViewById(id);
      if (serviceDuration == null) {
        break missingId;
      }

      id = R.id.serviceDurationTv;
      TextView serviceDurationTv = rootView.findViewById(id);
      if (serviceDurationTv == null) {
        break missingId;
      }

      id = R.id.service_end;
      TextView serviceEnd = rootView.findViewById(id);
      if (serviceEnd == null) {
        break missingId;
      }

      id = R.id.serviceEndTv;
      TextView serviceEndTv = rootView.findViewById(id);
      if (serviceEndTv == null) {
        break missingId;
      }

      id = R.id.service_left;
      TextView serviceLeft = rootView.findViewById(id);
      if (serviceLeft == null) {
        break missingId;
      }

      id = R.id.serviceLeftTv;
      TextView serviceLeftTv = rootView.findViewById(id);
      if (serviceLeftTv == null) {
        break missingId;
      }

      id = R.id.service_start;
      TextView serviceStart = rootView.findViewById(id);
      if (serviceStart == null) {
        break missingId;
      }

      id = R.id.serviceStartTv;
      TextView serviceStartTv = rootView.findViewById(id);
      if (serviceStartTv == null) {
        break missingId;
      }

      id = R.id.service_state;
      TextView serviceState = rootView.findViewById(id);
      if (serviceState == null) {
        break missingId;
      }

      id = R.id.serviceStateTv;
      TextView serviceStateTv = rootView.findViewById(id);
      if (serviceStateTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind receives a root of any
      // other type.
      return new ProtectionAreaServiceStateDialogLayoutBinding((ConstraintLayout) rootView,
          ivPullClose, payState, payStateTv, serviceDuration, serviceDurationTv, serviceEnd,
          serviceEndTv, serviceLeft, serviceLeftTv, serviceStart, serviceStartTv, serviceState,
          serviceStateTv, tvTitle);
    }
    // Only reached through a break. id still holds the ID that failed, which getResourceName turns
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

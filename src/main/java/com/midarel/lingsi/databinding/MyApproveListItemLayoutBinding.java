/*
 * Binds a list row for approvals with a ConstraintLayout root, one divider view and nine
 * TextViews. inflate creates the row under an optional parent and passes it to bind. bind resolves
 * all ten ids in a fixed order and builds the binding only when every view is present; otherwise
 * it throws and names the first absent id. Once built, the public fields give direct access to
 * each view of the row.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class MyApproveListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * approveTime and tvApproveTime come from distinct ids, approve_time and tv_approve_time, and
   * are separate views. The same holds for merchantName and tvMerchantName.
   */
  @NonNull
  public final TextView approveTime;

  /**
   * line is typed as a plain View, so any view class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  private MyApproveListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approveTime, @NonNull View line, @NonNull TextView merchantName,
      @NonNull TextView tvAgree, @NonNull TextView tvApproveTime, @NonNull TextView tvMerchantName,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRefuse,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.approveTime = approveTime;
    this.line = line;
    this.merchantName = merchantName;
    this.tvAgree = tvAgree;
    this.tvApproveTime = tvApproveTime;
    this.tvMerchantName = tvMerchantName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyApproveListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyApproveListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, addView attaches the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_approve_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyApproveListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup and skips the return. For
    // example, if tv_phone is missing, the first seven views have been found, id holds
    // R.id.tv_phone, and the message names it. tv_refuse and tv_state are never looked up.
    missingId: {
      id = R.id.approve_time;
      TextView approveTime = rootView.findViewById(id);
      if (approveTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = rootView.findViewById(id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_approve_time;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // row's root is not a ConstraintLayout.
      return new MyApproveListItemLayoutBinding((ConstraintLayout) rootView, approveTime, line,
          merchantName, tvAgree, tvApproveTime, tvMerchantName, tvName, tvPhone, tvRefuse, tvState);
    }
    // The saved id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

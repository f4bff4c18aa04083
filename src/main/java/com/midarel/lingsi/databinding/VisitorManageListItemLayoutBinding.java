/*
 * Binds the visitor_manage_list_item_layout row, a ConstraintLayout holding ten TextViews, into
 * one object with a field per view. inflate produces the row, and bind resolves each view by ID in
 * a fixed order before calling the private constructor, so a binding exists only if all ten were
 * found. Four pairs of fields differ only in word order, such as phoneTv and tvPhone. Each field
 * is bound to its own distinct ID, and neither field of a pair stands in for the other.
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

public final class VisitorManageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effectiveTimeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVisitDesc;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView visitDescTv;

  @NonNull
  public final TextView visitTimeTv;

  private VisitorManageListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView effectiveTimeTv, @NonNull TextView phoneTv,
      @NonNull TextView tvEffectiveTime, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvVisitDesc, @NonNull TextView tvVisitTime,
      @NonNull TextView visitDescTv, @NonNull TextView visitTimeTv) {
    this.rootView = rootView;
    this.effectiveTimeTv = effectiveTimeTv;
    this.phoneTv = phoneTv;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvVisitDesc = tvVisitDesc;
    this.tvVisitTime = tvVisitTime;
    this.visitDescTv = visitDescTv;
    this.visitTimeTv = visitTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorManageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the row detached even when parent is given, while its
   * layout params still come from parent. Only attachToParent adds the row, and that path needs a
   * non-null parent.
   */
  @NonNull
  public static VisitorManageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_manage_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorManageListItemLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in the order effective_time_tv, phone_tv, tv_effective_time and so on. When
      // several views are missing, only the first one in this order is reported.
      id = R.id.effective_time_tv;
      TextView effectiveTimeTv = rootView.findViewById(id);
      if (effectiveTimeTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = rootView.findViewById(id);
      if (tvEffectiveTime == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_visit_desc;
      TextView tvVisitDesc = rootView.findViewById(id);
      if (tvVisitDesc == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.visit_desc_tv;
      TextView visitDescTv = rootView.findViewById(id);
      if (visitDescTv == null) {
        break missingId;
      }

      id = R.id.visit_time_tv;
      TextView visitTimeTv = rootView.findViewById(id);
      if (visitTimeTv == null) {
        break missingId;
      }

      return new VisitorManageListItemLayoutBinding((ConstraintLayout) rootView, effectiveTimeTv,
          phoneTv, tvEffectiveTime, tvName, tvPhone, tvStatus, tvVisitDesc, tvVisitTime,
          visitDescTv, visitTimeTv);
    }
    // getResourceName turns the int ID back into its package:type/entry name. For example, a
    // missing tv_status gives a name ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

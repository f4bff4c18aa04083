/*
 * Gives callers the item_adapter_warning_phone_msg layout as a holder of its root LinearLayout and
 * five views. One of them, tvContentItemAdapterAssociateSensorDialog, is the root cast to
 * LinearLayout. The other four are found by ID in a fixed order. The first one absent stops bind
 * with a NullPointerException naming its resource. Both inflate overloads route the freshly
 * inflated root through bind.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterWarningPhoneMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWarningContactPhoneMsgContent;

  @NonNull
  public final LinearLayout tvContentItemAdapterAssociateSensorDialog;

  @NonNull
  public final TextView tvWarningContactPhoneMsgState;

  @NonNull
  public final View viewStatus;

  private ItemAdapterWarningPhoneMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llWarningContactPhoneMsgContent,
      @NonNull LinearLayout tvContentItemAdapterAssociateSensorDialog,
      @NonNull TextView tvWarningContactPhoneMsgState, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.llWarningContactPhoneMsgContent = llWarningContactPhoneMsgContent;
    this.tvContentItemAdapterAssociateSensorDialog = tvContentItemAdapterAssociateSensorDialog;
    this.tvWarningContactPhoneMsgState = tvWarningContactPhoneMsgState;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind. It is added to parent only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_adapter_warning_phone_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // The order is ll_status, ll_warning_contact_phone_msg_content,
      // tv_warning_contact_phone_msg_state, then view_status. The message reports the first ID in
      // that order that cannot be found, because id is overwritten before each lookup.
      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_warning_contact_phone_msg_content;
      LinearLayout llWarningContactPhoneMsgContent = rootView.findViewById(id);
      if (llWarningContactPhoneMsgContent == null) {
        break missingId;
      }

      // This field is the root itself and not a lookup, so it can never be the missing ID. It also
      // takes no part in the break chain.
      LinearLayout tvContentItemAdapterAssociateSensorDialog = (LinearLayout) rootView;

      id = R.id.tv_warning_contact_phone_msg_state;
      TextView tvWarningContactPhoneMsgState = rootView.findViewById(id);
      if (tvWarningContactPhoneMsgState == null) {
        break missingId;
      }

      id = R.id.view_status;
      // The target type is plain View, so any widget carrying this ID satisfies the check. A null
      // result here still reports view_status as missing.
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once above for the field and once here. A root of
      // another type throws ClassCastException at the first cast.
      return new ItemAdapterWarningPhoneMsgBinding((LinearLayout) rootView, llStatus,
          llWarningContactPhoneMsgContent, tvContentItemAdapterAssociateSensorDialog,
          tvWarningContactPhoneMsgState, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

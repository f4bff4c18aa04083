/*
 * Gives callers the item_alarm_popup_content layout as a holder of its root LinearLayout, a
 * RecyclerView and three TextViews. bind finds the four children by ID in field order. The first
 * one absent stops it with a NullPointerException naming that resource. Both inflate overloads
 * pass the inflated root through bind.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAlarmPopupContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlarmPopupAlarmContent;

  @NonNull
  public final TextView tvAlarmPopupAlarmTitle;

  @NonNull
  public final TextView tvAlarmPopupAlarmTitleTip;

  @NonNull
  public final TextView tvRequired;

  private ItemAlarmPopupContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlarmPopupAlarmContent, @NonNull TextView tvAlarmPopupAlarmTitle,
      @NonNull TextView tvAlarmPopupAlarmTitleTip, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.rvAlarmPopupAlarmContent = rvAlarmPopupAlarmContent;
    this.tvAlarmPopupAlarmTitle = tvAlarmPopupAlarmTitle;
    this.tvAlarmPopupAlarmTitleTip = tvAlarmPopupAlarmTitleTip;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind. The root joins parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_alarm_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmPopupContentBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // The order is rv_alarm_popup_alarm_content, tv_alarm_popup_alarm_title,
      // tv_alarm_popup_alarm_title_tip, then tv_required. If the RecyclerView is missing, the
      // message names it even when all three text views are also absent.
      id = R.id.rv_alarm_popup_alarm_content;
      // A view carrying this ID that is not a RecyclerView makes the implicit cast throw
      // ClassCastException rather than taking the break.
      RecyclerView rvAlarmPopupAlarmContent = rootView.findViewById(id);
      if (rvAlarmPopupAlarmContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_popup_alarm_title;
      TextView tvAlarmPopupAlarmTitle = rootView.findViewById(id);
      if (tvAlarmPopupAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_popup_alarm_title_tip;
      TextView tvAlarmPopupAlarmTitleTip = rootView.findViewById(id);
      if (tvAlarmPopupAlarmTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Each child reference is stored
      // once, and that reference is the one callers use for the holder's lifetime.
      return new ItemAlarmPopupContentBinding((LinearLayout) rootView, rvAlarmPopupAlarmContent,
          tvAlarmPopupAlarmTitle, tvAlarmPopupAlarmTitleTip, tvRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

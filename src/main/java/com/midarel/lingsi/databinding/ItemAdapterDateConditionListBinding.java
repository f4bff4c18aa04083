/*
 * Binds the views of one date condition list item, two ShadowLayout containers and two text views,
 * to typed fields. inflate builds the item from its layout and passes the root to bind. bind
 * resolves the four children by id and returns a binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemAdapterDateConditionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slTitle;

  /**
   * slTitle and slTitleChecked are separate views, and bind requires both; the binding only holds
   * them and changes nothing about either.
   */
  @NonNull
  public final ShadowLayout slTitleChecked;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCheck;

  private ItemAdapterDateConditionListBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slTitle, @NonNull ShadowLayout slTitleChecked,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCheck) {
    this.rootView = rootView;
    this.slTitle = slTitle;
    this.slTitleChecked = slTitleChecked;
    this.tvTitle = tvTitle;
    this.tvTitleCheck = tvTitleCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDateConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDateConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind gets the item root. When attachToParent is true, addView
    // attaches it afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_adapter_date_condition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDateConditionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.sl_title;
      ShadowLayout slTitle = rootView.findViewById(id);
      if (slTitle == null) {
        break missingId;
      }

      id = R.id.sl_title_checked;
      // The generic findViewById result is cast to ShadowLayout on assignment, so an
      // sl_title_checked element of another class throws ClassCastException instead of reaching
      // the missing-id path.
      ShadowLayout slTitleChecked = rootView.findViewById(id);
      if (slTitleChecked == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_check;
      TextView tvTitleCheck = rootView.findViewById(id);
      if (tvTitleCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAdapterDateConditionListBinding((LinearLayout) rootView, slTitle,
          slTitleChecked, tvTitle, tvTitleCheck);
    }
    // If both text views are missing, the break happens at tv_title, so only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

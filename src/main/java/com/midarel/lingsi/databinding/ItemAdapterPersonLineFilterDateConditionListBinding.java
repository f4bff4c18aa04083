/*
 * Holds direct references to a row whose LinearLayout root contains two ShadowLayout views and two
 * TextViews. Both inflate overloads end in bind, which looks up the four children in turn and
 * builds the binding only when every lookup succeeded. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first absent id. The fields are final and
 * public, so adapter code reads and changes the views directly but cannot replace them.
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

public final class ItemAdapterPersonLineFilterDateConditionListBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slTitle;

  @NonNull
  public final ShadowLayout slTitleChecked;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCheck;

  private ItemAdapterPersonLineFilterDateConditionListBinding(@NonNull LinearLayout rootView,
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
  public static ItemAdapterPersonLineFilterDateConditionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterPersonLineFilterDateConditionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_person_line_filter_date_condition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPersonLineFilterDateConditionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Check order decides the message. With sl_title found but sl_title_checked and tv_title
    // absent, the exception names sl_title_checked.
    missingId: {
      id = R.id.sl_title;
      ShadowLayout slTitle = rootView.findViewById(id);
      if (slTitle == null) {
        break missingId;
      }

      id = R.id.sl_title_checked;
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

      // Reached only after all four lookups returned non-null views.
      return new ItemAdapterPersonLineFilterDateConditionListBinding((LinearLayout) rootView,
          slTitle, slTitleChecked, tvTitle, tvTitleCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout row that carries a single title text view. Both inflate paths reach bind,
 * and because the constructor is private, every instance holds a title that was actually found.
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

import com.midarel.lingsi.R;

public final class ItemAdapterIdentifyAllConditionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemAdapterIdentifyAllConditionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterIdentifyAllConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's layout
    // attributes from the XML are not applied until some container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterIdentifyAllConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_identify_all_condition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterIdentifyAllConditionListBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to track across checks. The id is fixed up
    // front and the failure is thrown directly, without a labeled block.
    int id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; otherwise it throws
    // ClassCastException after the title check has passed.
    return new ItemAdapterIdentifyAllConditionListBinding((LinearLayout) rootView, tvTitle);
  }
}

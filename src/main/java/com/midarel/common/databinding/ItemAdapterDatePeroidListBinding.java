/*
 * Inflates the item_adapter_date_peroid_list layout and binds its root, stored twice as rootView
 * and llItem, along with a single tv_name text view. With only one lookup, bind throws directly
 * instead of breaking out of a labeled block.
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

public final class ItemAdapterDatePeroidListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemAdapterDatePeroidListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDatePeroidListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDatePeroidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_date_peroid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDatePeroidListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llItem = (LinearLayout) rootView;

    // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tv_name exists.
    int id = R.id.tv_name;
    TextView tvName = rootView.findViewById(id);
    // An absent tv_name is reported by its resource name in a NullPointerException, and no binding
    // is returned.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llItem are the same object; rootView is cast again to match the constructor's
    // parameter type.
    return new ItemAdapterDatePeroidListBinding((LinearLayout) rootView, llItem, tvName);
  }
}

/*
 * Binds the item_adapter_material_diameter layout, whose root is itself the single TextView. No
 * child lookup takes place: bind casts the root and uses it for both fields, so getRoot and
 * tvValue return the same view.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ItemAdapterMaterialDiameterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * tvValue refers to the same object as rootView.
   */
  @NonNull
  public final TextView tvValue;

  private ItemAdapterMaterialDiameterBinding(@NonNull TextView rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterMaterialDiameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterMaterialDiameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_material_diameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterMaterialDiameterBinding bind(@NonNull View rootView) {
    // The null check replaces the missing-id path used by the other bindings, because there are no
    // child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvValue = (TextView) rootView;

    // The same cast root is passed twice, once as the root and once as tvValue.
    return new ItemAdapterMaterialDiameterBinding((TextView) rootView, tvValue);
  }
}

/*
 * Binds the item_material_management_list layout, whose LinearLayout root holds one plain View, a
 * nested LinearLayout and four TextViews. inflate builds the tree and passes it to bind. bind
 * resolves the six children by id in a fixed order and returns a binding only if all are present.
 * The fields are final and set once by the constructor, so callers read views through them instead
 * of searching the tree again.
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

public final class ItemMaterialManagementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * A separate LinearLayout inside the root, not the root itself; getRoot returns the outer
   * layout.
   */
  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvType;

  private ItemMaterialManagementListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPlace, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPlace, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.llPlace = llPlace;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the item root. If
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_material_management_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialManagementListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // R.id.line is one constant shared by every layout in the module that uses that id name.
      // Because findViewById searches only rootView's subtree, it returns this layout's view.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemMaterialManagementListBinding((LinearLayout) rootView, line, llPlace, tvCount,
          tvName, tvPlace, tvType);
    }
    // Only reached after a break, with id still holding the failing lookup. For example, a missing
    // tv_place gives a message ending in id/tv_place, even if tv_type is absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

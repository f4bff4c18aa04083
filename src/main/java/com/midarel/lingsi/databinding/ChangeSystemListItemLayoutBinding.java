/*
 * Binds the change_system_list_item_layout layout, whose root is a RelativeLayout, to an icon
 * ImageView and two TextViews. Both inflate overloads end in bind, which either finds all three
 * views or throws naming the first missing one.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ChangeSystemListItemLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemIconIv;

  @NonNull
  public final TextView systemNameTv;

  @NonNull
  public final TextView systemNumTv;

  private ChangeSystemListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemIconIv, @NonNull TextView systemNameTv,
      @NonNull TextView systemNumTv) {
    this.rootView = rootView;
    this.systemIconIv = systemIconIv;
    this.systemNameTv = systemNameTv;
    this.systemNumTv = systemNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSystemListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation; addView attaches explicitly and needs
   * parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ChangeSystemListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_system_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSystemListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If system_num_tv alone is missing, the first two lookups succeed and the exception names
    // system_num_tv.
    missingId: {
      id = R.id.system_icon_iv;
      ImageView systemIconIv = rootView.findViewById(id);
      if (systemIconIv == null) {
        break missingId;
      }

      id = R.id.system_name_tv;
      TextView systemNameTv = rootView.findViewById(id);
      if (systemNameTv == null) {
        break missingId;
      }

      id = R.id.system_num_tv;
      TextView systemNumTv = rootView.findViewById(id);
      if (systemNumTv == null) {
        break missingId;
      }

      return new ChangeSystemListItemLayoutBinding((RelativeLayout) rootView, systemIconIv,
          systemNameTv, systemNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

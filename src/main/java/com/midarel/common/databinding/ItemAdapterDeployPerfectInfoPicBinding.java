/*
 * Inflates the item_adapter_deploy_perfect_info_pic layout and binds three text views plus an
 * included layout, which is wrapped in its own IncludePicAddBinding. bind looks the ids up in
 * order and throws a NullPointerException naming the first one absent, so every field of a
 * returned instance is set.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemAdapterDeployPerfectInfoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the IncludePicAddBinding built from the view found under include_device_pic_add, not
   * that view itself.
   */
  @NonNull
  public final IncludePicAddBinding includeDevicePicAdd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMust;

  private ItemAdapterDeployPerfectInfoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludePicAddBinding includeDevicePicAdd, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMust) {
    this.rootView = rootView;
    this.includeDevicePicAdd = includeDevicePicAdd;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleMust = tvTitleMust;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployPerfectInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployPerfectInfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_deploy_perfect_info_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployPerfectInfoPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_device_pic_add;
      View includeDevicePicAdd = rootView.findViewById(id);
      if (includeDevicePicAdd == null) {
        break missingId;
      }
      // Bound right after its own lookup and before the text views are checked, so a failure
      // inside IncludePicAddBinding.bind is not caught here and surfaces before any tv_ id is
      // tried.
      IncludePicAddBinding binding_includeDevicePicAdd = IncludePicAddBinding.bind(includeDevicePicAdd);

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_must;
      TextView tvTitleMust = rootView.findViewById(id);
      if (tvTitleMust == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type;
      // the nested binding is passed in place of the included view.
      return new ItemAdapterDeployPerfectInfoPicBinding((RelativeLayout) rootView,
          binding_includeDevicePicAdd, tvDesc, tvTitle, tvTitleMust);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_adapter_deploy_add_tag layout, rooted in a RelativeLayout, and binds two
 * ImageViews, a LinearLayout and a TextView found by id under it. Both inflate overloads end in
 * bind, which checks the four ids in order and throws a NullPointerException naming the first one
 * absent. Fields are final and set once by the private constructor.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Each public field is non-null for any instance, since only bind builds one and it returns only
 * after all four lookups succeed.
 */
public final class ItemAdapterDeployAddTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDeployAdapterImvAddTag;

  @NonNull
  public final ImageView itemDeployAdapterImvDeleteTag;

  @NonNull
  public final LinearLayout itemDeployAdapterLlTag;

  @NonNull
  public final TextView itemDeployAdapterTvTagName;

  private ItemAdapterDeployAddTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDeployAdapterImvAddTag,
      @NonNull ImageView itemDeployAdapterImvDeleteTag,
      @NonNull LinearLayout itemDeployAdapterLlTag, @NonNull TextView itemDeployAdapterTvTagName) {
    this.rootView = rootView;
    this.itemDeployAdapterImvAddTag = itemDeployAdapterImvAddTag;
    this.itemDeployAdapterImvDeleteTag = itemDeployAdapterImvDeleteTag;
    this.itemDeployAdapterLlTag = itemDeployAdapterLlTag;
    this.itemDeployAdapterTvTagName = itemDeployAdapterTvTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeployAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeployAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root comes back rather than parent; parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_adapter_deploy_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeployAddTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return and reaches the throw with id left on the missing view; for
    // example, if only item_deploy_adapter_ll_tag is absent, the two image lookups pass and id
    // holds that LinearLayout's id.
    missingId: {
      id = R.id.item_deploy_adapter_imv_add_tag;
      ImageView itemDeployAdapterImvAddTag = rootView.findViewById(id);
      if (itemDeployAdapterImvAddTag == null) {
        break missingId;
      }

      id = R.id.item_deploy_adapter_imv_delete_tag;
      ImageView itemDeployAdapterImvDeleteTag = rootView.findViewById(id);
      if (itemDeployAdapterImvDeleteTag == null) {
        break missingId;
      }

      id = R.id.item_deploy_adapter_ll_tag;
      LinearLayout itemDeployAdapterLlTag = rootView.findViewById(id);
      if (itemDeployAdapterLlTag == null) {
        break missingId;
      }

      id = R.id.item_deploy_adapter_tv_tag_name;
      TextView itemDeployAdapterTvTagName = rootView.findViewById(id);
      if (itemDeployAdapterTvTagName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type fails with
      // ClassCastException only after all lookups pass.
      return new ItemAdapterDeployAddTagBinding((RelativeLayout) rootView,
          itemDeployAdapterImvAddTag, itemDeployAdapterImvDeleteTag, itemDeployAdapterLlTag,
          itemDeployAdapterTvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

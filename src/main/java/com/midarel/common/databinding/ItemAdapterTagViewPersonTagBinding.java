/*
 * Binds a FrameLayout-rooted layout with two ImageViews, a LinearLayout and two TextViews to final
 * fields, using the same child ids as the tag view binding except fl_content. inflate always ends
 * in bind. bind looks the ids up in order and throws on the first absent one, so a returned
 * instance has all five references set.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Only bind constructs this; the private root is what getRoot returns.
 */
public final class ItemAdapterTagViewPersonTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTagAdd;

  @NonNull
  public final LinearLayout tvAdd;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagAdd;

  private ItemAdapterTagViewPersonTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivTagAdd, @NonNull LinearLayout tvAdd,
      @NonNull TextView tvTag, @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivTagAdd = ivTagAdd;
    this.tvAdd = tvAdd;
    this.tvTag = tvTag;
    this.tvTagAdd = tvTagAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTagViewPersonTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTagViewPersonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root is returned; when attachToParent is true, parent must be
    // non-null because the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_adapter_tag_view_person_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTagViewPersonTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing view's id. For example, if
    // only tv_tag_add is absent, all four earlier lookups succeed and the message names
    // tv_tag_add.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tag_add;
      ImageView ivTagAdd = rootView.findViewById(id);
      if (ivTagAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // The view under tv_add must be a LinearLayout; another view type under that id throws
      // ClassCastException on this assignment.
      LinearLayout tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_add;
      TextView tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemAdapterTagViewPersonTagBinding((FrameLayout) rootView, ivDelete, ivTagAdd,
          tvAdd, tvTag, tvTagAdd);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the children of a FrameLayout-rooted layout into six final fields: a nested
 * FrameLayout, two ImageViews, a LinearLayout and two TextViews. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up the ids in a fixed order and throws an
 * exception naming the first one it cannot find, so returned instances have no null fields.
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
 * Constructed only by bind; the fields stay fixed after construction.
 */
public final class ItemAdapterTagViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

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

  private ItemAdapterTagViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivDelete, @NonNull ImageView ivTagAdd,
      @NonNull LinearLayout tvAdd, @NonNull TextView tvTag, @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.flContent = flContent;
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
  public static ItemAdapterTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root is returned; attachToParent true adds it to parent
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_adapter_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id in place. For example, if
    // fl_content and iv_delete are found but iv_tag_add is not, the message names iv_tag_add.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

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
      // The view under tv_add must be a LinearLayout; the generic findViewById result is cast on
      // assignment, so another view type under that id throws ClassCastException here.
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

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new ItemAdapterTagViewBinding((FrameLayout) rootView, flContent, ivDelete, ivTagAdd,
          tvAdd, tvTag, tvTagAdd);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

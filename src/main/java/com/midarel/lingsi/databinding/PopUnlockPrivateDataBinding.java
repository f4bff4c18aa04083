/*
 * Binds pop_unlock_private_data to typed fields. inflate creates the view tree and forwards its
 * root to bind. bind finds the four required children under that root and passes them to the
 * private constructor, and getRoot returns the LinearLayout root for showing the sheet. Binding is
 * all or nothing, so every field is non-null once an instance exists.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Holds the views of pop_unlock_private_data: the sheet asking an administrator, chosen from
 * rv_content, to unlock private data.
 */
public final class PopUnlockPrivateDataBinding implements ViewBinding {
  /**
   * This is the same view that bind received. The cast to LinearLayout runs only after all four
   * lookups pass, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopUnlockPrivateDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPullClose, @NonNull RecyclerView rvContent, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnlockPrivateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnlockPrivateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and attached afterwards, so parent only supplies layout
    // params during inflation. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_unlock_private_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnlockPrivateDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopUnlockPrivateDataBinding((LinearLayout) rootView, ivPullClose, rvContent, tvConfirm, tvTitle);
    }
    // The message carries the full resource name in the form package:id/entry, for example ending
    // in id/rv_content when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to a lock image, a title and a description inside a LinearLayout item
 * root. Callers inflate the layout through inflate, which hands the result to bind, or call bind
 * on a view they already have. bind finds the three children and builds the binding through the
 * private constructor. A missing child stops binding with a NullPointerException that names its
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterSmartLockHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemAdapterSmartLockHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterSmartLockHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterSmartLockHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item view, not parent, is returned because attach is false; with attachToParent true the
    // view is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.item_adapter_smart_lock_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterSmartLockHomeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each step assigns id, looks the view up and breaks out on null, so the first absent view in
    // the order lock, description, title decides the message.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAdapterSmartLockHomeListBinding((LinearLayout) rootView, ivLock, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

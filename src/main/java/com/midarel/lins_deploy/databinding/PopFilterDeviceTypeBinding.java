/*
 * Gives typed access to the pop_filter_device_type layout, whose LinearLayout root holds a
 * LinearLayout, a RecyclerView and two TextViews. The root is stored twice. The private root field
 * returned by getRoot and the public rootView field hold the same object, because bind passes one
 * cast view for both. bind checks each required id and throws naming the first one that is
 * missing.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class PopFilterDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as root; this field is public, while root backs getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopFilterDeviceTypeBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.root = root;
    this.llContent = llContent;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only supplies layout params, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pop_filter_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The cast comes after ll_content is found but before the other lookups. A root that is not
      // a LinearLayout therefore fails with ClassCastException before rv_content, tv_confirm or
      // tv_reset are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new PopFilterDeviceTypeBinding((LinearLayout) rootView, llContent, rootView_, rvContent,
          tvConfirm, tvReset);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

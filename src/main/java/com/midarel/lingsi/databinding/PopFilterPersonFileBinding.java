/*
 * View binding for the pop_filter_person_file_lingsi layout. inflate inflates the layout, attaches
 * it to the parent when asked, and passes the root to bind. bind looks up each required child by
 * ID and fails with the resource name of the first one missing. The root LinearLayout is exposed
 * both through getRoot and the public rootView field.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopFilterPersonFileBinding implements ViewBinding {
  private final LinearLayout rootView_;

  public final LinearLayout llContent;

  public final LinearLayout rootView;

  public final RecyclerView rvContent;

  public final TextView tvConfirm;

  public final TextView tvReset;

  private PopFilterPersonFileBinding(LinearLayout rootView_, LinearLayout llContent,
      LinearLayout rootView, RecyclerView rvContent, TextView tvConfirm, TextView tvReset) {
    this.rootView_ = rootView_;
    this.llContent = llContent;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopFilterPersonFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterPersonFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_filter_person_file_lingsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterPersonFileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block reports the view that
    // was actually missing.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      return new PopFilterPersonFileBinding(rootLayout, llContent, rootLayout,
          rvContent, tvConfirm, tvReset);
    }
    // If only tv_reset is missing, the message ends in the full name getResourceName returns, in
    // package:id/tv_reset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

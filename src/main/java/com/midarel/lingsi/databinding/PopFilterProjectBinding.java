/*
 * Binds the pop_filter_project layout, exposing a content LinearLayout, a RecyclerView, and
 * confirm and reset text views. Inflate builds the tree, and bind resolves the children in order,
 * throwing a NullPointerException that names the first missing id. The layout's root is stored
 * twice, privately for getRoot() and in the public rootView field, and both hold the same
 * LinearLayout.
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

public final class PopFilterProjectBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public field below already uses the name rootView
   * and two fields cannot share one; this is the object getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Set from the same view passed to bind as rootView_, so this field and getRoot() are one
   * object, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopFilterProjectBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView_ = rootView_;
    this.llContent = llContent;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopFilterProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_filter_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterProjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Unlike the other children, this view is not looked up by id but is the root itself cast to
      // LinearLayout. The cast throws ClassCastException if the root is another type, and a
      // missing ll_content breaks out before the cast runs.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      // The cast root goes in twice, first as rootView_ and then, through rootView1, as the public
      // rootView.
      return new PopFilterProjectBinding((LinearLayout) rootView, llContent, rootView1, rvContent,
          tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

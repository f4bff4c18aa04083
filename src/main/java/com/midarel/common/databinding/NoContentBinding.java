/*
 * Binds the empty-content layout to typed fields for its icon, description and extra text, plus a
 * field for the container itself. Inflation hands the tree to bind, which casts the root and then
 * resolves three children by id in field order. One field, icNoContent, is the root itself rather
 * than a child, so it and getRoot() always return the same LinearLayout. Any absent child makes
 * bind throw with that id's resource name.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class NoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icNoContent;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final TextView tvNoContentDesc;

  @NonNull
  public final TextView tvNoContentExtra;

  private NoContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout icNoContent,
      @NonNull ImageView ivNoContent, @NonNull TextView tvNoContentDesc,
      @NonNull TextView tvNoContentExtra) {
    this.rootView = rootView;
    this.icNoContent = icNoContent;
    this.ivNoContent = ivNoContent;
    this.tvNoContentDesc = tvNoContentDesc;
    this.tvNoContentExtra = tvNoContentExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does that, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icNoContent needs no lookup and cannot be missing because it is the root. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout icNoContent = (LinearLayout) rootView;

      id = R.id.iv_no_content;
      ImageView ivNoContent = rootView.findViewById(id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.tv_no_content_desc;
      TextView tvNoContentDesc = rootView.findViewById(id);
      if (tvNoContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_content_extra;
      TextView tvNoContentExtra = rootView.findViewById(id);
      if (tvNoContentExtra == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both constructor arguments refer
      // to one object.
      return new NoContentBinding((LinearLayout) rootView, icNoContent, ivNoContent,
          tvNoContentDesc, tvNoContentExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the blank_deploy_record_content layout, an image with an action text and a description
 * text, to typed fields. inflate builds the tree and defers to bind. bind finds the three children
 * in order, casts the root to LinearLayout and fails with a NullPointerException naming the first
 * absent id.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class BlankDeployRecordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final TextView tvNoContentAction;

  @NonNull
  public final TextView tvNoContentDesc;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private BlankDeployRecordContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoContent, @NonNull TextView tvNoContentAction,
      @NonNull TextView tvNoContentDesc) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.tvNoContentAction = tvNoContentAction;
    this.tvNoContentDesc = tvNoContentDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankDeployRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankDeployRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given; it is attached afterwards only
    // if asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.blank_deploy_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankDeployRecordContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_no_content;
      ImageView ivNoContent = rootView.findViewById(id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.tv_no_content_action;
      TextView tvNoContentAction = rootView.findViewById(id);
      if (tvNoContentAction == null) {
        break missingId;
      }

      id = R.id.tv_no_content_desc;
      TextView tvNoContentDesc = rootView.findViewById(id);
      if (tvNoContentDesc == null) {
        break missingId;
      }

      return new BlankDeployRecordContentBinding((LinearLayout) rootView, ivNoContent,
          tvNoContentAction, tvNoContentDesc);
    }
    // If iv_no_content exists but tv_no_content_action does not, the lookups stop there, the
    // message names tv_no_content_action, and tv_no_content_desc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_private_auth_tip layout, whose root must be a LinearLayout, to references for
 * its lock image and content text. bind looks both up by id and throws naming the first one
 * missing; IncludePersonnelFilesTopBinding calls it on the view found at its include tag.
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

public final class IncludePrivateAuthTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llPrivateResult;

  @NonNull
  public final TextView tvContent;

  private IncludePrivateAuthTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull LinearLayout llPrivateResult, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.llPrivateResult = llPrivateResult;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePrivateAuthTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePrivateAuthTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_private_auth_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePrivateAuthTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      // This is the root itself, not a child, so no id lookup or null check is needed;
      // llPrivateResult and getRoot return the same object, and a root that is not a LinearLayout
      // fails with ClassCastException here.
      LinearLayout llPrivateResult = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new IncludePrivateAuthTipBinding((LinearLayout) rootView, ivLock, llPrivateResult,
          tvContent);
    }
    // If tv_content is the missing view, id was overwritten after the iv_lock check, so the
    // message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

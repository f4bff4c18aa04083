/*
 * Binds the network error page layout to typed fields for its icon, action text and description
 * text. The inflate overloads create the tree from the layout resource and pass it to bind. bind
 * looks up the three children, then casts the root to LinearLayout and builds the holder. The
 * holder only hands out references and adds no behavior or listeners, so wiring the action text is
 * left to the caller.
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

public final class NetErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final TextView tvNoContentAction;

  @NonNull
  public final TextView tvNoContentDesc;

  private NetErrorPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoContent,
      @NonNull TextView tvNoContentAction, @NonNull TextView tvNoContentDesc) {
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
  public static NetErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.net_error_page, parent, false);
    // parent is marked Nullable, but it is dereferenced here, so attachToParent may be true only
    // when a parent is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path below instead of repeating the
    // throw for each view.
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

      return new NetErrorPageBinding((LinearLayout) rootView, ivNoContent, tvNoContentAction,
          tvNoContentDesc);
    }
    // id still holds the identifier that failed, and getResourceName turns it into a
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
